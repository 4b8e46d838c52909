package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode5;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;
import util.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Single;

public final class ProfileStore {
    private final KeystoreCipher client;
    private Utf8ByteString credentials;
    private String userId;
    private ProfileId userProfile;
    private AccessToken token;
    private boolean remembered;

    public ProfileStore(KeystoreCipher client2) {
        this.client = client2;
    }

    public final Single<RequestParams> getTokenResult() {
        try {
            int step = flowState + 47;
            flowCheck = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (remembered) {
                Single<RequestParams> result = client.encryptAsync(token);
                int check = flowCheck;
                flowState = (check + 51) % 128;
                flowState = (check + 19) % 128;
                return result;
            }

            ErrorReporter2 reporter = new ErrorReporter2(ErrorCode5.NOT_STATELESS_SESSION);
            char errorCode = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int mid2 = minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1);
            int length = 66 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] res = new Object[1];
            decodeChars(errorCode, mid2, length, res);
            throw reporter.withMessage(((String) res[0]).intern()).build();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final Utf8ByteString getCredentials() {
        int state = flowState;
        Utf8ByteString result = credentials;
        int step = state + 87;
        flowCheck = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final void clear() {
        int step = flowState + 121;
        flowCheck = step % 128;
        this.credentials = null;
        this.userId = null;
        this.userProfile = null;
        this.remembered = false;
        this.token = null;
    }

    private final ProfileId setProfile(boolean remember, String profileName) {
        Object[] args = {this, remember, profileName};
        int salt = TickSource.next();
        int seed = TickSource.next();
        return (ProfileId) dispatch(-1079257125, TickSource.next(), TickSource.next(), seed, 1079257125, salt, args);
    }

    private final AccessToken loadToken(boolean remember, RequestParams withSdkArgs) {
        int state = flowState;
        int step = state + 43;
        flowCheck = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (!remember) {
            return null;
        }
        state += 63;
        flowCheck = state % 128;
        int parity = state % 2;
        AccessToken result = (AccessToken) this.client.decryptAsync(withSdkArgs).await();
        if (parity == 0) {
            throw null;
        }
        return result;
    }

    public final ProfileId getUserProfile() {
        int step = flowCheck + 77;
        int check = step % 128;
        flowState = check;
        if (step % 2 != 0) {
            throw null;
        }
        ProfileId result = this.userProfile;
        check += 9;
        flowCheck = check % 128;
        if (check % 2 == 0) {
            int unused = 32 / 0;
        }
        return result;
    }

    public final String getDisplayName() {
        Object[] args = {this};
        int nonce = TickSource.next();
        int offset = TickSource.next();
        return (String) dispatch(1938197316, TickSource.next(), TickSource.next(), offset, -1938197315, nonce, args);
    }

    public final boolean isRemembered() {
        int check = flowCheck;
        boolean result = remembered;
        int step = check + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 47 / 0;
        }
        return result;
    }

    public final boolean isSameProfile(ProfileId profile) {
        int step = flowCheck + 91;
        int check = step % 128;
        flowState = check;
        if (step % 2 != 0) {
            ProfileId current = userProfile;
            int unused = 12 / 0;
            if (current == null) {
                check += 111;
                flowCheck = check % 128;
                return false;
            }
        } else if (userProfile == null) {
            check += 111;
            flowCheck = check % 128;
            return false;
        }
        return Preconditions.areEqual(userProfile, profile);
    }

    // Byte table used to build reflective member names.
    private static byte[] decodeKey;
    private static int decodeSeed;
    // Control-flow counters of the string decoder and of the instance methods.
    private static int decodeState;
    private static int decodeCheck;
    private static int flowState;
    private static int flowCheck;
    // Encoded characters and the key used to decode them.
    private static char[] encodedChars;
    private static long encodedSeed;

    static {
        initTables();
        decodeState = 0;
        decodeCheck = 1;
        flowState = 0;
        flowCheck = 1;
        encodedChars = new char[]{};
        encodedSeed = 1091278308018135484L;
    }

