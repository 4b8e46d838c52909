/*
 * Implements a set of callback, messaging, cipher and serialization interfaces in one class, and
 * each method casts the `delegate` field to the type that role needs and forwards the call to it.
 * The caller picks `kind` and `delegate` together, and the methods that switch on `kind` assume
 * the delegate has the matching type. The GMAC methods form one pipeline over a `GcmEngine`:
 * `init` with IV parameters first, then byte or array `update` calls that feed associated data,
 * then `doFinal` for the tag. The protobuf helpers write tags and varints to a `ProtoSink`, and
 * `collectAttributes` merges attribute providers into one sorted map. The SDK and okhttp callbacks
 * turn errors or HTTP responses into a `Result2` and pass it to a `ResultCallback` delegate.
 */
package app.dispatch2;

import zip.ErrorCallback;

import observers.ForwardingObserver;

import combining.CombineState;

import bridge.AppToWebResult;
import bridge.ErrorHandler;
import bridge.ResultCallback;

import cryptoparams.AeadParams;
import cryptoparams.AsymmetricKey;
import cryptoparams.CurveDomain;
import cryptoparams.GetUserProfileUseCase;
import cryptoparams.IvParams;
import cryptoparams.SecretKeyParams;

import fragment.DialogFragment;
import fragments.FragmentCoordinator;
import fragments.FragmentRegistry;
import fragments.FragmentStoreAccess;
import fragments.HostedFragment;
import fragments.LaunchedFragment;

import rendering.Observable;
import rendering.RenderState;

import results.Failure;
import results.Result2;
import results.ResultCompanion;
import kotlin.Unit;

import maps.MapConversions;

import dart.CallbackHolder;

import lists.AttributeMap;
import lists.ListCursor;

import app.enrichment.AttributeProvider;
import app.enrichment.EnrichmentAttribute;

import app.flutter.ErrorCode;

import app.rum.CallMonitor;

import app.log.DebugLog;

import streams.AuthTypeMapper;

import app.errors.ErrorBody;

import gcm.GcmEngine;

import util.IntMixer;
import util.Preconditions;

import messaging.BinaryMessenger;
import messaging.Consumer;
import messaging.ErrorStrings;
import messaging.IntScrambler;
import messaging.Listener;
import messaging.MessagingSetup;
import messaging.ReplyCallback;

import google.play.ProfileInstallerHelper;

import sso.SignOnResult;

import app.rx.CompletableObserver;
import reactive.MaybeSink;
import reactive.SingleSink;

import app.rx.Subscription;

import app.rx.SubscriptionHelper;

import io.reactivex.rxjava3.functions.Function;

import arrays.ArrayCombiner;

import crypto.CipherParams;
import crypto.KeyReader;
import crypto.MacAlgorithm;
import crypto.PaddingException;

import callback.AppToWebSsoCallback;
import callback.CallbackWithError;
import callback.ErrorOnlyCallbackG;

import activityresult.ActivityOutcome;
import activityresult.ActivityResultListener;

import common.Shared;

import links.LinkReceiver;

import proto.ProtoSink;

import encoding.FieldEncoding;

import setup.Configuration;

import tracking.Tracker;

import session.SessionInformationSupplier;

import storage.Storage;

import delegation.DelegateTarget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleOwner;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode5;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;
import com.mirovel.mobile.sdk.android.handlers.error.RequestErrorHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.internal.u37bu1c3;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import nl.cz.app.MainActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

// Shared callback implementation; {@code kind} selects the role played by {@code delegate}.
public final class DelegatingHandler implements SingleSink, IntScrambler, MaybeSink, Function, MacAlgorithm, CallbackWithError, AppToWebSsoCallback, ErrorOnlyCallbackG, Callback, KeyReader, H_2, ActivityResultListener, Observable, BinaryMessenger {

   /**
    * Static holder for one shared handler. Because it is volatile, a write on one thread is
    * visible to reads on other threads without extra locking.
    */
   public static volatile DelegatingHandler instance;
   /**
    * Fixed at construction. The shown constructors set 0, 14, 21, 22 or a value the caller passes
    * in. The switch-based methods give 1, 4 and 10 their own branches and send every other value
    * to the default branch.
    */
   public final int kind;
   /**
    * Each method casts this to its own expected type at call time. A delegate whose type does not
    * match the method called fails there with ClassCastException, not when the handler is built.
    */
   public Object delegate;

   /**
    * Leaves `delegate` null, so every forwarding method throws NullPointerException until the
    * caller assigns `delegate`.
    */
   public DelegatingHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public void onValue(Object v) {
      // Kind 1 drops the value and signals completion to the CompletableObserver delegate. Every other kind
      // passes the value unchanged to the forwarding observer's downstream.
      switch (this.kind) {
         case 1:
            ((CompletableObserver)this.delegate).onComplete();
            return;
         default:
            ((ForwardingObserver)this.delegate).downstream.onValue(v);
            return;
      }
   }

   /**
    * Wraps the single input in a one-element array, because both combiner types take an `Object[]`
    * of source values even when there is only one source.
    */
   @Override
   public Object apply(Object v) {
      switch (this.kind) {
         // Kind 4 treats the delegate as combine-latest style state and uses its combiner.
         case 4:
            {
               Object combined = ((CombineState)this.delegate).combiner.apply(new Object[]{v});
               // Rejecting null right here raises the NullPointerException with this message at
               // the source, instead of passing null into the downstream.
               Objects.requireNonNull(combined, "The combiner returned a null value");
               return combined;
            }
         default:
            {
               // Every other kind reads the `zipper` field through an `ErrorCallback` cast and
               // applies it as an `ArrayCombiner`.
               Object zipped = ((ArrayCombiner)((ErrorCallback)this.delegate).zipper).apply(new Object[]{v});
               Objects.requireNonNull(zipped, "The zipper returned a null value");
               return zipped;
            }
      }
   }

