// Stand-in for Firebase datatransport's clock under a renamed name, chosen by kind.
package clocks;

public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
