/*
 * Prepares authentication state from an SdkConfig and answers policy and keep-or-drop queries.
 * configure calls registerSteps, storeMatching and resolveNames in that order and joins their
 * reactive results through a and d. registerSteps builds a PIN step, custom steps for verified
 * entries and an optional biometric step for requestFactory. storeMatching filters tokenStore
 * changes against the entries and stores each match, and resolveNames maps repository names
 * through EntityMapper. requestPolicy reaches loadPolicy, and isKept reaches shouldKeep through
 * checkKeep. Several comparisons use strings produced by decode, and many methods rewrite the
 * shared, unsynchronized static stateCounter and stateToggle.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import r4.b_2;
import r4.r_2;
import r4.w_2;

public class SessionAuthenticator2 {

    /**
     * Filled by initNameTable from the static initializer; decodeName reads nameBytes to build
     * reflected method names.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Each update reduces a sum modulo 128, and its parity picks between branches in several
     * methods.
     */
    private static int stateCounter;
    private static int stateToggle;
    /**
     * decode XORs this key with a second constant to unmask each value returned by the reflected
     * per-character call.
     */
    private static long decodeKey;
    private final ProfileRepository2 authRepository;
    private final ResolverConfig requestFactory;
    private final UriStorage tokenStore;
    private final HttpClient policyEngine;

    static {
        initNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        decodeKey = -2323009945410294525L;
    }

    public SessionAuthenticator2(ProfileRepository2 authRepository, ResolverConfig requestFactory, UriStorage tokenStore, HttpClient policyEngine) {
        this.authRepository = authRepository;
        this.requestFactory = requestFactory;
        this.tokenStore = tokenStore;
        this.policyEngine = policyEngine;
    }

    // Decodes an encoded string with the given seed and stores the result in os[0].
    private static void decode(String s, int seed, Object[] os) {
        // Any Throwable inside is rethrown unchecked through sneakyThrow, including the
        // NullPointerException from cs.length when s is null.
        try {
            int i = decodeCounter + 99;
            decodeToggle = i % 128;
            Object o;
            if (i % 2 == 0) {
                int i1 = 2 / 0;
                if (s == null) {
                    o = s;
                } else {
                    o = s.toCharArray();
                    decodeCounter = (decodeToggle + 69) % 128;
                }
            } else if (s == null) {
                o = s;
            } else {
                o = s.toCharArray();
                decodeCounter = (decodeToggle + 69) % 128;
            }
            char[] cs = (char[]) o;
            // CipherState carries the seed and, in its length field, the current index. Neither
            // loop increments length itself, so each pass relies on the reflected two-argument
            // call to advance it.
            CipherState kotlinDecode = new CipherState();
            kotlinDecode.seed = seed;
            int length = cs.length;
            // ls holds one unmasked long per input char; the second pass narrows each to a char,
            // keeping its low 16 bits.
            long[] ls = new long[length];
            kotlinDecode.length = 0;
            Throwable e;
            while (true) {
                int index = kotlinDecode.length;
                if (index >= cs.length) {
                    char[] cs1 = new char[length];
                    kotlinDecode.length = 0;
                    while (true) {
                        int index1 = kotlinDecode.length;
                        if (index1 >= cs.length) {
                            // Reached once every index is written; os is the caller's
                            // out-parameter and only slot 0 is set.
                            os[0] = new String(cs1);
                            return;
                        }
                        int i1 = decodeToggle + 73;
                        decodeCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            cs1[index1] = (char) (int) ls[index1];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = kotlinDecode;
                                os1[0] = kotlinDecode;
                                // ReflectionCache.get returns null until the method is loaded.
                                // load then receives a name from decodeName and the parameter
                                // types, and the Method is invoked statically with a null
                                // receiver.
                                Object o1 = ReflectionCache.get(-1595477738);
                                if (o1 == null) {
                                    int i2 = View.MeasureSpec.getMode(0) + 2669;
                                    int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
                                    char c = (char) (Color.blue(0) + 20366);
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    o1 = ReflectionCache.load(i2, i3, c, -1917475685, false, decodeName(b, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i2 = 7 / 0;
                            continue;
                        }
                        cs1[index1] = (char) (int) ls[index1];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = kotlinDecode;
                            os1[0] = kotlinDecode;
                            Object o1 = ReflectionCache.get(-1595477738);
                            if (o1 == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i2 = 2670 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int i3 = 47 - Drawable.resolveOpacity(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char c = (char) (20367 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                o1 = ReflectionCache.load(i2, i3, c, -1917475685, false, decodeName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                char c = cs[index];
                long longValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = kotlinDecode;
                    os1[1] = kotlinDecode;
                    os1[0] = (int) c;
                    Object o1 = ReflectionCache.get(1589416532);
                    if (o1 == null) {
                        int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2763;
                        int i2 = 48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char c1 = (char) ((android.os.Process.myTid() >> 22) + 37538);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        o1 = ReflectionCache.load(i1, i2, c1, 1945094105, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflected three-argument method receives the char code and the state
                    // twice; its boxed Long result is unboxed here.
                    longValue = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                ls[index] = longValue ^ (decodeKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = kotlinDecode;
                    os1[0] = kotlinDecode;
                    Object o1 = ReflectionCache.get(-1595477738);
                    if (o1 == null) {
                        int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2669;
                        int i2 = 47 - TextUtils.getOffsetAfter("", 0);
                        char c1 = (char) (20366 - Color.alpha(0));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        o1 = ReflectionCache.load(i1, i2, c1, -1917475685, false, decodeName(b, b1, (byte) b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) o1).invoke(null, os1);
                    // Moves to the next character only after the state-advancing call succeeds;
                    // any Throwable breaks out to the rethrow below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is rethrown when present and the Throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private b_2 storeMatching(List<ClientConfig> list) {
        // Each change emitted by tokenStore passes through ItemFilter built from the config
        // entries before it is stored.
        r_2 stream = tokenStore.observeChanges().filter(new ItemFilter(list));
        UriStorage uriStorage = tokenStore;
        // Fails at assembly time on a null tokenStore, rather than later inside the mapper.
        Objects.requireNonNull(uriStorage);
        b_2 completable = stream.flatMapCompletable(new StoreParamsMapper(uriStorage));
        stateToggle = (stateCounter + 81) % 128;
        return completable;
    }

    private static boolean shouldKeep(Pair2<String, String> pair, List<ClientConfig> list) {
        // Returns false when the second element matches either decoded string, or when the first
        // config whose name equals it contains the first element as a scope. Otherwise, including
        // when no config matches, it returns true.
        int i = stateToggle + 95;
        stateCounter = i % 128;
        int i1 = i % 2;
        boolean z = true;
        excluded: {
            String s;
            String s1;
            if (i1 != 0) {
                s = pair.getFirst();
                s1 = pair.getSecond();
                int i2 = 34313 % AndroidCharacter.getMirror('z');
                Object[] os = new Object[1];
                decode("", i2, os);
                // The two branches compute the decode seed differently. A match on the second
                // element jumps to the final return false.
                if (((String) os[0]).intern().equals(s1)) {
                    break excluded;
                }
            } else {
                s = pair.getFirst();
                s1 = pair.getSecond();
                int i2 = AndroidCharacter.getMirror('0') + 34313;
                Object[] os = new Object[1];
                decode("", i2, os);
                if (((String) os[0]).intern().equals(s1)) {
                    break excluded;
                }
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // SystemClock.uptimeMillis is positive on a running device, so the seed is 7500 minus
            // 1, that is 7499.
            int i2 = 7500 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decode("", i2, os);
            if (!((String) os[0]).intern().equals(s1)) {
                // Only the first config with a matching name is examined, because the loop breaks
                // after it. If the list is non-empty and s1 is null, s1.equals throws.
                for (ClientConfig clientConfig : list) {
                    if (!s1.equals(clientConfig.getName())) {
                        continue;
                    }
                    if (clientConfig.containsScope(s)) {
                        stateCounter = (stateToggle + 99) % 128;
                        z = false;
                    }
                    int i3 = stateCounter + 7;
                    stateToggle = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = 42 / 0;
                    }
                    break;
                }
                return z;
            }
        }
        int i2 = stateCounter + 75;
        stateToggle = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 22 / 0;
        }
        return false;
    }

    private static List<WorkflowStep> toCustomSteps(List<ClientConfig> list) {
        // Keeps the input order and skips unverified configs. An empty list gives an empty result,
        // and the capacity is sized for the case where all configs are verified.
        ArrayList<WorkflowStep> list1 = new ArrayList<>(list.size());
        for (ClientConfig clientConfig : list) {
            if (clientConfig.isVerified()) {
                int i = stateCounter + 101;
                stateToggle = i % 128;
                if (i % 2 == 0) {
                    list1.add(WorkflowStep.createCustom(clientConfig.getTitle(), clientConfig.getName(), clientConfig.isActive()));
                    int i1 = 76 / 0;
                } else {
                    list1.add(WorkflowStep.createCustom(clientConfig.getTitle(), clientConfig.getName(), clientConfig.isActive()));
                }
            }
            stateCounter = (stateToggle + 111) % 128;
        }
        return list1;
    }

    private b_2 registerSteps(SdkConfig sdkConfig) {
        // The PIN step always comes first, followed by the custom steps, with the biometric step
        // last and only when the config has the decoded tag.
        ArrayList<WorkflowStep> list = new ArrayList<>();
        list.add(WorkflowStep.createPin());
        list.addAll(toCustomSteps(sdkConfig.getEntries()));
        int i = View.combineMeasuredStates(0, 0) + 24133;
        Object[] os = new Object[1];
        decode("", i, os);
        if (sdkConfig.hasTag(((String) os[0]).intern())) {
            int i1 = stateToggle + 81;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                list.add(WorkflowStep.createBiometric());
                throw null;
            }
            list.add(WorkflowStep.createBiometric());
            stateToggle = (stateCounter + 111) % 128;
        }
        // requestFactory.clear() is called before fetchAll(list); both return values are then
        // joined through a.
        return requestFactory.clear().a(requestFactory.fetchAll(list));
    }

    public r_2 configure(SdkConfig sdkConfig) {
        int i = stateCounter + 11;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            registerSteps(sdkConfig).a(storeMatching(sdkConfig.getEntries())).d(resolveNames(sdkConfig.getNames()));
            throw null;
        }
        // registerSteps, storeMatching and resolveNames are called in this order while the chain
        // is built.
        D4.b_2 result = registerSteps(sdkConfig).a(storeMatching(sdkConfig.getEntries())).d(resolveNames(sdkConfig.getNames()));
        int i1 = stateCounter + 97;
        stateToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static w_2 requestPolicy(SessionAuthenticator2 sessionAuthenticator2, ProfileId profileId) {
        // Static entry point that delegates to loadPolicy on the given instance.
        int i = stateCounter + 91;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            sessionAuthenticator2.loadPolicy(profileId);
            throw null;
        }
        return sessionAuthenticator2.loadPolicy(profileId);
    }

    private static boolean checkKeep(List list, Pair2 pair) {
        // shouldKeep takes the pair first and the list second, the reverse of this method's
        // parameter order.
        stateToggle = (stateCounter + 101) % 128;
        boolean z = shouldKeep(pair, list);
        int i = stateToggle + 93;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 89 / 0;
        }
        return z;
    }

    private w_2 loadPolicy(ProfileId profileId) {
        stateCounter = (stateToggle + 49) % 128;
        // profileId goes both to loadForProfile and to m on its result, and the value of r() is
        // returned.
        r_2 stream = policyEngine.loadForProfile(profileId).m(profileId).r();
        int i = stateCounter + 15;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return stream;
    }

    private r_2 resolveNames(List<String> list) {
        // The EntityMapper receives this instance, so each name emitted by authRepository is
        // mapped with access to this authenticator.
        r_2 stream = authRepository.observeNames(list).flatMap(new EntityMapper(this));
        stateCounter = (stateToggle + 107) % 128;
        return stream;
    }

    public static boolean isKept(List list, Pair2 pair2) {
        // Public entry for the keep check; it forwards to checkKeep and then to shouldKeep.
        int i = stateCounter + 39;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            checkKeep(list, pair2);
            throw null;
        }
        boolean kept = checkKeep(list, pair2);
        stateToggle = (stateCounter + 63) % 128;
        return kept;
    }

    // Builds a method name from the name table.
    private static String decodeName(byte b, short s, short s2) {
        // Builds s*2+1 bytes. The first is 109 - b, and each later byte adds the next nameBytes
        // entry starting at index s2*3+4. When s is 0 the loop returns after one byte and never
        // reads nameBytes.
        int i = s * 2;
        byte[] bs = nameBytes;
        int i1 = s2 * 3 + 4;
        int i2 = 109 - b;
        byte[] bs1 = new byte[i + 1];
        int i3 = -1;
        // Only for a null table, the first byte is shifted by i1 and the read position moves one
        // entry on.
        if (bs == null) {
            i2 += i1;
            i1++;
            i3 = -1;
        }
        while (true) {
            i3++;
            bs1[i3] = (byte) i2;
            if (i3 == i) {
                // This String(byte[], int) constructor sets each char's high byte to 0, so each
                // byte maps to a char from 0 to 255.
                return new String(bs1, 0);
            }
            i2 += bs[i1];
            i1++;
        }
    }

    public static void initNameTable() {
        // Called from the static initializer, before decodeKey and the counters are set.
        nameBytes = new byte[]{};
        nameSeed = 108;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked Throwable leaves undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
