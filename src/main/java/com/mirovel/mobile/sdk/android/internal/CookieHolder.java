/*
 * Holds an Android Context together with an ApiConfig and a TimeoutConfig, and hands out platform
 * objects built from that context. Some are system services looked up by names that decodeString
 * produces at runtime and then cast to ConnectivityManager, KeyguardManager or FingerprintManager.
 * Others come directly: the content resolver, the package manager, a UriMatcher, a CookieManager,
 * a ServiceClient and an m_2 built with SeedSource2. decodeString runs its input through
 * CharPermuter and two methods resolved reflectively through ReflectionCache. The static counters
 * stateA and stateB are shared by all instances and advanced by the getters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import client.ServiceClient;

import y3.ApiConfig;

import connection.ConnectionFactory;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.util.Objects;

import g3.m_2;
import g3.n_2;

public class CookieHolder
{
    /**
     * Byte table read by decodeBytes; it is assigned by initStatics from the static initializer.
     */
    private static byte[] decodeKey = null;
    private static int decodeOffset = 0;
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Combined with a fixed mask to key CharPermuter.permute, and also passed unchanged as the
     * third argument of the per-character method.
     */
    private static long seed = 0;

    private final Context context;
    private final TimeoutConfig sessionStore;
    private final ApiConfig configStore;

    public static void initStatics()
    {
        CookieHolder.decodeKey = new byte[]{};
        CookieHolder.decodeOffset = 122;
    }

    static {
        CookieHolder.initStatics();
        CookieHolder.decodeCounterA = 0;
        CookieHolder.decodeCounterB = 1;
        CookieHolder.stateA = 0;
        CookieHolder.stateB = 1;

        CookieHolder.seed = -2694700360438511494L;
    }

    /**
     * Permutes str's characters keyed by seed and times. Then, for each position from 4 up, it
     * replaces the character with the result of a reflected (long, long, long) method called with
     * (char XOR one of the first four chars, position − 4, seed). After each replacement it calls
     * a second reflected method with the permuter. The loop never changes offset itself, so it
     * ends only if that second call advances permuterInstance.offset. The result, without its
     * first four characters, is stored in outArray[0].
     */
    private static void decodeString(String str, int times, Object[] outArray)
    {
        try
        {
            int counter = CookieHolder.decodeCounterA + 39;
            CookieHolder.decodeCounterB = counter % 128;
            if (counter % 2 == 0)
            {
                throw null;
            }

            // A null str yields a null array, which is handed to permute as is.
            char[] chars = str != null ? str.toCharArray() : null;
            CharPermuter permuterInstance = new CharPermuter();
            char[] arrResult = CharPermuter.permute(CookieHolder.seed ^ 0xb3074ea19816a7ffL, chars, times);
            // The first four permuted characters are used only as XOR keys and are never decoded
            // themselves.
            permuterInstance.offset = 4;

            while (true)
            {
                int offset = permuterInstance.offset;
                if (offset >= arrResult.length)
                {
                    break;
                }

                CookieHolder.decodeCounterB = (CookieHolder.decodeCounterA + 85) % 128;

                // The permuter's length field is reused to hold the output index, which is the
                // current offset minus 4.
                int index = permuterInstance.length = offset - 4;
                // The key character cycles through the first four entries; for example, offset 6
                // uses arrResult[2].
                long mixed = arrResult[offset] ^ arrResult[offset % 4];
                long position = index;
                long currentSeed = CookieHolder.seed;
                Throwable failure;
                step:
                {
                    char decoded;
                    try
                    {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = position;
                        args[0] = mixed;
                        // Looks the method up under a fixed key and resolves it only on a miss.
                        // Its return value must be a Character, or the cast throws.
                        Object method = ReflectionCache.cached(970924109);
                        if (method == null)
                        {
                            int first = 1730 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int second = (ViewConfiguration.getScrollBarSize() >> 8) + 48;
                            char marker = (char) TextUtils.getOffsetBefore("", 0);
                            method = ReflectionCache.resolve(first, second, marker, 344749504, false,
                                    decodeBytes(0, (byte) 1, (byte) -1),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break step;
                    }
                    arrResult[offset] = decoded;

                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = permuterInstance;
                        args[0] = permuterInstance;
                        Object method = ReflectionCache.cached(878311788);
                        if (method == null)
                        {
                            int first = 1823 - (byte) KeyEvent.getModifierMetaStateMask();
                            float vol = AudioTrack.getMinVolume();
                            int second = (vol > 0.0F ? 1 : (vol == 0.0F ? 0 : -1)) + 46;
                            char marker = (char) (-1 - TextUtils.indexOf("", '0'));
                            method = ReflectionCache.resolve(first, second, marker, 420130017, false,
                                    CookieHolder.decodeBytes(0, (byte) 0, (byte) -1),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Success goes straight to the next loop test. Only failures fall through
                        // to the rethrow below.
                        continue;
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
                // Rethrows the wrapped cause when the reflective call reports one, such as the
                // target exception of an invocation, and otherwise rethrows the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }

            outArray[0] = new String(arrResult, 4, arrResult.length - 4);
        }
        catch (Throwable thrown)
        {
            // rethrow propagates any Throwable, checked ones included, without wrapping it.
            throw rethrow(thrown);
        }
    }

    public CookieHolder(Context context, ApiConfig apiConfig,
                        TimeoutConfig timeoutConfig)
    {
        this.context = context;
        this.configStore = apiConfig;
        this.sessionStore = timeoutConfig;
    }

    /**
     * Each getter steps stateA and stateB by fixed amounts. For example, with stateB at 1, stateA
     * becomes 74 and then stateB becomes (74 + 59) % 128 = 5.
     */
    public TimeoutConfig getSessionStore()
    {
        CookieHolder.stateA = (CookieHolder.stateB + 73) % 128;
        final TimeoutConfig output = sessionStore;
        CookieHolder.stateB = (CookieHolder.stateA + 59) % 128;

        return output;
    }

    public StateCheck getConnectivityManager()
    {
        Object[] result = new Object[1];
        // getPackedPositionGroup(0L) is 0, so decodeString is called with times = 1.
        int firstParam = 1 - ExpandableListView.getPackedPositionGroup(0L);
        CookieHolder.decodeString("", firstParam, result);
        String serviceName = (String) result[0];

        // getSystemService returns null for an unknown name, in which case
        // ConnectivityNetworkStatus receives null.
        ConnectivityManager object = (ConnectivityManager) context.getSystemService(serviceName.intern());
        ConnectivityNetworkStatus status = new ConnectivityNetworkStatus(object);
        CookieHolder.stateB = (CookieHolder.stateA + 7) % 128;

        return status;
    }

    public ContentResolver getContentResolver()
    {
        CookieHolder.stateA = (CookieHolder.stateB + 89) % 128;
        ContentResolver contentResolver = context.getContentResolver();

        int next = CookieHolder.stateA + 79;
        CookieHolder.stateB = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return contentResolver;
    }


    public KeyguardManager getKeyguardManager()
    {
        CookieHolder.stateB = (CookieHolder.stateA + 67) % 128;
        String serviceName;
        Context context;

        if ((CookieHolder.stateB % 2) == 0)
        {
            Object[] result = new Object[1];

            int times = 0 % ExpandableListView.getPackedPositionGroup(1L);
            CookieHolder.decodeString("", times, result);

            context = this.context;
            Object decoded = result[0];
            serviceName = (String) decoded;
        }
        else
        {
            Object[] result = new Object[1];

            // Group 0 of packed position 0 gives times = 1, the same value getConnectivityManager
            // uses.
            long group = ExpandableListView.getPackedPositionGroup(0L);

            int groupIndex = (int) group;
            int times = 1 + groupIndex;
            CookieHolder.decodeString("", times, result);

            context = this.context;
            Object decoded = result[0];
            serviceName = (String) decoded;
        }

        final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(serviceName.intern());
        CookieHolder.stateA = (CookieHolder.stateB + 47) % 128;

        return keyguardManager;
    }

    /**
     * Config getter
     */
    public ApiConfig getConfigStore()
    {
        CookieHolder.stateA = (CookieHolder.stateB + 43) % 128;
        final ApiConfig returnVal = configStore;
        CookieHolder.stateB = (CookieHolder.stateA + 3) % 128;

        return returnVal;
    }

    public UriMatcher createUriMatcher()
    {
        // The root node's code is -1, the value UriMatcher.NO_MATCH, so a URI that matches no
        // added pattern maps to -1.
        final UriMatcher uriMatcher = new UriMatcher(-1);
        CookieHolder.stateB = (CookieHolder.stateA + 97) % 128;

        return uriMatcher;
    }

    public Context getContext()
    {
        int current = CookieHolder.stateB;
        Context result = context;

        int next = current + 21;
        CookieHolder.stateA = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return result;
    }

    public m_2 buildConfig()
    {
        n_2 builder = new n_2();

        SeedSource2 factory = SeedSource2.getInstance();
        // Fails with NullPointerException before a null SeedSource2 could be added to the
        // builder's e list.
        Objects.requireNonNull(factory);
        builder.e.add(factory);

        m_2 build = builder.a();
        int next = CookieHolder.stateA + 25;
        CookieHolder.stateB = next % 128;

        if (next % 2 == 0)
        {
            int trap = 10 / 0;
        }

        return build;
    }

    public FingerprintManager getFingerprintManager()
    {
        CookieHolder.stateA = (CookieHolder.stateB + 95) % 128;
        String serviceName;
        Context target = context;

        // The sign of the scroll friction (1, 0 or -1) becomes decodeString's times argument.
        float friction = ViewConfiguration.getScrollFriction();
        final int param1 =
                (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1));
        Object[] newArray = new Object[1];

        CookieHolder.decodeString("", param1, newArray);
        serviceName = ((String) newArray[0]).intern();

        // Returns null when the decoded name does not match an available service, and the method
        // then returns null.
        Object object = target.getSystemService(serviceName);

        final FingerprintManager fingerprintManager = (FingerprintManager) object;
        CookieHolder.stateB = (CookieHolder.stateA + 57) % 128;

        return fingerprintManager;
    }

    public PackageManager getPackageManagerService()
    {
        CookieHolder.stateA = (CookieHolder.stateB + 3) % 128;
        PackageManager packageManager = context.getPackageManager();
        CookieHolder.stateB = (CookieHolder.stateA + 53) % 128;

        return packageManager;
    }

    public CookieManager createCookieManager()
    {
        // The no-argument java.net.CookieManager uses an in-memory cookie store and accepts
        // cookies only from the original server.
        CookieManager cookieManager = new CookieManager();
        int next = CookieHolder.stateA + 103;
        CookieHolder.stateB = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }

        return cookieManager;
    }

    public ServiceClient createClient()
    {
        int next = CookieHolder.stateA + 77;
        CookieHolder.stateB = next % 128;
        if (next % 2 == 0)
        {
            Context target = this.context;
            new ServiceClient(new ConnectionFactory(target));
            throw null;
        }
        // Each call builds a new ConnectionFactory on this context and a new ServiceClient around
        // it; neither is cached.
        final ConnectionFactory httpConnectionFactory = new ConnectionFactory(this.context);

        return new ServiceClient(httpConnectionFactory);
    }

    /**
     * Builds a byte string of length 1 − 4·countSeed. The first byte is valueSeed·4 + 102 (less
     * length when the table is null), and each later byte subtracts table[index] from the running
     * value, starting at indexSeed + 5. With countSeed 0 the loop stops after the first byte and
     * the table is never read. The String(byte[], int) constructor maps each byte to a char with
     * high byte 0.
     */
    private static String decodeBytes(int countSeed, short valueSeed, int indexSeed)
    {
        int value = valueSeed * 4 + 102;
        int length = 1 - (countSeed << 2);
        int index = indexSeed + 4;
        byte[] table = CookieHolder.decodeKey;
        byte[] output = new byte[length];

        int i = 0;
        if (table == null)
        {
            i = 0;
            value += -length;
        }

        while (true)
        {
            output[i] = (byte) value;

            ++i;
            ++index;
            if (i == length)
                break;

            value += -table[index];
        }

        return new String(output, 0);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow(...)"; no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