   /**
    * Passes straight through to the `CallbackHolder` delegate.
    */
   @Override
   public ProfileInstallerHelper makeChannelHandle(Listener listener) {
      return ((CallbackHolder)this.delegate).makeChannelHandle(listener);
   }

   /**
    * Called when a listener subscribes to the link event stream. It installs a receiver that
    * writes to `events`, then replays the launch intent once so a link that started the activity
    * is not lost.
    */
   @Override
   public void onListen(ReplyCallback events) {
      int launchFlags = MainActivity.launchFlags;
      MainActivity activity = (MainActivity)this.delegate;
      // The receiver goes into a static shared slot. `onCancel` clears it, so only the most recent
      // subscription gets events.
      Shared.receiver = new LinkReceiver(events, 0);
      // Replays only when the launch intent carries a data URI. A plain launch with no link sends
      // nothing.
      if (activity.getIntent().getData() != null) {
         Context applicationContext = activity.getApplicationContext();
         Preconditions.checkNotNullValue(applicationContext, "getApplicationContext(...)");
         Intent intent = activity.getIntent();
         Preconditions.checkNotNullValue(intent, "getIntent(...)");
         // Reads the shared static again and null-checks it, because `onCancel` can set it to
         // null. The event is dropped in that case.
         LinkReceiver receiver = Shared.receiver;
         if (receiver != null) {
            receiver.onReceive(applicationContext, intent);
         }
      }
   }

   /**
    * Forwards with the reply consumer, so a response from the other side reaches `reply`.
    */
   @Override
   public void sendMessage(String channel, ByteBuffer message, Consumer reply) {
      ((CallbackHolder)this.delegate).sendMessage(channel, message, reply);
   }

   /**
    * Produces the GMAC tag through the engine.
    */
   @Override
   public int doFinal(byte[] out, int outOff) {
      try {
         return ((GcmEngine)this.delegate).doFinal(out, 0);
      } catch (PaddingException invalidCipherText) {
         // The padding failure is rethrown as an unchecked IllegalStateException that carries only
         // the original's string form, not the exception as a cause.
         throw new IllegalStateException(invalidCipherText.toString());
      }
   }

