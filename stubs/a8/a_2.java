// Stand-in for the analytics tracker's tagged logger under its shrunk name: a sets the tag that the next
// log line is written under.
package a8;

public final class a_2 {
    public static volatile String tag = "";

    private a_2() {
    }

    public static void a(String tag) {
        a_2.tag = tag;
    }
}
