/*
 * Forwards SDK calls to three collaborators. Queries, callback-based requests and record updates
 * go to the CallbackRouter. Listener and marker registrations go to BaseUrlIds. OkHttpClient
 * instances come from HttpClientFactory's static dispatch, with the factory passed in as the
 * argument. Most router-bound methods first run checkNotNull, which turns a null callback into an
 * IllegalArgumentException whose message uses the label the method passes. Every instance method
 * advances the static stateFlag counters modulo 128, so all instances share that state. Loading
 * the class removes one named JCE provider and registers provider.SecurityProvider, so the class
 * must load before code that relies on that provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.Set;

import okhttp3.OkHttpClient;

import callback.ActionCallback;
import callback.CallbackWithError;
import callback.EntityCallback;
import callback.EntityErrorCallback;
import callback.EntityOnlyCallback;
import callback.ErrorOnlyCallback;
import callback.ErrorOnlyCallbackB;
import callback.ErrorOnlyCallbackC;
import callback.ErrorOnlyCallbackD;
import callback.ErrorOnlyCallbackE;
import callback.ErrorOnlyCallbackF;
import callback.ErrorOnlyCallbackG;
import callback.GroupErrorCallback;
import callback.SetCallback;
import callback.SetErrorCallback;
import callback.SetErrorCallbackB;
import callback.TransactionCallback;
import callback.TwoEntityCallback;
import callback.TwoEntityErrorCallback;
import callback.UriCallback;
import callback.VoidCallback;
import callback.VoidErrorCallback;

import listener.Dispatcher;
import listener.ProbeConfig;
import listener.Reporter;
import v3.SessionInfo;
import listener.TypeMarkerB;
import listener.TypeMarkerD;
import listener.TypeMarkerF;
import listener.TypeMarkerG;
import listener.TypeMarkerH;
import listener.TypeMarkerI;

import y3.ApiConfig;
import model.BiometricCredential;
import model.ModelEntity;
import model.ModelItem;
import model.Subscriber;

public class NetworkGateway {

    /**
     * Byte source read by decodeChars. It is assigned only by initDecodeKeys, which the static
     * initializer runs before anything reads it.
     */
    private static byte[] decodeKey = null;
    private static int decodeSeed = 0;
    /**
     * Character source that decodeString copies from. It is assigned by initDecodeTable, which the
     * static initializer runs before its decodeString call.
     */
    private static char[] decodeTable;
    // Counters advanced on every call; their parity selects the branches below.
    private static int rotationCounter;
    private static int rotationCounterNext;
    /**
     * stateIndex and stateIndexNext are touched only by the static initializer. rotationCounter
     * and rotationCounterNext belong to decodeString. stateFlag and stateFlagNext are shared by
     * checkNotNull and every instance method.
     */
    private static int stateIndex;
    private static int stateIndexNext;
    private static int stateFlag;
    private static int stateFlagNext;

    private final Context context;
    /**
     * Returned by getStore exactly as the constructor received it.
     */
    private final ApiConfig store;
    /**
     * Receives most forwarded calls, including lookups, checks, callback requests, record storage
     * and set publication. Being final, one router serves the gateway for its whole life.
     */
    private final CallbackRouter delegate;
    /**
     * Passed as the only element of the argument array that each create*Client method hands to
     * HttpClientFactory.dispatch.
     */
    private final HttpClientFactory clientFactory;
    /**
     * Receives registrations rather than requests: reporter, session info, dispatcher, probe
     * config and the marker types B, D, F, G, H and I.
     */
    private final BaseUrlIds transport;

    static {
        // The order matters. The key and table are set before decodeString and decodeChars read
        // them, and the counters are reset before the parity check below reads stateIndex.
        initDecodeKeys();
        rotationCounter = 0;
        rotationCounterNext = 1;
        stateIndex = 0;
        stateIndexNext = 1;
        stateFlag = 0;
        stateFlagNext = 1;
        initDecodeTable();
        int[] ids = {};
        Object[] result = new Object[1];
        decodeString("", ids, false, result);
        // Removes the provider whose name decodeString produces, then appends
        // provider.SecurityProvider at the lowest preference. Security.addProvider returns -1 and
        // changes nothing if a provider with the same name is already installed.
        Security.removeProvider(((String) result[0]).intern());
        Security.addProvider(new provider.SecurityProvider());
        // stateIndex was just reset to 0, so parity is 109 and stateIndexNext becomes 109.
        int parity = stateIndex + 109;
        stateIndexNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the five collaborators as given, with no null checks. A null shows up only when a
     * method that uses that field runs.
     */
    public NetworkGateway(Context context, ApiConfig store, CallbackRouter delegate, HttpClientFactory clientFactory, BaseUrlIds transport) {
        this.context = context;
        this.store = store;
        this.delegate = delegate;
        this.clientFactory = clientFactory;
        this.transport = transport;
    }

    // Decodes a string from decodeTable; params hold offset, count, subtraction and rotation.
    private static void decodeString(String s, int[] params, boolean move, Object[] output) {
        // Every failure, including one from a reflective call, ends in rethrow. rethrow passes the
        // original Throwable on unchecked instead of wrapping it.
        try {
            Object data = s;
            int counter = rotationCounterNext;
            int next = counter + 119;
            rotationCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (s != null) {
                counter += 59;
                rotationCounter = counter % 128;
                if (counter % 2 != 0) {
                    s.getBytes("ISO-8859-1");
                    throw null;
                }
                // ISO-8859-1 maps each char to exactly one byte, so key gets one entry per
                // character of s. A char above 255 becomes the byte for '?'.
                data = s.getBytes("ISO-8859-1");
            }
            byte[] key = (byte[]) data;
            IntHolder holder = new IntHolder();
            // params must hold at least four ints: a start offset into the table, the output
            // length, an amount subtracted from each char, and a left-rotation amount.
            int offset = params[0];
            int count = params[1];
            int subtract = params[2];
            int shift = params[3];
            char[] table = NetworkGateway.decodeTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // When a table exists, each of its chars is first mapped through a one-argument
                // static method found by reflection. The mapped array replaces table for this call
                // only, so decodeTable itself is left unchanged.
                if (table != null) {
                    rotationCounterNext = (rotationCounter + 25) % 128;
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // InvokeMethodUtils.getCached looks up a Method by int id, and resolve
                            // is called only when that lookup returns null.
                            Object method = InvokeMethodUtils.getCached(563365234);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 478;
                                int second = 46 - Color.red(0);
                                char marker = (char) (TextUtils.getCapsMode("", 0, 0) + 34304);
                                byte base = (byte) 0;
                                byte size = (byte) (base + 3);
                                method = InvokeMethodUtils.resolve(first, second, marker, 214372607, false,
                                        decodeChars(base, size, (byte) (size - 4)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                char[] buffer = new char[count];
                // Copies count chars starting at offset. An offset plus count past the table's end
                // makes System.arraycopy throw an IndexOutOfBoundsException.
                System.arraycopy(table, offset, buffer, 0, count);
                if (key != null) {
                    char[] workBuf = new char[count];
                    holder.value = 0;
                    char previous = '\0';
                    // Chained pass over the copied chars. Each output char is computed from the
                    // current input char and the previous output char, so positions have to be
                    // handled strictly in order.
                    while (true) {
                        int position = holder.value;
                        if (position >= count) {
                            buffer = workBuf;
                            break;
                        }
                        int parity = rotationCounterNext + 69;
                        rotationCounter = parity % 128;
                        // Both arms of the conditional compare key[position] with 1, so only the
                        // key byte picks between the two transforms. key must be at least count
                        // entries long.
                        if (parity % 2 != 0 ? key[position] == 1 : key[position] == 1) {
                            char current = buffer[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = InvokeMethodUtils.getCached(-868943691);
                                if (method == null) {
                                    int first = ExpandableListView.getPackedPositionType(0L) + 2811;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int second = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 45;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char marker = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                    byte keyLength = (byte) decodeKey.length;
                                    method = InvokeMethodUtils.resolve(first, second, marker, -513299144, false,
                                            decodeChars((byte) 0, keyLength, (byte) (keyLength - 5)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            workBuf[position] = charValue;
                        } else {
                            char current = buffer[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = InvokeMethodUtils.getCached(1430294384);
                                if (method == null) {
                                    int first = 2857 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                                    char marker = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                    byte base = (byte) 0;
                                    byte size = (byte) base;
                                    method = InvokeMethodUtils.resolve(first, second, marker, 2014567165, false,
                                            decodeChars(base, size, (byte) (size - 1)), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            workBuf[position] = charValue;
                        }
                        // previous takes the char just written. A third reflective method then
                        // receives holder twice. The loop ends only when holder.value reaches
                        // count, and nothing else here changes holder, so that call must advance
                        // it.
                        previous = workBuf[holder.value];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = InvokeMethodUtils.getCached(-715918150);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48;
                                int second = 48 - ExpandableListView.getPackedPositionGroup(0L);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = InvokeMethodUtils.resolve(first, second,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), -134176457,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                }
                int index;
                // Rotates left by shift. With count 5 and shift 2, split is 3, and ABCDE becomes
                // CDEAB. shift must not exceed count, or split goes negative.
                if (shift > 0) {
                    char[] copy = new char[count];
                    index = 0;
                    System.arraycopy(buffer, 0, copy, 0, count);
                    int split = count - shift;
                    System.arraycopy(copy, 0, buffer, split, shift);
                    System.arraycopy(copy, shift, buffer, 0, split);
                } else {
                    index = 0;
                }
                // When move is set, the buffer is reversed, so ABC becomes CBA. In this loop
                // holder only mirrors index.
                if (move) {
                    char[] reversed = new char[count];
                    while (true) {
                        holder.value = index;
                        index = holder.value;
                        if (index >= count) {
                            break;
                        }
                        reversed[index] = buffer[count - index - 1];
                        index++;
                    }
                    buffer = reversed;
                }
                // Subtracts params[2] from each char. The parity of rotationCounter + 49 sets the
                // start position to 1 or 0, so in the even case the first char keeps its value.
                if (subtract > 0) {
                    int parity = rotationCounter + 49;
                    rotationCounterNext = parity % 128;
                    if (parity % 2 == 0) {
                        holder.value = 1;
                    } else {
                        holder.value = 0;
                    }
                    while (true) {
                        int position = holder.value;
                        if (position >= count) {
                            break;
                        }
                        // The compound assignment narrows back to char, so the value wraps modulo
                        // 65536. For example, 'A' (65) minus 70 gives 65531.
                        buffer[position] -= params[2];
                        position++;
                        holder.value = position;
                        rotationCounterNext = (rotationCounter + 69) % 128;
                    }
                }
                // The result comes back through output[0], so callers pass a one-element array and
                // cast its entry to String.
                output[0] = new String(buffer);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow's generic cast lets a checked Throwable leave this method without a throws
            // clause. Its RuntimeException return type exists only so this line compiles as a
            // throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns quietly for a non-null argument. For null, it formats a pattern from decodeString
     * with msg, which callers set to a class simple name, and throws IllegalArgumentException with
     * that text.
     */
    private static void checkNotNull(Object arg, String msg) {
        int parity = (stateFlag + 43) % 128;
        stateFlagNext = parity;
        if (arg != null) {
            parity += 11;
            stateFlag = parity % 128;
            return;
        }
        int[] ids = {};
        Object[] result = new Object[1];
        decodeString("",
                ids, false, result);
        // msg appears in the message only if the pattern contains a matching conversion such as
        // %s. Otherwise String.format ignores the extra argument.
        String formatted = String.format(((String) result[0]).intern(), msg);
        throw new IllegalArgumentException(formatted);
    }

    /**
     * Public and static, so any caller can reassign decodeTable at runtime, which changes the
     * output of every later decodeString call.
     */
    public static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    /**
     * Requires a non-null callback, then hands it to delegate.reportResult. For a null callback,
     * the message uses the simple name of ErrorOnlyCallbackE, since that is the label passed here.
     */
    public void forwardJ(SetCallback callback) {
        int parity = stateFlag + 7;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, ErrorOnlyCallbackE.class.getSimpleName());
            delegate.reportResult(callback);
            int fault = 66 / 0;
            return;
        }
        checkNotNull(callback, ErrorOnlyCallbackE.class.getSimpleName());
        delegate.reportResult(callback);
    }

    /**
     * Obtains a client through HttpClientFactory.dispatch. The arguments are clientFactory wrapped
     * in a one-element array, a constant pair and four TickSource.value() readings. The constant
     * pair is the only argument that differs between the five create*Client methods.
     */
    public OkHttpClient createHttpClient() {
        stateFlag = (stateFlagNext + 103) % 128;
        Object[] args = {clientFactory};
        int routeKey = TickSource.value();
        int slotKey = TickSource.value();
        int selectorKey = TickSource.value();
        // The result is cast to OkHttpClient, so a dispatch that returns any other type fails here
        // with ClassCastException.
        OkHttpClient client = (OkHttpClient) HttpClientFactory.dispatch(slotKey, -888901270, 888901273, TickSource.value(), routeKey, args, selectorKey);
        stateFlagNext = (stateFlag + 97) % 128;
        return client;
    }

    /**
     * Sets the reporter on transport. Like the other transport registrations, it does no null
     * check, so a null is passed straight through.
     */
    public void forwardA(Reporter callback) {
        int parity = stateFlagNext + 49;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            transport.setReporter(callback);
            int fault = 60 / 0;
            return;
        }
        transport.setReporter(callback);
    }

    /**
     * Returns the router's registered subscriber set as it is. No copy is made here, so callers
     * see whatever set getRegisteredItems hands back.
     */
    public Set<Subscriber> getSubscribers() {
        int parity = stateFlag + 21;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            delegate.getRegisteredItems();
            throw null;
        }
        Set<Subscriber> subscribers = delegate.getRegisteredItems();
        int next = stateFlag + 89;
        stateFlagNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return subscribers;
    }

    /**
     * The returned string comes from the router's getStatus.
     */
    public String getToken() {
        stateFlag = (stateFlagNext + 47) % 128;
        String status = delegate.getStatus();
        stateFlag = (stateFlagNext + 115) % 128;
        return status;
    }

    public void forwardJ2(SessionInfo callback) {
        stateFlag = (stateFlagNext + 63) % 128;
        transport.setSessionInfo(callback);
        int parity = stateFlag + 1;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            int fault = 66 / 0;
        }
    }

    /**
     * The returned string comes from the router's getLabel.
     */
    public String getUserId() {
        stateFlag = (stateFlagNext + 75) % 128;
        String label = delegate.getLabel();
        int parity = stateFlag + 71;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
        return label;
    }

    /**
     * Returns the router's entry set of ProfileIds without wrapping or filtering it.
     */
    public Set<ProfileId> getEntitySet() {
        stateFlagNext = (stateFlag + 93) % 128;
        Set<ProfileId> entries = delegate.getEntries();
        int parity = stateFlagNext + 9;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            int fault = 6 / 0;
        }
        return entries;
    }

    /**
     * The returned string comes from the router's getUserId, a different source from getToken's
     * getStatus.
     */
    public String getAccessToken() {
        int parity = stateFlagNext + 85;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            delegate.getUserId();
            throw null;
        }
        String token = delegate.getUserId();
        int next = stateFlag + 111;
        stateFlagNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * Returns the ApiConfig given to the constructor.
     */
    public ApiConfig getStore() {
        int parity = stateFlagNext + 17;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            ApiConfig config = store;
            int fault = 83 / 0;
            return config;
        }
        return store;
    }

    /**
     * Returns the router's default item, which comes from getDefaultItem. getCurrentEntity reads a
     * separate value from getCurrentItem.
     */
    public ProfileId getEntity() {
        int parity = stateFlag + 13;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            delegate.getDefaultItem();
            throw null;
        }
        ProfileId entity = delegate.getDefaultItem();
        int next = stateFlag + 117;
        stateFlagNext = next % 128;
        if (next % 2 == 0) {
            int fault = 25 / 0;
        }
        return entity;
    }

    /**
     * Returns the router's current item, which comes from getCurrentItem.
     */
    public ProfileId getCurrentEntity() {
        stateFlag = (stateFlagNext + 107) % 128;
        ProfileId entity = delegate.getCurrentItem();
        stateFlagNext = (stateFlag + 19) % 128;
        return entity;
    }

    /**
     * Same dispatch pattern as createHttpClient, using its own constant pair.
     */
    public OkHttpClient createSecondClient() {
        int parity = stateFlagNext + 119;
        stateFlag = parity % 128;
        if (parity % 2 == 0) {
            Object[] args = {clientFactory};
            int markerKey = TickSource.value();
            int pathKey = TickSource.value();
            int selectorKey = TickSource.value();
            OkHttpClient client = (OkHttpClient) HttpClientFactory.dispatch(pathKey, 1675975875, -1675975874, TickSource.value(), markerKey, args, selectorKey);
            int next = stateFlag + 25;
            stateFlagNext = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return client;
        }
        Object[] args = {clientFactory};
        int markerKey = TickSource.value();
        int pathKey = TickSource.value();
        int selectorKey = TickSource.value();
        OkHttpClient client = (OkHttpClient) HttpClientFactory.dispatch(pathKey, 1675975875, -1675975874, TickSource.value(), markerKey, args, selectorKey);
        throw null;
    }

    /**
     * Returns the BiometricCredential from the router's getConfig, not the ApiConfig held in
     * store.
     */
    public BiometricCredential getConfig() {
        int parity = stateFlag + 125;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            BiometricCredential config = delegate.getConfig();
            int fault = 87 / 0;
            return config;
        }
        return delegate.getConfig();
    }

    /**
     * One of three per-profile checks, each backed by a different router method: hasEntity uses
     * hasEntity, isEntityValid uses canHandle, and isEntityReady uses isReady.
     */
    public boolean hasEntity(ProfileId userProfile) {
        int parity = stateFlag + 121;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            delegate.hasEntity(userProfile);
            throw null;
        }
        return delegate.hasEntity(userProfile);
    }

    /**
     * Only the callback must be non-null. profileId is passed on to handleMessage unchecked.
     */
    public void forwardEntityCallback(ProfileId profileId, TwoEntityCallback callback) {
        stateFlag = (stateFlagNext + 3) % 128;
        checkNotNull(callback, TwoEntityCallback.class.getSimpleName());
        delegate.handleMessage(profileId, callback);
        stateFlagNext = (stateFlag + 97) % 128;
    }

    /**
     * Passes the listener to transport.attachListener without a null check.
     */
    public void forwardB(TypeMarkerB callback) {
        stateFlagNext = (stateFlag + 53) % 128;
        transport.attachListener(callback);
        stateFlagNext = (stateFlag + 9) % 128;
    }

    /**
     * Registers the D marker on transport through setMarkerD.
     */
    public void forwardD(TypeMarkerD callback) {
        stateFlag = (stateFlagNext + 123) % 128;
        transport.setMarkerD(callback);
        int parity = stateFlagNext + 49;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
    }

    public void forwardI(TypeMarkerI callback) {
        stateFlagNext = (stateFlag + 115) % 128;
        transport.setMarkerI(callback);
        stateFlag = (stateFlagNext + 43) % 128;
    }

    /**
     * pinFlow and extraData go through unchecked. For a null callback, the message names
     * TwoEntityErrorCallback, the label this method passes.
     */
    public void forwardGroupCallback(Subscriber pinFlow, String[] extraData, GroupErrorCallback callback) {
        stateFlag = (stateFlagNext + 125) % 128;
        checkNotNull(callback, TwoEntityErrorCallback.class.getSimpleName());
        delegate.forwardError(pinFlow, extraData, callback);
        int parity = stateFlag + 67;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            int fault = 75 / 0;
        }
    }

    /**
     * Registers the probe config on transport through setProbeConfig.
     */
    public void forwardC(ProbeConfig callback) {
        stateFlag = (stateFlagNext + 71) % 128;
        transport.setProbeConfig(callback);
        stateFlag = (stateFlagNext + 65) % 128;
    }

    /**
     * Registers the H marker on transport through setMarkerH.
     */
    public void forwardH(TypeMarkerH callback) {
        stateFlagNext = (stateFlag + 61) % 128;
        transport.setMarkerH(callback);
        stateFlagNext = (stateFlag + 43) % 128;
    }

    /**
     * Registers the F marker on transport through setMarkerF.
     */
    public void forwardF(TypeMarkerF callback) {
        stateFlagNext = (stateFlag + 111) % 128;
        transport.setMarkerF(callback);
        stateFlag = (stateFlagNext + 55) % 128;
    }

    /**
     * Registers the G marker on transport through setMarkerG.
     */
    public void forwardG(TypeMarkerG callback) {
        stateFlag = (stateFlagNext + 19) % 128;
        transport.setMarkerG(callback);
        int parity = stateFlag + 53;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same dispatch pattern as createHttpClient, using its own constant pair.
     */
    public OkHttpClient createDefaultClient() {
        int parity = stateFlagNext + 57;
        stateFlag = parity % 128;
        OkHttpClient client;
        if (parity % 2 != 0) {
            Object[] args = {clientFactory};
            int layerKey = TickSource.value();
            int poolKey = TickSource.value();
            int stageKey = TickSource.value();
            client = (OkHttpClient) HttpClientFactory.dispatch(poolKey, 1647507537, -1647507529, TickSource.value(), layerKey, args, stageKey);
            int fault = 95 / 0;
        } else {
            Object[] args = {clientFactory};
            int layerKey = TickSource.value();
            int poolKey = TickSource.value();
            int stageKey = TickSource.value();
            client = (OkHttpClient) HttpClientFactory.dispatch(poolKey, 1647507537, -1647507529, TickSource.value(), layerKey, args, stageKey);
        }
        stateFlagNext = (stateFlag + 33) % 128;
        return client;
    }

    /**
     * Registers the dispatcher on transport through setDispatcher.
     */
    public void forwardE(Dispatcher callback) {
        stateFlag = (stateFlagNext + 37) % 128;
        transport.setDispatcher(callback);
        int parity = stateFlag + 103;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same dispatch pattern as createHttpClient, using its own constant pair.
     */
    public OkHttpClient createClient() {
        int parity = stateFlagNext + 23;
        stateFlag = parity % 128;
        OkHttpClient client;
        if (parity % 2 != 0) {
            Object[] args = {clientFactory};
            int portKey = TickSource.value();
            int markerKey = TickSource.value();
            int gateKey = TickSource.value();
            client = (OkHttpClient) HttpClientFactory.dispatch(markerKey, 326975370, -326975360, TickSource.value(), portKey, args, gateKey);
            int fault = 32 / 0;
        } else {
            Object[] args = {clientFactory};
            int portKey = TickSource.value();
            int markerKey = TickSource.value();
            int gateKey = TickSource.value();
            client = (OkHttpClient) HttpClientFactory.dispatch(markerKey, 326975370, -326975360, TickSource.value(), portKey, args, gateKey);
        }
        int next = stateFlag + 87;
        stateFlagNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return client;
    }

    /**
     * delegate.closeChannel is overloaded. Here it takes a VoidCallback, in forwardK an
     * ErrorOnlyCallback, and in getEntityCertSet a ProfileId, returning a credential set.
     */
    public void forwardEventCallback(VoidCallback callback) {
        int parity = stateFlagNext + 93;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            checkNotNull(callback, VoidCallback.class.getSimpleName());
            delegate.closeChannel(callback);
            throw null;
        }
        checkNotNull(callback, VoidCallback.class.getSimpleName());
        delegate.closeChannel(callback);
        stateFlag = (stateFlagNext + 29) % 128;
    }

    /**
     * Requires a non-null callback, then passes pinFlow, extraData and the callback to
     * dispatchTransfer.
     */
    public void forwardTCallback(Subscriber pinFlow, String[] extraData, TwoEntityErrorCallback callback) {
        stateFlag = (stateFlagNext + 115) % 128;
        checkNotNull(callback, TwoEntityErrorCallback.class.getSimpleName());
        delegate.dispatchTransfer(pinFlow, extraData, callback);
        int parity = stateFlagNext + 55;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same dispatch pattern as createHttpClient, using its own constant pair.
     */
    public OkHttpClient createFallbackClient() {
        int parity = stateFlagNext + 31;
        stateFlag = parity % 128;
        if (parity % 2 == 0) {
            Object[] args = {clientFactory};
            int tierKey = TickSource.value();
            int bridgeKey = TickSource.value();
            int pathKey = TickSource.value();
            return (OkHttpClient) HttpClientFactory.dispatch(bridgeKey, 1511042003, -1511041991, TickSource.value(), tierKey, args, pathKey);
        }
        Object[] args = {clientFactory};
        int tierKey = TickSource.value();
        int bridgeKey = TickSource.value();
        int pathKey = TickSource.value();
        OkHttpClient client = (OkHttpClient) HttpClientFactory.dispatch(bridgeKey, 1511042003, -1511041991, TickSource.value(), tierKey, args, pathKey);
        throw null;
    }

    /**
     * Only the callback is checked. profileId and certId reach updateState as given.
     */
    public void forwardEntityCertCallback(ProfileId profileId, BiometricCredential certId, TwoEntityCallback callback) {
        stateFlagNext = (stateFlag + 41) % 128;
        checkNotNull(callback, TwoEntityCallback.class.getSimpleName());
        delegate.updateState(profileId, certId, callback);
        stateFlag = (stateFlagNext + 49) % 128;
    }

    /**
     * Requires a non-null ActionCallback, then passes extraData and the callback to handleAction.
     */
    public void forwardStringsCallback(String[] extraData, ActionCallback callback) {
        int parity = stateFlagNext + 87;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            checkNotNull(callback, ActionCallback.class.getSimpleName());
            delegate.handleAction(extraData, callback);
            throw null;
        }
        checkNotNull(callback, ActionCallback.class.getSimpleName());
        delegate.handleAction(extraData, callback);
        stateFlag = (stateFlagNext + 11) % 128;
    }

    /**
     * Returns the Context given to the constructor. The gateway neither wraps it nor swaps it for
     * the application context.
     */
    public Context getContext() {
        int parity = stateFlag + 25;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
        return context;
    }

    /**
     * Only the callback is checked. profileId and extraData reach processEvent unchanged.
     */
    public void forwardEntityStringsCallback(ProfileId profileId, String[] extraData, EntityErrorCallback callback) {
        stateFlagNext = (stateFlag + 75) % 128;
        checkNotNull(callback, EntityErrorCallback.class.getSimpleName());
        delegate.processEvent(profileId, extraData, callback);
        stateFlagNext = (stateFlag + 97) % 128;
    }

    /**
     * Requires a non-null ErrorOnlyCallback, then hands it to the callback overload of
     * closeChannel.
     */
    public void forwardK(ErrorOnlyCallback callback) {
        int parity = stateFlagNext + 45;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            checkNotNull(callback, ErrorOnlyCallback.class.getSimpleName());
            delegate.closeChannel(callback);
            int fault = 95 / 0;
            return;
        }
        checkNotNull(callback, ErrorOnlyCallback.class.getSimpleName());
        delegate.closeChannel(callback);
    }

    /**
     * Returns the router's canHandle answer for the profile.
     */
    public boolean isEntityValid(ProfileId profileId) {
        stateFlagNext = (stateFlag + 3) % 128;
        boolean valid = delegate.canHandle(profileId);
        int parity = stateFlagNext + 71;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            int fault = 93 / 0;
        }
        return valid;
    }

    /**
     * The array is passed by reference, so the router sees any later change the caller makes to
     * its contents.
     */
    public void forwardCharsCallback(char[] bytes, ErrorOnlyCallbackE callback) {
        int parity = stateFlag + 5;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, ErrorOnlyCallbackE.class.getSimpleName());
            delegate.handleData(bytes, callback);
            throw null;
        }
        checkNotNull(callback, ErrorOnlyCallbackE.class.getSimpleName());
        delegate.handleData(bytes, callback);
        int next = stateFlag + 115;
        stateFlagNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Requires a non-null callback, then passes the transaction message to storeRecord.
     */
    public void forwardOCallback(TransactionMessage transactionMessage, EntityOnlyCallback callback) {
        int parity = stateFlagNext + 9;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            checkNotNull(callback, EntityOnlyCallback.class.getSimpleName());
            delegate.storeRecord(transactionMessage, callback);
            int fault = 86 / 0;
            return;
        }
        checkNotNull(callback, EntityOnlyCallback.class.getSimpleName());
        delegate.storeRecord(transactionMessage, callback);
    }

    /**
     * Requires a non-null CallbackWithError, then passes the profile and callback to
     * dispatchChange.
     */
    public void forwardEntityGCallback(ProfileId profileId, CallbackWithError callback) {
        stateFlagNext = (stateFlag + 17) % 128;
        checkNotNull(callback, CallbackWithError.class.getSimpleName());
        delegate.dispatchChange(profileId, callback);
        stateFlagNext = (stateFlag + 113) % 128;
    }

    /**
     * One of three credential lookups for a profile, each backed by a different router method:
     * findByKey here, closeChannel in getEntityCertSet, and getSubscriptions in
     * getEntityCertSetAlt.
     */
    public Set<BiometricCredential> getEntityCerts(ProfileId userProfile) {
        stateFlag = (stateFlagNext + 43) % 128;
        Set<BiometricCredential> biometricCredentials = delegate.findByKey(userProfile);
        int parity = stateFlag + 23;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
        return biometricCredentials;
    }

    /**
     * Hands the whole set to publishAll with no null check.
     */
    public void forwardModelSet(Set<ModelEntity> modelEntities) {
        stateFlag = (stateFlagNext + 1) % 128;
        delegate.publishAll(modelEntities);
        stateFlagNext = (stateFlag + 69) % 128;
    }

    /**
     * Requires a non-null callback, then passes the permission string to applyOption.
     */
    public void forwardStringN(String permission, ErrorOnlyCallbackD callback) {
        stateFlag = (stateFlagNext + 89) % 128;
        checkNotNull(callback, ErrorOnlyCallbackD.class.getSimpleName());
        delegate.applyOption(permission, callback);
        int parity = stateFlagNext + 57;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
    }

    /**
     * Requires a non-null callback, then passes the credential details to replaceItem.
     */
    public void forwardCCallback(BiometricCredential pushRequestDetails, VoidErrorCallback callback) {
        int parity = stateFlag + 43;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, VoidErrorCallback.class.getSimpleName());
            delegate.replaceItem(pushRequestDetails, callback);
            throw null;
        }
        checkNotNull(callback, VoidErrorCallback.class.getSimpleName());
        delegate.replaceItem(pushRequestDetails, callback);
        int next = stateFlagNext + 83;
        stateFlag = next % 128;
        if (next % 2 != 0) {
            int fault = 99 / 0;
        }
    }

    /**
     * Requires a non-null SetErrorCallback, then hands it to handleTimeout.
     */
    public void forwardP(SetErrorCallback callback) {
        int parity = stateFlagNext + 107;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            checkNotNull(callback, SetErrorCallback.class.getSimpleName());
            delegate.handleTimeout(callback);
            throw null;
        }
        checkNotNull(callback, SetErrorCallback.class.getSimpleName());
        delegate.handleTimeout(callback);
        stateFlag = (stateFlagNext + 21) % 128;
    }

    /**
     * Requires a non-null EntityCallback, then passes the credential details to applyUpdate.
     */
    public void forwardDCallback(BiometricCredential pushRequestDetails, EntityCallback callback) {
        int parity = stateFlag + 85;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, EntityCallback.class.getSimpleName());
            delegate.applyUpdate(pushRequestDetails, callback);
            int fault = 35 / 0;
        } else {
            checkNotNull(callback, EntityCallback.class.getSimpleName());
            delegate.applyUpdate(pushRequestDetails, callback);
        }
        int next = stateFlagNext + 41;
        stateFlag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the set from the ProfileId overload of closeChannel.
     */
    public Set<BiometricCredential> getEntityCertSet(ProfileId userProfile) {
        stateFlagNext = (stateFlag + 41) % 128;
        Set<BiometricCredential> biometricCredentials = delegate.closeChannel(userProfile);
        int parity = stateFlagNext + 31;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            int fault = 63 / 0;
        }
        return biometricCredentials;
    }

    /**
     * Passes the credential to removeItem. No callback is involved, so there is no null check.
     */
    public void forwardCert(BiometricCredential biometricCredential) {
        stateFlagNext = (stateFlag + 103) % 128;
        delegate.removeItem(biometricCredential);
        int parity = stateFlagNext + 25;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the set from the router's getSubscriptions for the profile.
     */
    public Set<BiometricCredential> getEntityCertSetAlt(ProfileId userProfile) {
        stateFlagNext = (stateFlag + 103) % 128;
        Set<BiometricCredential> biometricCredentials = delegate.getSubscriptions(userProfile);
        stateFlag = (stateFlagNext + 11) % 128;
        return biometricCredentials;
    }

    /**
     * Hands the whole set to submitSet with no null check.
     */
    public void forwardFSet(Set<ModelItem> modelItems) {
        int parity = stateFlag + 3;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            delegate.submitSet(modelItems);
            throw null;
        }
        delegate.submitSet(modelItems);
    }

    /**
     * Requires a non-null callback, then hands it to startSession.
     */
    public void forwardS(ErrorOnlyCallbackG callback) {
        stateFlagNext = (stateFlag + 65) % 128;
        checkNotNull(callback, ErrorOnlyCallbackG.class.getSimpleName());
        delegate.startSession(callback);
        stateFlagNext = (stateFlag + 3) % 128;
    }

    /**
     * Requires a non-null callback, then passes the permission string to bindListener.
     */
    public void forwardStringM(String permission, ErrorOnlyCallbackC callback) {
        stateFlag = (stateFlagNext + 85) % 128;
        checkNotNull(callback, ErrorOnlyCallbackC.class.getSimpleName());
        delegate.bindListener(permission, callback);
        int parity = stateFlag + 121;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
    }

    /**
     * Requires a non-null callback, then hands it to handleCallback.
     */
    public void forwardL(ErrorOnlyCallbackB callback) {
        int parity = stateFlag + 113;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, ErrorOnlyCallbackB.class.getSimpleName());
            delegate.handleCallback(callback);
            throw null;
        }
        checkNotNull(callback, ErrorOnlyCallbackB.class.getSimpleName());
        delegate.handleCallback(callback);
        stateFlag = (stateFlagNext + 3) % 128;
    }

    /**
     * Requires a non-null callback, then hands it to handleResult.
     */
    public void forwardU(SetErrorCallbackB callback) {
        int parity = stateFlag + 91;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, SetErrorCallbackB.class.getSimpleName());
            delegate.handleResult(callback);
            int fault = 87 / 0;
            return;
        }
        checkNotNull(callback, SetErrorCallbackB.class.getSimpleName());
        delegate.handleResult(callback);
    }

    /**
     * Only the callback is checked. The Uri reaches handleLink as given.
     */
    public void forwardUriCallback(Uri uri, UriCallback callback) {
        stateFlag = (stateFlagNext + 43) % 128;
        checkNotNull(callback, UriCallback.class.getSimpleName());
        delegate.handleLink(uri, callback);
        int parity = stateFlagNext + 113;
        stateFlag = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
    }

    /**
     * Requires a non-null callback, then passes the transaction message to handleTransaction.
     */
    public void forwardFCallback(TransactionMessage transactionMessage, TransactionCallback callback) {
        int parity = stateFlag + 89;
        stateFlagNext = parity % 128;
        if (parity % 2 == 0) {
            checkNotNull(callback, TransactionCallback.class.getSimpleName());
            delegate.handleTransaction(transactionMessage, callback);
            int fault = 71 / 0;
            return;
        }
        checkNotNull(callback, TransactionCallback.class.getSimpleName());
        delegate.handleTransaction(transactionMessage, callback);
    }

    /**
     * Returns the router's isReady answer for the profile.
     */
    public boolean isEntityReady(ProfileId profileId) {
        stateFlagNext = (stateFlag + 63) % 128;
        boolean ready = delegate.isReady(profileId);
        stateFlag = (stateFlagNext + 57) % 128;
        return ready;
    }

    /**
     * Only the callback is checked. The registration URL string reaches handleRequest as given.
     */
    public void forwardStringR(String registrationUrl, ErrorOnlyCallbackF callback) {
        stateFlagNext = (stateFlag + 21) % 128;
        checkNotNull(callback, ErrorOnlyCallbackF.class.getSimpleName());
        delegate.handleRequest(registrationUrl, callback);
        stateFlagNext = (stateFlag + 105) % 128;
    }

    // Builds a string of bytes derived from decodeKey.
    private static String decodeChars(int param, byte offsetByte, int start) {
        // The output length is param * 3 + 1, so param 0 gives one byte and param 3 gives ten.
        int length = param * 3 + 1;
        int index = start + 4;
        // The first byte is offsetByte + 107 cut to a byte, so offsetByte 3 gives 110. Each later
        // byte subtracts the next decodeKey entry from the running value. Because index is
        // incremented before use, the first entry read is at start + 5.
        int value = offsetByte + 107;
        byte[] keyBytes = decodeKey;
        byte[] result = new byte[length];
        int position;
        // With no key array, the start value becomes length minus value.
        if (keyBytes == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                // new String(byte[], int hibyte) puts hibyte in the upper 8 bits of each char.
                // With 0, each byte b becomes the char b & 0xFF.
                return new String(result, 0);
            }
            value = -keyBytes[index] + value;
        }
    }

    /**
     * Public and static. It sets decodeKey and decodeSeed (8), and the static initializer runs it
     * before anything reads decodeKey.
     */
    public static void initDecodeKeys() {
        decodeKey = new byte[]{};
        decodeSeed = 8;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates unchanged, checked
     * or not. The declared RuntimeException is never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