    public final void setSession(TokenResponse profile, boolean remember) {
        int step = flowState + 81;
        flowCheck = step % 128;
        boolean even = step % 2 == 0;
        this.userProfile = this.setProfile(remember, profile.getProfileId());
        this.credentials = profile.getAccessToken();
        this.userId = profile.getIdToken();
        this.remembered = remember;
        this.token = this.loadToken(remember, profile.getRefreshToken());
        if (even) {
            int unused = 7 / 0;
        }
    }

    // Decodes limit characters of the encoded table, starting at offset, with the given key into dst[0].
    private static void decodeChars(final char key, final int offset, final int limit, final Object[] dst) {
        try {
            final DecodeCursor cur = new DecodeCursor();
            long[] encoded = new long[limit];
            cur.count = 0;
            Throwable failure;
            while (true) {
                int index = cur.count;
                if (index >= limit) {
                    char[] chars = new char[limit];
                    cur.count = 0;
                    decodeCheck = (decodeState + 99) % 128;
                    while (true) {
                        int position = cur.count;
                        if (position >= limit) {
                            dst[0] = new String(chars);
                            return;
                        }
                        chars[position] = (char) encoded[position];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cur;
                            advanceArgs[0] = cur;
                            Object advance = ReflectionCache.lookup(1686636647);
                            if (advance == null) {
                                int code = Color.blue(0) + 2811;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int arity = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45;
                                char marker = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte nameBase = (byte) decodeKey.length;
                                byte nameStart = (byte) (nameBase - 4);
                                advance = ReflectionCache.resolve(code, arity, marker, 1239113194, false,
                                        getString(nameBase, nameStart, nameStart),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                decodeState = (decodeCheck + 7) % 128;
                char encodedChar = encodedChars[offset + index];
                Object[] widenArgs;
                Object widen;
                try {
                    widenArgs = new Object[]{(int) encodedChar};
                    widen = ReflectionCache.lookup(-387986345);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long widened;
                try {
                    if (widen == null) {
                        int code = 969 - Color.argb(0, 0, 0, 0);
                        int arity = KeyEvent.getDeadChar(0, 0) + 47;
                        char marker = (char) Color.alpha(0);
                        byte nameBase = (byte) (decodeKey[3] - 1);
                        widen = ReflectionCache.resolve(code, arity, marker, -980641318, false,
                                getString(nameBase, nameBase, nameBase), new Class[]{intType});
                    }
                    widened = (Long) ((Method) widen).invoke(null, widenArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long charIndex = index;
                long seed = encodedSeed;
                long value;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = charIndex;
                    mixArgs[0] = widened;
                    Object mix = ReflectionCache.lookup(-1017937084);
                    if (mix == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int code = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1569;
                        int arity = 56 - TextUtils.getOffsetAfter("", 0);
                        char marker = (char) (ExpandableListView.getPackedPositionChild(0L) + 13698);
                        byte nameBase = (byte) decodeKey[3];
                        byte nameStart = (byte) (nameBase - 1);
                        String name = getString(nameBase, nameStart, nameStart);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mix = ReflectionCache.resolve(code, arity, marker, -301934903, false, name, types);
                    }
                    value = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                encoded[index] = value;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cur;
                    advanceArgs[0] = cur;
                    Object advance = ReflectionCache.lookup(1686636647);
                    if (advance == null) {
                        int code = 2811 - TextUtils.getTrimmedLength("");
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int arity = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45;
                        char marker = (char) TextUtils.indexOf("", "");
                        byte nameBase = (byte) decodeKey.length;
                        byte nameStart = (byte) (nameBase - 4);
                        advance = ReflectionCache.resolve(code, arity, marker, 1239113194, false,
                                getString(nameBase, nameStart, nameStart),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Keyed entry point: builds the profile for setProfile or returns the user id, depending on the keys.
    public static Object dispatch(int key1, int key2, int key3, int key4, int key5, int key6, Object[] args) {
        try {
            int mixA = ~(~key5 | key1) | ~(key5 | key6);
            int notKey1 = ~key1;
            int mixB = ~(notKey1 | key6) | key5;
            int mixC = ~(key6 | key1) | (~(notKey1 | ~key6) | key5);
            int folded = M_2.t(key3, -1840598144, -737137436 * key2 + (key1 + key5 + key4));
            if (M_2.g(folded, -447283200,
                    1320834432 * key3 + (-1820396076 * key2 + (1252407325 * key4
                    + (mixC * 994 + (mixB * 1988 + (mixA * -994 + (key5 * 1252405337 + (key1 * 1252406331 + 1981669868))))))),
                    1511325696,
                    -1593638912 * folded + (-1946157056 * key3 + (1335885824 * key2 + (-1423441920 * key4 + (-723770934 * mixC
                    + (-1447541868 * mixB + (723770934 * mixA + (24099949 * key5 + (-699670985 * key1 - 818937856))))))))) != 1) {
                ProfileStore store = (ProfileStore) args[0];
                boolean remember = (Boolean) args[1];
                String profileName = (String) args[2];
                flowCheck = (flowState + 75) % 128;
                ProfileId profile;
                if (!remember) {
                    profile = new ProfileId(profileName);
                } else {
                    ProfileId helper = ProfileId.helper;
                    Object tableField = ReflectionCache.lookup(1481594967);
                    if (tableField == null) {
                        int code = 525 - ExpandableListView.getPackedPositionGroup(0L);
                        int arity = TextUtils.getCapsMode("", 0, 0) + 47;
                        char marker = (char) (View.MeasureSpec.getMode(0) + 21846);
                        Object[] name = new Object[1];
                        ProfileId.decodeFieldName((byte) 0, (byte) 0, (byte) -1, name);
                        tableField = ReflectionCache.resolve(code, arity, marker, 1964772826, false, (String) name[0], null);
                    }
                    Object[] cached = (Object[]) ((Field) tableField).get(null);
                    Class intType = int.class;
                    long now;
                    Object[] entry;
                    refreshTable: {
                        if (cached != null) {
                            long expiry = ((long[]) cached[1])[0];
                            now = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                            if (expiry > now) {
                                entry = new Object[2];
                                entry[0] = new int[1];
                                long[] stamp = new long[1];
                                entry[1] = stamp;
                                stamp[0] = ((long[]) cached[1])[0];
                                int identityHashCode = System.identityHashCode(helper);
                                int mixed = IntMixer.mix(~(identityHashCode | 0xcf09fbdb) | 0xf01e988, 433,
                                        (~(0xf05e988 | identityHashCode) | 0xcf09fbdb) * -433
                                        + (~(~identityHashCode | 0xfffbffff) * 433 - 388818690), -165578028);
                                int shifted = mixed ^ mixed << 13;
                                int shifted2 = shifted ^ shifted >>> 17;
                                ((int[]) entry[0])[0] = shifted2 ^ shifted2 << 5;
                                break refreshTable;
                            }
                        }
                        try {
                            Object[] seedArgs = {-165578028};
                            short[] table = ProfileId.shortTable;
                            short base = (short) table[31];
                            byte start = (byte) (base | 0x2a);
                            Object[] className = new Object[1];
                            ProfileId.decodeString(base, start, (byte) (start - 1), className);
                            Class<?> owner = Class.forName((String) className[0]);
                            byte last = (byte) table[31];
                            Object[] methodName = new Object[1];
                            ProfileId.decodeString((short) 259, (byte) 83, last, methodName);
                            entry = (Object[]) owner.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        now = ((long[]) entry[1])[0];
                    }
                    ((long[]) entry[1])[0] = now + 4880L;
                    Object tableField2 = ReflectionCache.lookup(1481594967);
                    if (tableField2 == null) {
                        int code = Color.red(0) + 525;
                        int arity = TextUtils.indexOf("", '0', 0) + 48;
                        char marker = (char) (21846 - Color.red(0));
                        Object[] name = new Object[1];
                        ProfileId.decodeFieldName((byte) 0, (byte) 0, (byte) -1, name);
                        tableField2 = ReflectionCache.resolve(code, arity, marker, 1964772826, false, (String) name[0], null);
                    }
                    ((Field) tableField2).set(null, entry);

                    Object profileField = ReflectionCache.lookup(1481594967);
                    if (profileField == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int code = 526 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int arity = 46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char marker = (char) (ImageFormat.getBitsPerPixel(0) + 21847);
                        Object[] name = new Object[1];
                        ProfileId.decodeFieldName((byte) 0, (byte) 0, (byte) 0, name);
                        profileField = ReflectionCache.resolve(code, arity, marker, 1964772826, false, (String) name[0], null);
                    }
                    Object[] cachedProfile = (Object[]) ((Field) profileField).get(null);
                    long profileNow;
                    Object[] profileEntry;
                    refreshProfile: {
                        if (cachedProfile != null) {
                            long expiry = ((long[]) cachedProfile[1])[0];
                            profileNow = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                            if (expiry > profileNow) {
                                profileEntry = new Object[2];
                                profileEntry[0] = new int[1];
                                long[] stamp = new long[1];
                                profileEntry[1] = stamp;
                                stamp[0] = ((long[]) cachedProfile[1])[0];
                                int pidMask = ~android.os.Process.myPid() | 0x1deffa7f;
                                int mixed = IntMixer.mix(pidMask, -828, (~pidMask | 0x400201c) * -828 - 427415569, -103435351);
                                int shifted = mixed ^ mixed << 13;
                                int shifted2 = shifted ^ shifted >>> 17;
                                ((int[]) profileEntry[0])[0] = shifted2 ^ shifted2 << 5;
                                break refreshProfile;
                            }
                        }
                        try {
                            Object[] seedArgs = {-838604375};
                            short[] table = ProfileId.shortTable;
                            byte start = (byte) table[20];
                            short last = (short) table[31];
                            Object[] className = new Object[1];
                            ProfileId.decodeString((byte) 41, start, last, className);
                            Class<?> owner = Class.forName((String) className[0]);
                            byte base = (byte) table[31];
                            Object[] methodName = new Object[1];
                            ProfileId.decodeString(base, (byte) (base | 0x28), (short) 259, methodName);
                            profileEntry = (Object[]) owner.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        profileNow = ((long[]) profileEntry[1])[0];
                    }
                    ((long[]) profileEntry[1])[0] = profileNow + 5032L;
                    Object profileField2 = ReflectionCache.lookup(1481594967);
                    if (profileField2 == null) {
                        int code = 524 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int arity = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char marker = (char) (21847
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        Object[] name = new Object[1];
                        ProfileId.decodeFieldName((byte) 0, (byte) 0, (byte) 0, name);
                        profileField2 = ReflectionCache.resolve(code, arity, marker, 1964772826, false, (String) name[0], null);
                    }
                    ((Field) profileField2).set(null, profileEntry);
                    profile = ProfileId.SECOND_PROFILE;
                }
                flowCheck = (flowState + 79) % 128;
                return profile;
            }
            return getUserId(args);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a member name from the byte table: count * 4 + 1 bytes starting at base.
    private static String getString(short base, short start, int count) {
        int value = 101 - base;
        final byte[] table = decodeKey;
        final int last = count * 4;
        int index = 4 - start * 2;
        final byte[] bytes = new byte[last + 1];
        int pos = -1;
        if (table == null) {
            value += index;
            index++;
            pos = -1;
        }

        while (true) {
            ++pos;
            bytes[pos] = (byte) value;
            if (pos == last) {
                return new String(bytes, 0);
            }
            value += table[index];
            index++;
        }
    }

    private static Object getUserId(Object[] args) {
        ProfileStore profileStore = (ProfileStore) args[0];
        int step = flowState + 35;
        int check = step % 128;
        flowCheck = check;
        int parity = step % 2;
        String result = profileStore.userId;
        if (parity == 0) {
            throw null;
        }
        check += 69;
        flowState = check % 128;
        return result;
    }

    public static void initTables() {
        decodeKey = new byte[]{};
        decodeSeed = 191;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
