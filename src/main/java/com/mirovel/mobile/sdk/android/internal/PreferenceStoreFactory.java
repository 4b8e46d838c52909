package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public final class PreferenceStoreFactory {
    private static byte[] stringTable;
    private static int stringSeed;
    private static short[] shortTable;
    private static int cursor;
    private static int nextCursor;
    private static int cursorA;
    private static int cursorB;
    private static char[] charTable;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] byteTable;

    public AuthResult openSharedPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int spanKey = TextUtils.lastIndexOf("", '0', 0, 0) + 887102553;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = -789019215 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte mask = (byte) (-114 - Color.alpha(0));
        int lengthKey = -49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short delta = (short) (View.combineMeasuredStates(0, 0) - 16);
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args);
        objs[1] = ((String) args[0]).intern();
        int nextSeed = TokenVerifier.nextSeed();
        int cpuTime = SortedEntitySetMapper.getCpuTime();
        int threadCount = ThreadCountTask.getActiveThreadCount();
        SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed, 1452066118, threadCount, cpuTime);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorA + 21;
        cursorB = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
        return preferenceStore;
    }

    public AuthResult openSecurePreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int[] params = new int[0];
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeChars("", params, true, args);
        objs[1] = ((String) args[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        cursorA = (cursorB + 79) % 128;
        return preferenceStore;
    }

    public AuthResult openUserPreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeChars("", new int[0], true, args);
        objs[1] = ((String) args[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorB + 25;
        cursorA = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
        return preferenceStore;
    }

    public AuthResult openFallbackPreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int[] params = new int[0];
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeChars("", params, true, args);
        objs[1] = ((String) args[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorB + 87;
        cursorA = m % 128;
        if (m % 2 != 0) {
            int i = 21 / 0;
        }
        return preferenceStore;
    }

    public AuthResult openAuxiliaryPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        float minVolume = AudioTrack.getMinVolume();
        int spanKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 887102552;
        int offset = AndroidCharacter.getMirror('0') - 789019241;
        byte mask = (byte) (119 - View.resolveSize(0, 0));
        int lengthKey = -40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short delta = (short) (102 - Color.red(0));
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args);
        objs[1] = ((String) args[0]).intern();
        int nextSeed = TokenVerifier.nextSeed();
        int cpuTime = SortedEntitySetMapper.getCpuTime();
        int threadCount = ThreadCountTask.getActiveThreadCount();
        SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed, 1452066118, threadCount, cpuTime);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorA + 119;
        cursorB = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
        return preferenceStore;
    }

    public AuthResult openLegacyPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int[] params = new int[0];
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeChars("", params, true, args);
        objs[1] = ((String) args[0]).intern();
        int nextSeed = TokenVerifier.nextSeed();
        int cpuTime = SortedEntitySetMapper.getCpuTime();
        int threadCount = ThreadCountTask.getActiveThreadCount();
        SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed, 1452066118, threadCount, cpuTime);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorA + 47;
        cursorB = m % 128;
        if (m % 2 == 0) {
            int i = 80 / 0;
        }
        return preferenceStore;
    }

    public AuthResult openStoredPreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        Object[] objs = {this, sharedPreferencesLoader, jsonMapper};
        int threadId = ThreadIdProvider.currentThreadId();
        return (AuthResult) dispatch(-892346338, TickSource.getThreadCount(), ConfigProvider.getFreeMemory(), 892346339, threadId, MemorySubscriber.totalMemory3(), objs);
    }

    public AuthResult openRawPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int spanKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 887102551;
        int offset = -789019248 - View.resolveSizeAndState(0, 0, 0);
        byte mask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12);
        int lengthKey = -41 - (byte) KeyEvent.getModifierMetaStateMask();
        float minVolume = AudioTrack.getMinVolume();
        short delta = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 58);
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args);
        objs[1] = ((String) args[0]).intern();
        int nextSeed = TokenVerifier.nextSeed();
        int cpuTime = SortedEntitySetMapper.getCpuTime();
        int threadCount = ThreadCountTask.getActiveThreadCount();
        SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed, 1452066118, threadCount, cpuTime);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        cursorA = (cursorB + 79) % 128;
        return preferenceStore;
    }

    public AuthResult openAltUserPreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int[] params = new int[0];
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeChars("", params, false, args);
        objs[1] = ((String) args[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorA + 57;
        cursorB = m % 128;
        if (m % 2 == 0) {
            int i = 19 / 0;
        }
        return preferenceStore;
    }

    public AuthResult openPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int spanKey = View.resolveSize(0, 0) + 887102552;
        int offset = -789019132 - (ViewConfiguration.getScrollBarSize() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte mask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 18);
        int lengthKey = TextUtils.getTrimmedLength("") - 51;
        short delta = (short) (126 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args);
        objs[1] = ((String) args[0]).intern();
        int nextSeed = TokenVerifier.nextSeed();
        int cpuTime = SortedEntitySetMapper.getCpuTime();
        int threadCount = ThreadCountTask.getActiveThreadCount();
        SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed, 1452066118, threadCount, cpuTime);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int m = cursorA + 101;
        cursorB = m % 128;
        if (m % 2 == 0) {
            int i = 36 / 0;
        }
        return preferenceStore;
    }

    public PreferenceStore3 createResolverSettings(ContentResolver contentResolver, UriProvider uriProvider) {
        ResolverSettingsImpl userStorage = new ResolverSettingsImpl(contentResolver, uriProvider);
        int m = cursorB + 7;
        cursorA = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
        return userStorage;
    }

    public ResolverConfig createResolverConfig(ContentResolver contentResolver, UriProvider uriProvider) {
        Object[] objs = {this, contentResolver, uriProvider};
        int elapsedRealtime = ConstantProvider.getElapsedRealtime();
        return (ResolverConfig) dispatch(-487616966, ResultMapper5.getStartUptime(), MemorySubscriber.totalMemory3(), 487616966, elapsedRealtime, MemorySubscriber.totalMemory3(), objs);
    }

    public ProfileRepository2 createResolverDataStore(ContentResolver contentResolver, UriProvider uriProvider) {
        ContentStore entryStore = new ContentStore(contentResolver, uriProvider);
        int m = cursorB + 107;
        cursorA = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
        return entryStore;
    }

    public UriStorage createUriStore(ContentResolver contentResolver, UriProvider uriProvider) {
        RequestWorkflow contentResolverUserStore = new RequestWorkflow(contentResolver, uriProvider);
        cursorA = (cursorB + 1) % 128;
        return contentResolverUserStore;
    }

    public AuthResult openTaggedPreferences(ContextPreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        Object[] objs = {this, sharedPreferencesLoader, jsonMapper};
        int threadId = TickSource.currentThreadId();
        return (AuthResult) dispatch(1128399429, TickSource.currentThreadId(), TickSource.getCodeValue(), -1128399427, threadId, TickSource.getCpuTime(), objs);
    }

    public AuthResult openDefaultPreferences(PreferencesLoader sharedPreferencesLoader, JsonMapper2 jsonMapper) {
        int spanKey = 887102551 - TextUtils.getCapsMode("", 0, 0);
        int offset = View.resolveSizeAndState(0, 0, 0) - 789019282;
        byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 81);
        int lengthKey = -58 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        short delta = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 84);
        Object[] objs = new Object[2];
        objs[0] = sharedPreferencesLoader;
        Object[] args = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args);
        objs[1] = ((String) args[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        cursorB = (cursorA + 5) % 128;
        return preferenceStore;
    }

    // Decodes an obfuscated string from the byte or short table into result[0].
    private static void decodeText(int spanKey, int offset, byte mask, int lengthKey, short delta, Object[] result) {
        try {
            TextSpan textSpan = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int key = keyB;
            Throwable failure;
            decode: {
                Object[] args;
                Object method;
                try {
                    args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    method = ReflectionCache.getCachedMethod(661043776);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                Class<Integer> intClass = int.class;
                int count;
                try {
                    if (method == null) {
                        int blockStart = KeyEvent.keyCodeFromString("") + 1016;
                        int blockLength = 46 - MotionEvent.axisFromString("");
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char blockKey = (char) (21516 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        method = ReflectionCache.resolveMethod(blockStart, blockLength, blockKey, 171306957, false, decodeLiteral(zero, zero, zero), new Class[]{intClass, intClass});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                int fromTable;
                if (count == -1) {
                    cursor = (nextCursor + 5) % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable == 1) {
                    cursor = (nextCursor + 91) % 128;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int k = 0; k < length; k++) {
                            nextCursor = (cursor + 119) % 128;
                            byte value = bytes[k];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = ReflectionCache.getCachedMethod(-31433308);
                                if (byteMethod == null) {
                                    byteMethod = ReflectionCache.resolveMethod(View.resolveSizeAndState(0, 0, 0) + 48,
                                            KeyEvent.keyCodeFromString("") + 48, (char) Drawable.resolveOpacity(0, 0),
                                            -747435991, false, "", new Class[]{intClass});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decoded[k] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int tableKey = keyA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = tableKey;
                            indexArgs[0] = offset;
                            Object indexMethod = ReflectionCache.getCachedMethod(661043776);
                            if (indexMethod == null) {
                                int blockStart = AndroidCharacter.getMirror('0') + 968;
                                int blockLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47;
                                char blockKey = (char) (21516 - TextUtils.indexOf("", ""));
                                byte zero = (byte) 0;
                                indexMethod = ReflectionCache.resolveMethod(blockStart, blockLength, blockKey, 171306957, false, decodeLiteral(zero, zero, zero),
                                        new Class[]{intClass, intClass});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (keyB ^ 0x905a6b8fb3b7870L));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset + (int) (keyA ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (keyB ^ 0x905a6b8fb3b7870L));
                    }
                }
                if (count > 0) {
                    textSpan.startIndex = offset + count - 2 + (int) (keyA ^ 0x905a6b8fb3b7870L) + fromTable;
                    int charKey = keyC;
                    Object builder;
                    try {
                        Object[] spanArgs = new Object[4];
                        spanArgs[3] = sb;
                        spanArgs[2] = charKey;
                        spanArgs[1] = spanKey;
                        spanArgs[0] = textSpan;
                        Object spanMethod = ReflectionCache.getCachedMethod(1781109632);
                        if (spanMethod == null) {
                            int blockStart = 1110 - View.getDefaultSize(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int blockLength = 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char blockKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            byte zero = (byte) 0;
                            spanMethod = ReflectionCache.resolveMethod(blockStart, blockLength, blockKey, 1199228429, false, decodeLiteral(zero, zero, (byte) (zero + 2)),
                                    new Class[]{Object.class, intClass, intClass, Object.class});
                        }
                        builder = ((Method) spanMethod).invoke(null, spanArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) builder).append(textSpan.endChar);
                    textSpan.startChar = textSpan.endChar;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        cursor = (nextCursor + 111) % 128;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int k = 0; k < length; k++) {
                            nextCursor = (cursor + 55) % 128;
                            decoded[k] = (byte) (int) (bytes[k] ^ 0x905a6b8fb3b7870L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        cursor = (nextCursor + 75) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    textSpan.endIndex = 1;
                    while (textSpan.endIndex < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
                            textSpan.endChar = (char) (textSpan.startChar + ((short) (value + delta) ^ mask));
                        }
                        sb.append(textSpan.endChar);
                        textSpan.startChar = textSpan.endChar;
                        textSpan.endIndex++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Routes to one of the factory variants selected by the mixed arguments.
    public static Object dispatch(int av, int apiOrKey, int bv, int p3, int cv, int dv, Object[] args) {
        int notP3 = ~p3;
        int commonTerm = ~(~cv | av | p3);
        int leftTerm = ~(~av | notP3) | ~(notP3 | cv) | commonTerm;
        int rightTerm = ~(cv | (notP3 | av)) | commonTerm;
        int unionTerm = av | p3;
        int mixed = M_2.t(dv, -1665280692, -1865910757 * bv + (av + p3 + apiOrKey));
        int token = M_2.g(mixed, -834797568,
                dv * 1657508740 + (bv * -195242759 + (apiOrKey * -52583813
                + (unionTerm * 415 + (rightTerm * -415 + (leftTerm * 415 + (p3 * -52584228 + (av * -52584228 + 761582770))))))), 1251344384,
                1566179328 * mixed + (-912261120 * dv + (-1540882432 * bv + (1324875776 * apiOrKey + (-2063747539 * unionTerm
                + (2063747539 * rightTerm + (leftTerm * -2063747539 + (-906343980 * p3 + (av * -906343980 - 215482368)))))))));
        if (token != 1) {
            if (token != 2) {
                PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
                ContentResolver contentResolver = (ContentResolver) args[1];
                UriProvider uriProvider = (UriProvider) args[2];
                ResolverDataStore repository = new ResolverDataStore(contentResolver, uriProvider);
                cursorB = (cursorA + 103) % 128;
                return repository;
            }
            PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
            Object[] objs = new Object[2];
            objs[0] = (ContextPreferencesLoader) args[1];
            JsonMapper2 jsonMapper = (JsonMapper2) args[2];
            int spanKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 887102552;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = -789019161 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            byte mask = (byte) (-77 - (android.os.Process.myPid() >> 22));
            int lengthKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 43;
            short delta = (short) (AndroidCharacter.getMirror('0') - 144);
            Object[] args2 = new Object[1];
            decodeText(spanKey, offset, mask, lengthKey, delta, args2);
            objs[1] = ((String) args2[0]).intern();
            int nextSeed = TokenVerifier.nextSeed();
            int cpuTime = SortedEntitySetMapper.getCpuTime();
            int threadCount = ThreadCountTask.getActiveThreadCount();
            SharedPreferences sp = (SharedPreferences) ContextPreferencesLoader.dispatch(-1452066117, ProcessBoundFunction.getPid(), objs, nextSeed,
                    1452066118, threadCount, cpuTime);
            AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
            cursorB = (cursorA + 121) % 128;
            return preferenceStore;
        }
        return createPreferenceStore(args);
    }

    private static Object createPreferenceStore(Object[] args) {
        PreferenceStoreFactory factory = (PreferenceStoreFactory) args[0];
        Object[] objs = new Object[2];
        objs[0] = (PreferencesLoader) args[1];
        JsonMapper2 jsonMapper = (JsonMapper2) args[2];
        int spanKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 887102551;
        int offset = -789019268 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte mask = (byte) (-87 - TextUtils.lastIndexOf("", '0', 0));
        int lengthKey = -52 - Color.green(0);
        short delta = (short) (-8 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] args2 = new Object[1];
        decodeText(spanKey, offset, mask, lengthKey, delta, args2);
        objs[1] = ((String) args2[0]).intern();
        int activeThreads = ThreadCountCallable.getActiveThreadCount();
        int threadId = SingletonSupplier.currentThreadId();
        int priority = BooleanEntityMapper.getThreadPriority();
        SharedPreferences sp = (SharedPreferences) PreferencesLoader.dispatch(activeThreads, -1487508341, TokenPayload.getElapsedCpu(), 1487508341, priority, threadId, objs);
        AuthResult preferenceStore = new AuthResult(sp, jsonMapper);
        int i = cursorA + 101;
        cursorB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return preferenceStore;
    }

    // Builds a short literal from the string table, used as a method lookup name.
    private static String decodeLiteral(short lengthKey, byte indexKey, int valueKey) {
        int doubled = lengthKey * 2;
        byte[] table = stringTable;
        int value = 120 - valueKey;
        byte[] out = new byte[(1 - doubled)];
        int last = 0 - doubled;
        int written = -1;
        int tableIndex = 4 - (indexKey * 2);
        if (table == null) {
            value += -last;
            tableIndex++;
        }
        while (true) {
            int next = written + 1;
            out[next] = (byte) value;
            if (next == last) {
                return new String(out, 0);
            }
            value += -table[tableIndex];
            tableIndex++;
            written = next;
        }
    }

    static {
        initTables();
        cursor = 0;
        nextCursor = 1;
        cursorA = 0;
        cursorB = 1;
        charTable = new char[0];
        keyA = -734264606;
        keyB = -79988679;
        keyC = 807705704;
        byteTable = new byte[0];
    }

    public static void initTables() {
        stringTable = new byte[0];
        stringSeed = 68;
    }

    // Decodes an obfuscated string from the char table into result[0].
    private static void decodeChars(String str, int[] params, boolean reverse, Object[] result) {
        try {
            Object source = str;
            if (str != null) {
                int state = nextCursor + 47;
                cursor = state % 128;
                if (state % 2 != 0) {
                    str.getBytes("");
                    throw null;
                }
                source = str.getBytes("");
            }
            byte[] flags = (byte[]) source;
            IntHolder index = new IntHolder();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Class<Integer> intClass = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char tableChar = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.getCachedMethod(563365234);
                            if (method == null) {
                                int blockStart = (ViewConfiguration.getWindowTouchSlop() >> 8) + 479;
                                int blockLength = 46 - TextUtils.indexOf("", "");
                                int blockKey = KeyEvent.getMaxKeyCode() >> 16;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolveMethod(blockStart, blockLength, (char) (blockKey + 34304), 214372607, false,
                                        decodeLiteral(zero, zero, (byte) (zero | 0xa)), new Class[]{intClass});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[k] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    int state = nextCursor + 23;
                    cursor = state % 128;
                    char[] mixed;
                    char previous;
                    if (state % 2 != 0) {
                        mixed = new char[length];
                        index.value = 0;
                        previous = '\u0001';
                    } else {
                        mixed = new char[length];
                        index.value = 0;
                        previous = '\0';
                    }
                    while (true) {
                        int position = index.value;
                        if (position >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.getCachedMethod(-868943691);
                                if (method == null) {
                                    int blockStart = 2811 - ExpandableListView.getPackedPositionType(0L);
                                    int blockLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46;
                                    char blockKey = (char) KeyEvent.keyCodeFromString("");
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolveMethod(blockStart, blockLength, blockKey, -513299144, false, decodeLiteral(zero, zero, (byte) (zero | 9)),
                                            new Class[]{intClass, intClass});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.getCachedMethod(1430294384);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int blockStart = 2858 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int blockLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48;
                                    char blockKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolveMethod(blockStart, blockLength, blockKey, 2014567165, false, decodeLiteral(zero, zero, (byte) (zero | 0xd)),
                                            new Class[]{intClass, intClass});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            mixed[position] = charValue;
                            nextCursor = (cursor + 81) % 128;
                        }
                        previous = mixed[index.value];
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Object method = ReflectionCache.getCachedMethod(-715918150);
                            if (method == null) {
                                method = ReflectionCache.resolveMethod(View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                                        ExpandableListView.getPackedPositionChild(0L) + 49,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    int state = cursor + 85;
                    nextCursor = state % 128;
                    if (state % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length << rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                if (reverse) {
                    cursor = (nextCursor + 97) % 128;
                    char[] reversed = new char[length];
                    index.value = 0;
                    while (true) {
                        int position = index.value;
                        if (position >= length) {
                            break;
                        }
                        int state = cursor + 109;
                        nextCursor = state % 128;
                        if (state % 2 == 0) {
                            reversed[position] = chars[length % position];
                            position <<= 1;
                        } else {
                            reversed[position] = chars[length - position - 1];
                            position++;
                        }
                        index.value = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int state = cursor + 119;
                    nextCursor = state % 128;
                    if (state % 2 == 0) {
                        index.value = 1;
                    } else {
                        index.value = 0;
                    }
                    while (true) {
                        int position = index.value;
                        if (position >= length) {
                            break;
                        }
                        int next = nextCursor + 87;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                            chars[position] >>>= params[2];
                        } else {
                            chars[position] -= params[2];
                            position++;
                        }
                        index.value = position;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
