package util;

/**
 * The obfuscator's int helpers, outlined from many classes and named differently by each caller
 * (j5.i_2 is the same class under its shrunk name). The first commit holds only the callers; each
 * body is read from their argument shapes and from what the result is used for:
 * <ul>
 * <li>flow counter steps {@code (x ^ k, (x & k) << 1, 1, 128)} or {@code (x & k, x | k, 1, 128)}:
 * {@code (a + b * c) % d}, that is (x + k) % 128;</li>
 * <li>seed steps {@code (a, b, c, d)} whose {@code a * b + c} is a fixed value whatever the input,
 * multiply-accumulated with {@code d}, the previous seed or a constant;</li>
 * <li>keyed values {@code f(key)}: the key through a 32-bit finalizer;</li>
 * <li>no-argument probes, cached by their callers beside the other probes: the process id;</li>
 * <li>column steps of the name decoders: those feed the hidden name tables and fail, naming the
 * entry asked for.</li>
 * </ul>
 */
public final class IntMixer {

    private IntMixer() {
    }

    /** Seed step: {@code a * b + c + d}, wrapping. */
    public static int mix(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static int combine(int a, int b, int c, int d) {
        return mix(a, b, c, d);
    }

    /** Flow counter step: {@code (a + b * c) % d}. */
    public static int sumMod(int a, int b, int c, int d) {
        return (a + b * c) % d;
    }

    public static int addMod(int a, int b, int c, int d) {
        return sumMod(a, b, c, d);
    }

    public static int mixMod(int a, int b, int c, int d) {
        return sumMod(a, b, c, d);
    }

    public static int sumModulo(int a, int b, int c, int d) {
        return sumMod(a, b, c, d);
    }

    public static int nextState(int a, int b, int c, int d) {
        return sumMod(a, b, c, d);
    }

    /** Keyed value: the key through the 32-bit finalizer (xor-shift 16, 13, 16 with two multiplies). */
    public static int mix(int key) {
        int h = key;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        return h ^ h >>> 16;
    }

    public static int derive(int key) {
        return mix(key);
    }

    public static int scramble(int key) {
        return mix(key);
    }

    public static int compute(int key) {
        return mix(key);
    }

    public static int e(int key) {
        return mix(key);
    }

    public static int lookup(int key) {
        return mix(key);
    }

    public static int mixValue(int key) {
        return mix(key);
    }

    public static int seed(int key) {
        return mix(key);
    }

    /** Probe: the process id. */
    public static int next() {
        return android.os.Process.myPid();
    }

    public static int mix() {
        return next();
    }

    public static int nextValue() {
        return next();
    }

    public static int nextInt() {
        return next();
    }

    public static int nextSeed() {
        return next();
    }

    public static int sample() {
        return next();
    }

    public static int sampleValue() {
        return next();
    }

    public static int value() {
        return next();
    }

    public static int state() {
        return next();
    }

    public static int currentSeed() {
        return next();
    }

    /** Column step of a name decoder; the name tables are not part of this build. */
    public static int wrapAdd(int column, int width, int step, int modulus) {
        throw new IllegalStateException("name table column " + column + " of width " + width + " is not available");
    }

    public static int shiftIndex(int column, int width, int step, int modulus) {
        return wrapAdd(column, width, step, modulus);
    }

    public static int rotate(int column, int width, int step, int modulus) {
        return wrapAdd(column, width, step, modulus);
    }

    public static int advance(int column, int width, int step, int modulus) {
        return wrapAdd(column, width, step, modulus);
    }

    public static int addWrapped(int column, int width, int step, int modulus) {
        return wrapAdd(column, width, step, modulus);
    }

    /** prefix followed by value: withValue(7, "unknown version: ") gives "unknown version: 7". */
    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(int value, String prefix) {
        return withValue(value, prefix);
    }

    /** A monitored session's state is valid while it is positive (a new session starts at 1). */
    public static boolean isValid(int state) {
        return state > 0;
    }

    /** A session id takes part in sampling once it is assigned (positive). */
    public static boolean shouldSample(long id) {
        return id > 0;
    }
}
