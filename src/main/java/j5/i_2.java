package j5;

import util.IntMixer;

/**
 * The obfuscator's int helpers under their shrunk name; util.IntMixer is the same class as its
 * other callers name it. B is the flow counter step, y the seed step, d the process id probe and e
 * the keyed value. a and b fill a name from tables that are not part of this build and so fail,
 * naming the entry asked for.
 */
public final class i_2 {

    private i_2() {
    }

    public static int B(int a, int b, int c, int d) {
        return IntMixer.sumMod(a, b, c, d);
    }

    public static int y(int a, int b, int c, int d) {
        return IntMixer.mix(a, b, c, d);
    }

    public static int d() {
        return IntMixer.next();
    }

    public static int e(int key) {
        return IntMixer.mix(key);
    }

    /** Name-table lookup; the table is not part of this build. */
    public static void a(int seed, int seedCopy, int key, Object[] out) {
        throw new IllegalStateException("name table entry " + seed + "/" + key + " is not available");
    }

    /** Name-table lookup; the table is not part of this build. */
    public static void b(int key, int offset, int mask, Object[] out) {
        throw new IllegalStateException("name table entry " + offset + "/" + key + " is not available");
    }
}
