package hashing;

import util.IntMixer;

/**
 * More of the obfuscator's int helpers, as a second group of callers names them (see
 * util.IntMixer). mix and combine are the seed step with a fifth, scaled term; knead is the
 * four-argument seed step, keyFor the keyed value and currentKey the process id probe.
 */
public final class HashMixer {

    private HashMixer() {
    }

    /** Seed step: {@code a * b + c + d * e}, wrapping. */
    public static int mix(int a, int b, int c, int d, int e) {
        return a * b + c + d * e;
    }

    public static int combine(int a, int b, int c, int d, int e) {
        return mix(a, b, c, d, e);
    }

    public static int knead(int a, int b, int c, int d) {
        return IntMixer.mix(a, b, c, d);
    }

    public static int keyFor(int key) {
        return IntMixer.mix(key);
    }

    public static int currentKey() {
        return IntMixer.next();
    }

    /** Appends middle and end to the builder and returns its text. */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