   /**
    * Delivers an activity result to the fragment that launched the request. `pollLast` takes the
    * most recently launched record, so results are matched last-in first-out.
    */
   @Override
   public void onResult(Object pair) {
      ActivityOutcome outcome = (ActivityOutcome)pair;
      FragmentCoordinator coordinator = (FragmentCoordinator)this.delegate;
      LaunchedFragment launched = (LaunchedFragment)coordinator.launchedFragments.pollLast();
      // An empty launch queue means nothing is waiting for a result. The result is logged and
      // dropped.
      if (launched == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
      } else {
         // Looks up the fragment by its `who` id in the coordinator's store.
         FragmentRegistry registry = FragmentStoreAccess.storeOf(coordinator);
         String who = launched.who;
         HostedFragment fragment = registry.findActiveFragment(who);
         // The record has already been removed at this point, so a result for a fragment that is
         // no longer active is dropped after the warning.
         if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
         } else {
            int resultCode = outcome.resultCode;
            // Passes the request code saved at launch, together with the result code and data from
            // the outcome.
            fragment.dispatchActivityResult(launched.requestCode, resultCode, outcome.data);
         }
      }
   }

   @Override
   public void clearListener() {
      ((RenderState)this.delegate).listener = null;
   }

   /**
    * Intentionally empty: starting needs no action in this role.
    */
   @Override
   public void onStart() {
   }

   /**
    * Appends to the underlying block cipher's name. For example, an engine over a cipher named AES
    * reports AES-GMAC.
    */
   @Override
   public String getAlgorithmName() {
      return ((GcmEngine)this.delegate).cipher.getAlgorithmName() + "-GMAC";
   }

   /**
    * 16 bytes, which is the 128-bit tag length that `init` passes into `AeadParams`.
    */
   @Override
   public int getMacSize() {
      return 16;
   }

   /**
    * Delegates to the three-argument `setStreamHandler` with a null third argument.
    */
   @Override
   public void setMessageHandler(String channel, ErrorStrings handler) {
      ((CallbackHolder)this.delegate).setStreamHandler(channel, handler, null);
   }

   @Override
   public void setStreamHandler(String channel, ErrorStrings handler, ProfileInstallerHelper onListen) {
      ((CallbackHolder)this.delegate).setStreamHandler(channel, handler, onListen);
   }

   /**
    * GMAC is GCM with no plaintext: all authenticated input arrives later through `update` as
    * associated data, and `doFinal` emits only the tag.
    */
   @Override
   public void init(CipherParams params) {
      if (params instanceof IvParams) {
         IvParams ivParams = (IvParams)params;
         byte[] iv = ivParams.iv;
         // The wrapped parameters must be a `SecretKeyParams`. Any other wrapped type fails this
         // cast with ClassCastException.
         SecretKeyParams key = (SecretKeyParams)ivParams.parameters;
         // 128 sets the tag size in bits, and the null last argument means no initial associated
         // text.
         AeadParams aeadParams = new AeadParams(key, 128, iv, null);
         ((GcmEngine)this.delegate).init(true, aeadParams);
      } else {
         throw new IllegalArgumentException("GMAC requires ParametersWithIV");
      }
   }

   /**
    * Sends with no reply consumer, so the caller gets no response.
    */
   @Override
   public void sendBinary(String channel, ByteBuffer message) {
      ((CallbackHolder)this.delegate).sendMessage(channel, message, null);
   }

   /**
    * Reads an elliptic-curve public point from the stream. The first byte selects the encoding and
    * so the length of the rest.
    */
   @Override
   public AsymmetricKey readKey(ByteArrayInputStream stream) throws IOException {
      int encodingByte = stream.read();
      // A leading zero is the point-at-infinity encoding in SEC 1 and is rejected as a key.
      if (encodingByte == 0) {
         throw new IOException("Sender's public key invalid.");
      } else {
         CurveDomain domain = (CurveDomain)this.delegate;
         byte[] encoded;
         // Prefixes 2 and 3 are compressed points: one prefix byte plus one field element. For a
         // 256-bit field that is (256+7)/8 + 1 = 33 bytes.
         if (encodingByte != 2 && encodingByte != 3) {
            // Prefixes 4, 6 and 7 carry both coordinates: for a 256-bit field, 32*2 + 1 = 65
            // bytes.
            if (encodingByte != 4 && encodingByte != 6 && encodingByte != 7) {
               // Any other prefix is reported in hex. For example, 5 gives "0x5". An empty stream
               // makes `read()` return -1, which lands here as "0x-1".
               throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(encodingByte, 16));
            }
            encoded = new byte[(domain.curve.fieldSize() + 7) / 8 * 2 + 1];
         } else {
            encoded = new byte[(domain.curve.fieldSize() + 7) / 8 + 1];
         }

         // Puts the prefix back at index 0 so `decodePoint` gets the complete encoding.
         encoded[0] = (byte)encodingByte;
         // Fills bytes 1 onward, exactly `length - 1` of them, starting after the prefix.
         AuthTypeMapper.readFully(stream, encoded, 1, encoded.length - 1);
         return new GetUserProfileUseCase(domain.curve.decodePoint(encoded), domain);
      }
   }

   @Override
   public void setListener(io.flutter.embedding.engine.renderer.i_2 listener) {
      ((RenderState)this.delegate).listener = listener;
   }

   /**
    * Merges the attributes of every provider into one map keyed by attribute key. Providers are
    * walked in list order and each provider's attributes in their own order, so on a key clash the
    * later attribute wins.
    */
   public TreeMap collectAttributes() {
      // The TreeMap returns the keys in sorted order whatever the insertion order was. With
      // natural ordering it needs comparable, non-null keys.
      TreeMap buffer = new TreeMap();
      ListIterator providers = ((AttributeMap)this.delegate).listIterator(0);

      while (((ListCursor) providers).hasNext()) {
         ListIterator attributes = ((AttributeProvider)((ListCursor) providers).next()).buildAttributes().listIterator(0);

         while (((ListCursor) attributes).hasNext()) {
            EnrichmentAttribute attribute = (EnrichmentAttribute) ((ListCursor) attributes).next();
            // On a duplicate, for example provider A and then provider B both supplying key x, the
            // debug log names both entries and B's entry replaces A's.
            if (buffer.containsKey((Object)attribute.key)) {
               Object previousValue = buffer.get((Object)attribute.key);
               DebugLog.debug("dtxEnrichment", "attribute aggregation: overriding existing attribute " + previousValue + " with " + attribute);
            }

            buffer.put(attribute.key, attribute);
         }
      }

      return buffer;
   }

   /**
    * Checks the owner only when it is non-null. A null owner or a fragment that is not showing a
    * dialog returns without effect.
    */
   @Override
   public void n(Object owner) {
      if ((LifecycleOwner)owner != null) {
         DialogFragment dialogFragment = (DialogFragment)this.delegate;
         if (dialogFragment.showsDialog) {
            throw new IllegalStateException("Fragment " + dialogFragment
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
         }
      }
   }

   public void writeBytes(ByteString value) {
      // Rejects null before touching the sink, so nothing is written for a null value.
      Preconditions.checkNotNullParameter(value, "value");
      ProtoSink sink = (ProtoSink)this.delegate;
      sink.write(value);
   }

   /**
    * Ends the stream that `onListen` started. Later link deliveries see a null receiver and skip
    * delivery.
    */
   @Override
   public void onCancel() {
      Shared.receiver = null;
   }

   /**
    * Unlike `onValue` and `onError(Throwable)`, this method does not switch on `kind` and always
    * treats the delegate as a `ForwardingObserver`.
    */
   @Override
   public void onComplete() {
      ((ForwardingObserver)this.delegate).downstream.onComplete();
   }

   // Advances the SDK-internal state kept in a reflected static field, then reports the error.
   @Override
   public void onError(RequestErrorHandler error) {
      try {
         Preconditions.checkNotNullParameter(error, "error");
         ResultCompanion companion = Result2.companion;
         // Gets a reflected static field from the cache by a fixed id.
         Object fieldHandle = ReflectionCache.lookup(1481594967);
         // On a cache miss, `ReflectionCache.resolve` supplies the handle. It gets a name produced
         // by `decodeString` into the one-element out array, together with values computed from
         // platform calls.
         if (fieldHandle == null) {
            int start = 525 - (ViewConfiguration.getTapTimeout() >> 16);
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
            char key = (char) (21845 - MotionEvent.axisFromString(""));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            RequestErrorHandler.decodeString(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         // The field holds a two-slot state: slot 0 is an int[1] and slot 1 is an long[1] stamp,
         // as the new states built below show.
         Object[] state = (Object[]) ((Field) fieldHandle).get(null);
         Class intType = int.class;
         long now;
         Object[] nextState;
         checkState: {
            // A fresh state is derived locally only when a state exists and its stamp is later
            // than the value returned by the reflected method in `u37bu1c3`.
            if (state != null) {
               long stored = ((long[]) state[1])[0];
               now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now) {
                  nextState = new Object[2];
                  nextState[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState[1] = stamp;
                  stamp[0] = ((long[]) state[1])[0];
                  // The new int comes from the error object's identity hash run through `IntMixer`
                  // and then a xorshift. Another error object therefore gives another value.
                  int identityHashCode = System.identityHashCode(error);
                  int inverted = ~identityHashCode;
                  int mixed = IntMixer.mix(~(identityHashCode | 0xca482fc4) | 0x24304020 | ~(inverted | 0xfdbfda7b), 521,
                          (0xec384a60 | identityHashCode) * 521
                          + ((~(inverted | 0xec384a60) | 0x35b7d03b) * -1042 - 1233681074), 1705246803);
                  // Shifts of 13, 17 (unsigned) and 5 are the classic 32-bit xorshift triple,
                  // applied to the mixed value.
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState;
               }
            }
            // With no state, or with a stamp that is not ahead, the new state comes from a static
            // method found by reflection by name and called with the int seed.
            try {
               Object[] seedArgs = {1705246803};
               short[] table = RequestErrorHandler.lookupShorts;
               byte tableByte = (byte) -table[2];
               Object[] className = new Object[1];
               RequestErrorHandler.decodeShortString((short) 259, (byte) 41, tableByte, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               short tableShort = (short) table[31];
               byte tableShortByte = (byte) tableShort;
               Object[] methodName = new Object[1];
               RequestErrorHandler.decodeShortString(tableShort, tableShortByte, (byte) (tableShortByte | 0x53), methodName);
               nextState = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               // A reflective call wraps the target's exception, so the cause is unwrapped and
               // rethrown and callers see the real failure.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // In this branch the base for advancing is the stamp that the fresh state carries.
            now = ((long[]) nextState[1])[0];
         }
         // The stored stamp always ends as base plus 4934. For example, a base of 1000 stores
         // 5934, and any stamp copied above is overwritten here.
         long advanced = now + 4934L;
         ((long[]) nextState[1])[0] = advanced;
         // The same cached-or-resolved field handle is used to write the new state back.
         Object fieldHandle2 = ReflectionCache.lookup(1481594967);
         if (fieldHandle2 == null) {
            int start = View.resolveSize(0, 0) + 525;
            int length = ExpandableListView.getPackedPositionType(0L) + 47;
            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            RequestErrorHandler.decodeString(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle2 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle2).set(null, nextState);
         // Repeats the same read, derive and advance steps on the field, this time keyed to the
         // error's code object and advancing by 4993.
         ErrorCode5 code = error.delegate;
         Object fieldHandle3 = ReflectionCache.lookup(1481594967);
         int offset = ErrorCode5.D1;
         if (fieldHandle3 == null) {
            int start = 525 - KeyEvent.keyCodeFromString("");
            int length = KeyEvent.getDeadChar(0, 0) + 47;
            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 21847);
            byte seed = (byte) (offset - 5);
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            ErrorCode5.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle3 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] state2 = (Object[]) ((Field) fieldHandle3).get(null);
         long now2;
         Object[] nextState2;
         checkState2: {
            if (state2 != null) {
               long stored = ((long[]) state2[1])[0];
               now2 = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now2) {
                  nextState2 = new Object[2];
                  nextState2[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState2[1] = stamp;
                  stamp[0] = ((long[]) state2[1])[0];
                  int identityHashCode = System.identityHashCode(code);
                  int inverted = ~identityHashCode;
                  int mixed = IntMixer.mix(~(inverted | 0x21e7e626) | 0x83475, 216,
                          (0xfff7efae | inverted) * -216 + (~(identityHashCode | 0x21e7e626) * 216 - 1230108685),
                          122955910);
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState2[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState2;
               }
            }
            try {
               Object[] seedArgs = {122955910};
               short[] table = ErrorCode5.E1;
               byte tableByte = (byte) -table[39];
               Object[] className = new Object[1];
               ErrorCode5.b(tableByte, (short) (tableByte | 0x101), (byte) 84, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               short tableShort = (short) table[31];
               Object[] methodName = new Object[1];
               ErrorCode5.b((byte) 43, tableShort, (byte) (0x2b | tableShort), methodName);
               nextState2 = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            now2 = ((long[]) nextState2[1])[0];
         }
         long advanced2 = now2 + 4993L;
         ((long[]) nextState2[1])[0] = advanced2;
         Object fieldHandle4 = ReflectionCache.lookup(1481594967);
         if (fieldHandle4 == null) {
            int start = 525 - Color.alpha(0);
            int length = 47 - KeyEvent.getDeadChar(0, 0);
            char key = (char) (-16755370 - Color.rgb(0, 0, 0));
            offset -= 5;
            byte seed = (byte) offset;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            ErrorCode5.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle4 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle4).set(null, nextState2);
         // Only after both state updates does the caller get a failure `Result2` built from the
         // code's numeric value `c` and the error message.
         String message = error.getMessage();
         int errorCode = code.c;
         Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(errorCode, message).toThrowable());
         Result2 result = new Result2(failure);
         ((ResultCallback) this.delegate).invoke(result);
      } catch (Throwable undeclared) {
         // Reflection can throw checked exceptions, and this rethrows them unchanged, without
         // wrapping, through a method that declares none.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // Reports the failure to call monitoring first, so it is recorded even when the null checks
      // below throw.
      CallMonitor.onCallFailure(call, e);
      try {
         Preconditions.checkNotNullParameter(call, "call");
         Preconditions.checkNotNullParameter(e, "e");
         ResultCallback callback = (ResultCallback)this.delegate;
         ResultCompanion companion = Result2.companion;
         ErrorCode errorType = ErrorCode.GENERIC_ERROR;
         // `String.valueOf` turns a null exception message into the text "null" rather than
         // passing null on.
         String message = String.valueOf(e.getMessage());
         // Network failures always use the fixed code 8046 in the error body, whatever the
         // exception type.
         Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(8046, message).toThrowable());
         callback.invoke(new Result2(failure));
         return;
      } catch (Throwable thrown) {
         String tag = CallMonitor.tag;
         throw thrown;
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         // Records the response for monitoring before any checks or body reading.
         CallMonitor.onCallResponse(call, response);
         int code;
         Throwable thrown;
         try {
            Preconditions.checkNotNullParameter(call, "call");
            Preconditions.checkNotNullParameter(response, "response");
            code = response.code();
         } catch (Throwable caught) {
            thrown = caught;
            String tag = CallMonitor.tag;
            throw thrown;
         }
         ResultCallback callback = (ResultCallback)this.delegate;
         try {
            // Status 400 and above becomes a failure built from the whole response object.
            if (code >= 400) {
               ResultCompanion companion = Result2.companion;
               ErrorCode errorType = ErrorCode.GENERIC_ERROR;
               Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(response).toThrowable());
               callback.invoke(new Result2(failure));
               return;
            }
            // Everything under 400 is delivered as a success value, including 3xx. For example, a
            // 304 arrives as success with `successful` false and `statusCode` 304.
            Map headers = MapConversions.toMap(response.headers());
            ResponseBody body = response.body();
            String bodyText;
            // A missing body is delivered as the empty string. `string()` reads the body to its
            // end, so it cannot be read a second time.
            if (body == null || (bodyText = body.string()) == null) {
               bodyText = "";
            }
            boolean successful = response.isSuccessful();
            long statusCode = response.code();
            ErrorHandler responseData = new ErrorHandler(headers, bodyText, successful, statusCode);
            callback.invoke(new Result2(responseData));
            return;
         } catch (Throwable caught) {
            thrown = caught;
         }
         String tag = CallMonitor.tag;
         throw thrown;
      } catch (Throwable undeclared) {
         // An IOException from reading the body leaves through here unchanged, even though the
         // method declares no checked exceptions.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void onSubscribe(Subscription disposable) {
      switch (this.kind) {
         // Kind 1 hands the disposable to the CompletableObserver. Other kinds store it on the forwarding observer
         // through setOnce.
         case 1:
            ((CompletableObserver)this.delegate).onSubscribe(disposable);
            return;
         default:
            SubscriptionHelper.setOnce((ForwardingObserver)this.delegate, disposable);
            return;
      }
   }

   @Override
   public void onSuccess() {
      // Kind 10 and every other kind do the same thing: they send a success carrying `Unit`.
      switch (this.kind) {
         case 10:
            {
               ResultCompanion companion = Result2.companion;
               Unit unit = Unit.INSTANCE;
               Result2 result = new Result2(unit);
               ((ResultCallback)this.delegate).invoke(result);
               return;
            }
         default:
            {
               ResultCompanion companion = Result2.companion;
               Unit unit = Unit.INSTANCE;
               Result2 result = new Result2(unit);
               ((ResultCallback)this.delegate).invoke(result);
               return;
            }
      }
   }

   /**
    * A protobuf field key puts the field number above the low 3 bits and the wire type in those 3
    * bits. For example, field 1 with encoding value 2 gives 8|2 = 10, written as the single byte
    * 0x0A.
    */
   public void writeTag(int fieldNumber, FieldEncoding fieldEncoding) {
      Preconditions.checkNotNullParameter(fieldEncoding, "fieldEncoding");
      int shifted = fieldNumber << 3;
      int encodingValue = fieldEncoding.value;
      this.writeVarint32(shifted | encodingValue);
   }

   // 7 bits per byte, high bit set on every byte except the last.
   public void writeVarint32(int v) {
      ProtoSink sink;
      do {
         // Stops when no bits remain above the low seven, writing that last group without the
         // continuation bit.
         if ((v & -128) == 0) {
            sink = (ProtoSink)this.delegate;
            sink.writeByte(v);
            return;
         }

         // For example, 300 is written as 0xAC, the low seven bits with the high bit set, and then
         // 0x02.
         int lowBits = (v & 127) | 128;
         sink = (ProtoSink)this.delegate;
         sink.writeByte(lowBits);
         // The unsigned shift lets negative values end. For example, -1 takes five bytes: four
         // 0xFF and a final 0x0F.
         v >>>= 7;
      } while(true);
   }

   /**
    * Same scheme for 64-bit values. A negative long needs ten bytes because its top bit sits in
    * the tenth 7-bit group.
    */
   public void writeVarint64(long v) {
      ProtoSink sink;
      do {
         long highBits = v & -128L;
         if (highBits == 0L) {
            sink = (ProtoSink)this.delegate;
            sink.writeByte((int)v);
            return;
         }

         // Truncating to int keeps the low seven bits unchanged, which is all this byte needs.
         int lowBits = (int)v;
         lowBits = (lowBits & 127) | 128;
         sink = (ProtoSink)this.delegate;
         sink.writeByte(lowBits);
         v >>>= 7;
      } while(true);
   }

   /**
    * Resets the engine, passing true to `GcmEngine.reset`.
    */
   @Override
   public void reset() {
      ((GcmEngine)this.delegate).reset(true);
   }

   /**
    * Buffers associated data one byte at a time and hashes it one 16-byte block at a time, in the
    * engine's GHASH state.
    */
   @Override
   public void update(byte value) {
      GcmEngine engine = (GcmEngine)this.delegate;
      // The engine's status check runs before each byte is buffered.
      engine.checkStatus();
      byte[] aadBuffer = engine.aadBuffer;
      int position = engine.aadPosition;
      aadBuffer[position] = value;
      position += 1;
      engine.aadPosition = position;
      // After 16 single-byte updates the full block is XORed into the running hash, which is then
      // multiplied by H. The position drops back to 0 and the count grows by 16. A partial block
      // waits in the buffer.
      if (position == 16) {
         byte[] aadHash = engine.aadHash;
         Shared.xor(aadHash, aadBuffer);
         engine.multiplier.multiplyH(aadHash);
         engine.aadPosition = 0;
         engine.aadCount += 16L;
      }

   }

   /**
    * General form: the caller must pass a delegate that matches `kind`.
    */
   public DelegatingHandler(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Kind 22 is the attribute-aggregation role. `collectAttributes` later reads this delegate as
    * an `AttributeMap`.
    */
   public DelegatingHandler(AttributeMap suppliers) {
      this.kind = 22;
      Preconditions.checkNotNullParameter(suppliers, "suppliers");
      this.delegate = suppliers;
   }

   /**
    * Kind 0 starts with an empty `HashSet` as its delegate.
    */
   public DelegatingHandler() {
      this.kind = 0;
      this.delegate = new HashSet<>();
   }

   /**
    * Bulk associated data goes straight to `processAad` rather than through the per-byte buffering
    * in `update(byte)`.
    */
   @Override
   public void update(byte[] in, int inOff, int len) {
      ((GcmEngine)this.delegate).processAad(in, inOff, len);
   }

   /**
    * Kind 21. Only `application` and `sessionInformationProvider` are null-checked, and only
    * `target` is kept. The configuration, tracker, messaging setup and storage are not stored by
    * this class.
    */
   public DelegatingHandler(Configuration configuration, Application application, Tracker tracker, SessionInformationSupplier sessionInformationProvider, MessagingSetup messagingSetup, Storage storage, DelegateTarget target) {
      this.kind = 21;
      Preconditions.checkNotNullParameter(application, "application");
      Preconditions.checkNotNullParameter(sessionInformationProvider, "sessionInformationProvider");
      this.delegate = target;
   }

   @Override
   public void onSuccess(SignOnResult mirovelAppToWebSingleSignOn) {
      // Builds the success value from the sign-on result's token and its redirect URL in string
      // form.
      Preconditions.checkNotNullParameter(mirovelAppToWebSingleSignOn, "mirovelAppToWebSingleSignOn");
      ResultCompanion companion = Result2.companion;
      String token = mirovelAppToWebSingleSignOn.getToken();
      String redirectUrl = mirovelAppToWebSingleSignOn.getRedirectUrl().toString();
      Preconditions.checkNotNullValue(redirectUrl, "toString(...)");
      AppToWebResult ssoResult = new AppToWebResult(token, redirectUrl);
      Result2 result = new Result2(ssoResult);
      ((ResultCallback)this.delegate).invoke(result);
   }

   /**
    * Kind 14 is the protobuf writer role. `writeBytes`, `writeTag` and both varint writers cast
    * the delegate to `ProtoSink`.
    */
   public DelegatingHandler(ProtoSink sink) {
      this.kind = 14;
      Preconditions.checkNotNullParameter(sink, "sink");
      this.delegate = sink;
   }

   // Advances the SDK-internal state kept in a reflected static field, then reports the error.
   @Override
   public void onError(RegistrationException mirovelDeregistrationError) {
      try {
         Preconditions.checkNotNullParameter(mirovelDeregistrationError, "mirovelDeregistrationError");
         ResultCompanion companion = Result2.companion;
         // Same state-update steps as the request-error handler: look up or resolve the reflected
         // field and read its two-slot state.
         Object fieldHandle = ReflectionCache.lookup(1481594967);
         if (fieldHandle == null) {
            int start = android.os.Process.getGidForName("") + 526;
            int length = 47 - (ViewConfiguration.getTapTimeout() >> 16);
            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            RegistrationException.decodeString(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] state = (Object[]) ((Field) fieldHandle).get(null);
         Class intType = int.class;
         long now;
         Object[] nextState;
         checkState: {
            if (state != null) {
               long stored = ((long[]) state[1])[0];
               now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now) {
                  nextState = new Object[2];
                  nextState[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState[1] = stamp;
                  stamp[0] = ((long[]) state[1])[0];
                  // Here the int value comes from the deregistration error's identity hash.
                  int identityHashCode = System.identityHashCode(mirovelDeregistrationError);
                  int inverted = ~identityHashCode;
                  int masked = ~(0xc3cc9c6 | inverted);
                  int mixed = IntMixer.mix(0xea4caf2a | masked, 712,
                          (~(0x1dbfd9d7 | identityHashCode) | ~(inverted | 0xee7cefee)) * -712
                          + ((0x11831011 | masked) * -712 + 1939323987), 936705871);
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState;
               }
            }
            try {
               Object[] seedArgs = {936705871};
               byte tableByte = (byte) 41;
               Object[] className = new Object[1];
               RegistrationException.decodeShortString((short) 259, tableByte, (byte) tableByte, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               short tableShort = (short) RegistrationException.keyTable[31];
               byte tableShortByte = (byte) tableShort;
               Object[] methodName = new Object[1];
               RegistrationException.decodeShortString(tableShort, tableShortByte, (byte) tableShortByte, methodName);
               nextState = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            now = ((long[]) nextState[1])[0];
         }
         // The first state's stamp is set to base plus 4889.
         long advanced = now + 4889L;
         ((long[]) nextState[1])[0] = advanced;
         Object fieldHandle2 = ReflectionCache.lookup(1481594967);
         if (fieldHandle2 == null) {
            int start = MotionEvent.axisFromString("") + 526;
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            RegistrationException.decodeString(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle2 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle2).set(null, nextState);
         // The second pass uses the error's `ErrorType` handler, and its stamp advances by 5032.
         ErrorType code = mirovelDeregistrationError.handler;
         Object fieldHandle3 = ReflectionCache.lookup(1481594967);
         if (fieldHandle3 == null) {
            int start = TextUtils.indexOf("", "", 0) + 525;
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
            char key = (char) (21846 - Color.alpha(0));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            ErrorType.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle3 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] state2 = (Object[]) ((Field) fieldHandle3).get(null);
         long now2;
         Object[] nextState2;
         checkState2: {
            if (state2 != null) {
               long stored = ((long[]) state2[1])[0];
               now2 = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now2) {
                  nextState2 = new Object[2];
                  nextState2[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState2[1] = stamp;
                  stamp[0] = ((long[]) state2[1])[0];
                  int identityHashCode = System.identityHashCode(code);
                  int mixed = IntMixer.mix(~(identityHashCode | 0xff3bef7c) | 0x12b0810, 446,
                          (~(~identityHashCode | 0xef3b6e78) | 0x10008104) * 446 + 27377809, -1602823072);
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState2[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState2;
               }
            }
            try {
               Object[] seedArgs = {-1080682648};
               short[] table = ErrorType.y1;
               byte tableByte = (byte) -table[39];
               Object[] className = new Object[1];
               ErrorType.b((byte) 84, tableByte, (short) (tableByte | 0x101), className);
               Class<?> stateClass = Class.forName((String) className[0]);
               byte fixedByte = (byte) 43;
               short tableShort = (short) table[31];
               Object[] methodName = new Object[1];
               ErrorType.b(fixedByte, (byte) fixedByte, tableShort, methodName);
               nextState2 = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            now2 = ((long[]) nextState2[1])[0];
         }
         long advanced2 = now2 + 5032L;
         ((long[]) nextState2[1])[0] = advanced2;
         Object fieldHandle4 = ReflectionCache.lookup(1481594967);
         if (fieldHandle4 == null) {
            int start = 525 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int length = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char key = (char) (21846 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            ErrorType.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle4 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle4).set(null, nextState2);
         // The reported failure carries the handler's numeric value `c` and the error message.
         String message = mirovelDeregistrationError.getMessage();
         int errorCode = code.c;
         Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(errorCode, message).toThrowable());
         Result2 result = new Result2(failure);
         ((ResultCallback) this.delegate).invoke(result);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Advances the SDK-internal state kept in a reflected static field, then reports the error.
   @Override
   public void onError(MirovelAppToWebSingleSignOnError mirovelSingleSignOnError) {
      try {
         Preconditions.checkNotNullParameter(mirovelSingleSignOnError, "mirovelSingleSignOnError");
         ResultCompanion companion = Result2.companion;
         int counter = MirovelAppToWebSingleSignOnError.x + 25;
         MirovelAppToWebSingleSignOnError.s = counter % 128;
         if (counter % 2 != 0) {
            Object fieldHandle = ReflectionCache.lookup(1481594967);
            if (fieldHandle == null) {
               int start = 524 - TextUtils.indexOf("", '0');
               int length = (ViewConfiguration.getScrollBarSize() >> 8) + 47;
               char key = (char) (21846 - KeyEvent.keyCodeFromString(""));
               byte seed = (byte) 0;
               byte seedCopy = (byte) seed;
               Object[] decoded = new Object[1];
               MirovelAppToWebSingleSignOnError.b(seed, seedCopy, (byte) seedCopy, decoded);
               fieldHandle = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
            }
            Object[] state = (Object[]) ((Field) fieldHandle).get(null);
            throw null;
         }
         // Same steps as the other SDK error handlers: resolve the field, derive or fetch a state,
         // then advance the stamp, by 4863 here.
         Object fieldHandle = ReflectionCache.lookup(1481594967);
         if (fieldHandle == null) {
            int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 525;
            int length = 95 - AndroidCharacter.getMirror('0');
            char key = (char) (21846 - KeyEvent.getDeadChar(0, 0));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            MirovelAppToWebSingleSignOnError.b(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] state = (Object[]) ((Field) fieldHandle).get(null);
         Class intType = int.class;
         long now;
         Object[] nextState;
         checkState: {
            if (state != null) {
               MirovelAppToWebSingleSignOnError.s = (MirovelAppToWebSingleSignOnError.x + 31) % 128;
               long stored = ((long[]) state[1])[0];
               now = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now) {
                  nextState = new Object[2];
                  nextState[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState[1] = stamp;
                  stamp[0] = ((long[]) state[1])[0];
                  int identityHashCode = System.identityHashCode(mirovelSingleSignOnError);
                  int masked = ~(~identityHashCode | 0x1def8f7b);
                  int mixed = IntMixer.mix(~(identityHashCode | 0xf713ffa6) | masked, 470,
                          (~(0xf3137486 | identityHashCode) | 0x4008b20 | masked) * -470 + 2062518107, -1037485266);
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState;
               }
            }
            try {
               Object[] seedArgs = {-1037485266};
               short[] table = MirovelAppToWebSingleSignOnError.X;
               short tableShort = (short) table[31];
               byte tableByte = (byte) table[39];
               Object[] className = new Object[1];
               MirovelAppToWebSingleSignOnError.c(tableShort, (byte) (tableShort | 0x2b), tableByte, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               Object[] methodName = new Object[1];
               MirovelAppToWebSingleSignOnError.c((short) 259, (byte) 84, (byte) 43, methodName);
               nextState = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            now = ((long[]) nextState[1])[0];
         }
         long advanced = now + 4863L;
         ((long[]) nextState[1])[0] = advanced;
         Object fieldHandle2 = ReflectionCache.lookup(1481594967);
         if (fieldHandle2 == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int start = 526 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 46 - (byte) KeyEvent.getModifierMetaStateMask();
            char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            MirovelAppToWebSingleSignOnError.b(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle2 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle2).set(null, nextState);
         // The second pass keys off the error's `c` object, and its stamp advances by 4906.
         com.mirovel.mobile.sdk.android.handlers.error.a_2 code = mirovelSingleSignOnError.c;
         Object fieldHandle3 = ReflectionCache.lookup(1481594967);
         if (fieldHandle3 == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 524;
            int length = ExpandableListView.getPackedPositionChild(0L) + 48;
            char key = (char) (21845 - ExpandableListView.getPackedPositionChild(0L));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            com.mirovel.mobile.sdk.android.handlers.error.a_2.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle3 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         Object[] state2 = (Object[]) ((Field) fieldHandle3).get(null);
         long now2;
         Object[] nextState2;
         checkState2: {
            if (state2 != null) {
               long stored = ((long[]) state2[1])[0];
               now2 = (Long) ((Method) u37bu1c3.Ι[0]).invoke(null);
               if (stored > now2) {
                  nextState2 = new Object[2];
                  nextState2[0] = new int[1];
                  long[] stamp = new long[1];
                  nextState2[1] = stamp;
                  stamp[0] = ((long[]) state2[1])[0];
                  // In this branch the int value is mixed from the current active thread count
                  // rather than from an identity hash.
                  int activeCount = Thread.activeCount();
                  int invertedCount = ~activeCount;
                  int mixed = IntMixer.mix(~(invertedCount | 0x351502e8) | ~(0x1324e84c | invertedCount), 865,
                          ~(activeCount | 0x351502e8) * 865
                          + ((~(0xcaeafd17 | invertedCount) | 0x1324e84c) * -865 + 765712560), -728784980);
                  int shifted = mixed ^ mixed << 13;
                  int shifted2 = shifted ^ shifted >>> 17;
                  ((int[]) nextState2[0])[0] = shifted2 ^ shifted2 << 5;
                  break checkState2;
               }
            }
            try {
               Object[] seedArgs = {-728784980};
               short[] table = com.mirovel.mobile.sdk.android.handlers.error.a_2.C1;
               byte firstByte = (byte) table[40];
               byte secondByte = (byte) table[21];
               Object[] className = new Object[1];
               com.mirovel.mobile.sdk.android.handlers.error.a_2.b(firstByte, (short) (firstByte | 0x101), secondByte, className);
               Class<?> stateClass = Class.forName((String) className[0]);
               short tableShort = (short) table[0];
               Object[] methodName = new Object[1];
               com.mirovel.mobile.sdk.android.handlers.error.a_2.b((byte) 43, tableShort, (byte) (tableShort | 0x28), methodName);
               nextState2 = (Object[]) stateClass.getMethod((String) methodName[0], intType).invoke(null, seedArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            now2 = ((long[]) nextState2[1])[0];
         }
         long advanced2 = now2 + 4906L;
         ((long[]) nextState2[1])[0] = advanced2;
         Object fieldHandle4 = ReflectionCache.lookup(1481594967);
         if (fieldHandle4 == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int start = 526 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47;
            char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21846);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] decoded = new Object[1];
            com.mirovel.mobile.sdk.android.handlers.error.a_2.a(seed, seedCopy, (byte) seedCopy, decoded);
            fieldHandle4 = ReflectionCache.resolve(start, length, key, 1964772826, false, (String) decoded[0], null);
         }
         ((Field) fieldHandle4).set(null, nextState2);
         // Reports a failure built from the code object's `c` value and the error message.
         String message = mirovelSingleSignOnError.getMessage();
         int errorCode = code.c;
         Failure failure = android.support.v4.media.session.a_2.y(new ErrorBody(errorCode, message).toThrowable());
         Result2 result = new Result2(failure);
         ((ResultCallback) this.delegate).invoke(result);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void onError(Throwable e) {
      // Kind 1 sends the error to the CompletableObserver. Other kinds send it to the forwarding observer's
      // downstream.
      switch (this.kind) {
         case 1:
            ((CompletableObserver)this.delegate).onError(e);
            return;
         default:
            ((ForwardingObserver)this.delegate).downstream.onError(e);
            return;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
      // declared return type lets callers write `throw sneakyThrow(...)`, which the compiler
      // accepts as ending the method.
      throw (T) thrown;
   }

}
