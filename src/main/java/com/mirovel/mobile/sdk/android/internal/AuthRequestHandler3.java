/*
 * Runs an authentication registration flow built on RxJava. register rejects a null profile id by
 * passing the general-error handler to the callback; otherwise it sends its arguments to dispatch.
 * dispatch evaluates an arithmetic condition over its integer keys to pick one of two pipelines.
 * The first subscribes to a chain built from the requester's config stream, with
 * EnvironmentChecker and AuthRequestErrorConsumer as completion and error handlers. The second
 * turns the token store's stream into a completion that ignores its elements. The static counters
 * are shared by every instance and change on nearly every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;
import A4.m_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import callback.EntityErrorCallback;

import com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import w4.j_2;

public final class AuthRequestHandler3 {
	/**
	 * Byte table read by decodeName; initStatics sets it to an empty array.
	 */
	private static byte[] stringData = null;

	private static int stringOffset = 0;

	/**
	 * Counter pairs that methods rewrite from each other on each call; the pipelines' results do
	 * not depend on them.
	 */
	private static int decodeCounter;

	private static int decodeParity;

	private static int flowCounter;

	private static int flowParity;

	/**
	 * Key mixed into each decodeString call, both for the initial permutation and for each
	 * per-character reflective call.
	 */
	private static long decodeKey;

	private final ObservableRequester authConfig;
	private final TokenStore tokenStore;
	private final ConfigRepository configRepository;
	private final EventRouter eventRouter;
	/**
	 * Source of the authenticated flow that getSessionState starts.
	 */
	private final AuthorizationFlowFactory idSource;
	private final ErrorMapper4 errorMapper;
	/**
	 * Error info that createUpdatePayload passes into its chain as an error built from this
	 * handler.
	 */
	private final StartTimeSeedHandler deregisteredHandler;
	/**
	 * Reported directly to the callback when register receives a null profile id.
	 */
	private final StartTimeSeedHandler generalErrorHandler;

	static {
		// Runs before any constructor, so stringData is non-null by the time decodeName reads it.
		initStatics();
		decodeCounter = 0;
		decodeParity = 1;
		flowCounter = 0;
		flowParity = 1;
		decodeKey = 5242392681896407649L;
	}

	public AuthRequestHandler3(final ObservableRequester authConfig,
						final TokenStore tokenStore,
						final ConfigRepository configRepository,
						final EventRouter eventRouter,
						final AuthorizationFlowFactory idSource,
						final ErrorMapper4 errorMapper) {
		this.authConfig = authConfig;
		this.tokenStore = tokenStore;
		this.configRepository = configRepository;
		this.eventRouter = eventRouter;
		this.idSource = idSource;
		this.errorMapper = errorMapper;
		ErrorInfoBuilder deregisteredBuilder = new ErrorInfoBuilder(ActionErrorCode.DEVICE_DEREGISTERED);
		int deregisteredSeed = View.MeasureSpec.getSize(0);
		Object[] deregisteredMessage = new Object[1];
		// The decoded message comes back in the one-element array and is interned before it is
		// attached to the builder.
		decodeString("", deregisteredSeed, deregisteredMessage);
		this.deregisteredHandler = deregisteredBuilder.withMessage(((String) deregisteredMessage[0]).intern()).build();
		ErrorInfoBuilder generalErrorBuilder = new ErrorInfoBuilder(ActionErrorCode.GENERAL_ERROR);
		int generalErrorSeed = TextUtils.indexOf("", "");
		Object[] generalErrorMessage = new Object[1];
		decodeString("", generalErrorSeed, generalErrorMessage);
		this.generalErrorHandler = generalErrorBuilder.withMessage(((String) generalErrorMessage[0]).intern()).build();
	}

	// Decodes an obfuscated string and stores it in result[0].
	private static void decodeString(String encoded, int seed, Object[] result) {
		try {
			decodeCounter = (decodeParity + 105) % 128;
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			CharPermuter permuter = new CharPermuter();
			// Permutes the input characters under the mixed key and seed; the first four
			// characters of the result serve only as mixing values and are dropped from the final
			// string.
			char[] decoded = CharPermuter.permute(decodeKey ^ 0xb3074ea19816a7ffL, chars, seed);
			permuter.offset = 4;
			while (true) {
				// Nothing else in this method moves permuter.offset, so the loop relies on the
				// second reflective call to advance it; otherwise it would revisit the same
				// position.
				int position = permuter.offset;
				if (position >= decoded.length) {
					break;
				}
				decodeCounter = (decodeParity + 7) % 128;
				int index = permuter.length = position - 4;
				// XORs each character with one of the first four characters, chosen by position
				// modulo 4. For example, position 9 uses decoded[1].
				long mixed = decoded[position] ^ decoded[position % 4];
				long indexValue = index;
				long key = decodeKey;
				Throwable failure;
				invocation: {
					char decodedChar;
					try {
						Object[] arguments = new Object[3];
						arguments[2] = key;
						arguments[1] = indexValue;
						arguments[0] = mixed;
						// On a cache miss, the method is resolved from computed class and name
						// offsets plus a name from decodeName, with three long parameters matching
						// the arguments array.
						Object method = ReflectionCache.lookup(970924109);
						if (method == null) {
							float length = PointF.length(0.0F, 0.0F);
							int classOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1730;
							int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 48;
							char marker = (char) Color.blue(0);
							byte zero = (byte) 0;
							byte minusOne = (byte) (zero - 1);
							String name = decodeName(zero, minusOne, (byte) (minusOne + 1));
							Class[] parameterTypes = new Class[3];
							Class<Long> longType = long.class;
							parameterTypes[0] = longType;
							parameterTypes[1] = longType;
							parameterTypes[2] = longType;
							method = ReflectionCache.resolve(classOffset, nameOffset, marker, 344749504, false, name, parameterTypes);
						}
						decodedChar = (Character) ((Method) method).invoke(null, arguments);
					} catch (Throwable e) {
						failure = e;
						break invocation;
					}
					decoded[position] = decodedChar;
					try {
						Object[] arguments = new Object[2];
						arguments[1] = permuter;
						arguments[0] = permuter;
						Object method = ReflectionCache.lookup(878311788);
						if (method == null) {
							int classOffset = 1824 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
							int nameOffset = Drawable.resolveOpacity(0, 0) + 46;
							char marker = (char) View.resolveSizeAndState(0, 0, 0);
							byte one = (byte) 1;
							byte minusOne = (byte) -one;
							method = ReflectionCache.resolve(classOffset, nameOffset, marker, 420130017, false, decodeName(one, minusOne, (byte) (minusOne + 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, arguments);
						continue;
					} catch (Throwable e) {
						failure = e;
					}
				}
				// Reflection wraps a thrown exception, so the wrapped cause is rethrown when there
				// is one; otherwise the reflection failure itself is rethrown.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Skips the four leading mixing characters.
			String text = new String(decoded, 4, decoded.length - 4);
			int next = decodeCounter + 107;
			decodeParity = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			result[0] = text;
		} catch (Throwable undeclared) {
			// rethrow lets any Throwable leave without a throws clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Of the two pipelines, only ignoreResult reads just params[0] and returns a non-null value,
	 * so this one-element argument array fits only that branch; its result is cast to b_2.
	 */
	public static final b_2 createRequest(AuthRequestHandler3 handler) {
		flowParity = (flowCounter + 41) % 128;
		Object[] args = {handler};
		int uid = SessionFactory5.getCachedUid();
		b_2 request = (b_2) dispatch(1555664983, RegistrationParamsMapper.getStartUptime(), args, TickSource.getMaxMemoryCached(), -1555664982, ProviderSelector.nextId(), uid);
		int next = flowCounter + 107;
		flowParity = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return request;
	}

	/**
	 * Expects params in the order handler, profile id, values, callback. It returns null, and its
	 * effect is the subscription made below.
	 */
	private static Object createUpdatePayload(Object[] params) {
		Object[] configArgs = new Object[1];
		AuthRequestHandler3 handler = (AuthRequestHandler3) params[0];
		ProfileId profileId = (ProfileId) params[1];
		String[] values = (String[]) params[2];
		EntityErrorCallback callback = (EntityErrorCallback) params[3];
		configArgs[0] = handler.authConfig;
		int pid = JsonMapperProvider.getPid();
		int cpuTime = StringMapper.sampleCpuTime();
		// Chains the requester's stream with the repository id, keeps only values that
		// BooleanPredicate accepts, brings in the deregistered error, and maps each value through
		// SessionStateMapper.
		b_2 flow = ((b_2) ObservableRequester.invokeChain(AuthResponseMapper.nextValue(), StartTimeProvider.getStartTime(), configArgs, pid, cpuTime, 11460170, -11460169)).c(handler.configRepository.getPid())
				.f(BooleanPredicate.INSTANCE).g(D_2.e(handler.deregisteredHandler)).h(new SessionStateMapper<>(handler));
		ElapsedTimeRunnable onSuccess = new ElapsedTimeRunnable(handler);
		w4.a_2 emptyAction = j_2.c;
		// Attaches an ElapsedTimeRunnable bound to the handler, together with the j_2.c action, to
		// the flow.
		b_2 observed = new m_2(flow, onSuccess, emptyAction);
		Scheduler scheduler = q4.b_2.a();
		EnvironmentChecker onComplete = new EnvironmentChecker(handler, profileId, values, callback);
		AuthRequestErrorConsumer onError = new AuthRequestErrorConsumer<>(callback, handler);
		// EnvironmentChecker receives the original profile id, values and callback.
		// AuthRequestErrorConsumer reports failures to the same callback.
		A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
		try {
			// Subscribes with the observer wrapped in k_2 together with the scheduler. A
			// NullPointerException passes through unchanged, and any other throwable is wrapped by
			// M_2.j.
			observed.j(new k_2(observer, scheduler));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			throw M_2.j(e, e, "", e);
		}
		int next = flowCounter + 95;
		flowParity = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return null;
	}

	// Chooses between the two pipelines through an opaque predicate over the keys.
	public static Object dispatch(int keyA, int keyB, Object[] args, int keyC, int keyD, int keyE, int keyF) {
		// Combines complements of keyA, keyD and keyF into three mixed terms. These feed, together
		// with weighted sums of all six keys, into M_2.g. Any result other than 1 runs
		// createUpdatePayload; exactly 1 runs ignoreResult.
		int notD = ~keyD;
		int notA = ~keyA;
		int mixA = ~(notD | notA | keyF);
		int notF = ~keyF;
		int mixB = ~(notD | notF) | ~(notA | keyD | keyF);
		int mixC = ~(keyF | notD) | ~(notF | notA);
		int selector = M_2.t(keyE, 533247121, -1255669517 * keyC + (keyD + keyA + keyB));
		if (M_2.g(selector, 138215424,
				keyE * 656595923 + (keyC * -1196579527 + (keyB * -122328029
				+ (mixC * 272 + (mixB * 272 + (mixA * 272 + (keyA * -122328301 + (keyD * -122328301 - 2132886715))))))),
				-833028096,
				1344208896 * selector + (-1057882112 * keyE + (760610816 * keyC + (-2100166656 * keyB + (-204618832 * mixC
				+ (mixB * -204618832 + (mixA * -204618832 + (-1895547823 * keyA + (keyD * -1895547823 - 858849280))))))))) != 1) {
			return createUpdatePayload(args);
		}
		return ignoreResult(args);
	}

	private static Object ignoreResult(Object[] params) {
		AuthRequestHandler3 handler = (AuthRequestHandler3) params[0];
		int next = flowCounter + 99;
		flowParity = next % 128;
		int parity = next % 2;
		// Only builds the completion; nothing here subscribes to it.
		b_2 completion = handler.tokenStore.observe().ignoreElements();
		if (parity == 0) {
			int trap = 68 / 0;
		}
		flowParity = (flowCounter + 17) % 128;
		return completion;
	}

	public static final ErrorMapper4 getCallbackHolder(AuthRequestHandler3 handler) {
		int next = flowCounter + 3;
		flowParity = next % 128;
		int parity = next % 2;
		// Exposes the private error mapper to callers that hold only the handler.
		ErrorMapper4 mapper = handler.errorMapper;
		if (parity == 0) {
			throw null;
		}
		return mapper;
	}

	private static final void requestWith(AuthRequestHandler3 handler, ProfileId profileId, String[] values, EntityErrorCallback callback) {
		int next = flowCounter + 121;
		flowParity = next % 128;
		int parity = next % 2;
		// Sends the request straight to the event router, without going through dispatch.
		handler.eventRouter.authenticate(profileId, values, callback);
		if (parity == 0) {
			throw null;
		}
	}

	private final io.reactivex.rxjava3.disposables.Disposable getSessionState() {
		flowCounter = (flowParity + 71) % 128;
		// Starts the authenticated flow. triggerFlow discards the Disposable returned here, so
		// nothing in this class can cancel it.
		io.reactivex.rxjava3.disposables.Disposable state = idSource.createAuthenticatedFlow().i();
		flowCounter = (flowParity + 27) % 128;
		return state;
	}

	public final void register(ProfileId profileId, String[] values, EntityErrorCallback callback) {
		flowCounter = (flowParity + 95) % 128;
		// A null callback in this branch would fail on the onError call. The values array is never
		// checked.
		if (profileId == null) {
			callback.onError(generalErrorHandler);
		} else {
			Object[] args = {this, profileId, values, callback};
			int token = TickSource.getCounterToken();
			// Passes the four-element argument layout that createUpdatePayload expects; the return
			// value is dropped.
			dispatch(632715315, TickSource.getStartUptime(), args, TickSource.getStartUptime(), -632715315, SessionHandlerFactory.getUid(), token);
		}
		int next = flowParity + 123;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			int trap = 60 / 0;
		}
	}

	public static void start(AuthRequestHandler3 handler) {
		flowCounter = (flowParity + 103) % 128;
		// Goes through triggerFlow to getSessionState, which starts the authenticated flow.
		triggerFlow(handler);
		int next = flowCounter + 57;
		flowParity = next % 128;
		if (next % 2 == 0) {
			int trap = 64 / 0;
		}
	}

	public static void registerWith(AuthRequestHandler3 handler, ProfileId profileId, String[] values, EntityErrorCallback callback) {
		int next = flowParity + 93;
		flowCounter = next % 128;
		int parity = next % 2;
		// Goes through requestWith to eventRouter.authenticate rather than through dispatch.
		requestWith(handler, profileId, values, callback);
		if (parity != 0) {
			throw null;
		}
		flowCounter = (flowParity + 83) % 128;
	}

	private final b_2 buildRequest() {
		Object[] args = {this};
		int uid = SessionFactory5.getCachedUid();
		// Same dispatch call as createRequest, but without updating the counters.
		return (b_2) dispatch(1555664983, RegistrationParamsMapper.getStartUptime(), args, TickSource.getMaxMemoryCached(), -1555664982, ProviderSelector.nextId(), uid);
	}

	@SuppressLint("CheckResult")
	private final void registerAsync(ProfileId profileId, String[] values, EntityErrorCallback callback) {
		Object[] args = {this, profileId, values, callback};
		int token = TickSource.getCounterToken();
		dispatch(632715315, TickSource.getStartUptime(), args, TickSource.getStartUptime(), -632715315, SessionHandlerFactory.getUid(), token);
	}

	private static final void triggerFlow(AuthRequestHandler3 handler) {
		int next = flowCounter + 15;
		flowParity = next % 128;
		int parity = next % 2;
		handler.getSessionState();
		if (parity == 0) {
			int trap = 67 / 0;
		}
	}

	private static String decodeName(short start, byte offset, short length) {
		// Produces a string of size = 1 - 2 * length bytes. The first byte is the initial value,
		// and each later byte adds the next entry of data. Both callers pass length 0, so size is
		// 1 and the loop returns after one byte without indexing data.
		int value = 106 - start * 4;
		byte[] data = stringData;
		int size = 1 - length * 2;
		int position = offset + 4;
		byte[] out = new byte[size];
		int written;
		if (data == null) {
			value = size + position;
			written = 0;
		} else {
			written = 0;
		}
		while (true) {
			position++;
			int next = written + 1;
			out[written] = (byte) value;
			if (next == size) {
				// This String constructor sets each character's high byte to the given value 0, so
				// each character equals its unsigned byte.
				return new String(out, 0);
			}
			value += data[position];
			written = next;
		}
	}

	public static void initStatics() {
		stringData = new byte[]{};
		stringOffset = 128;
	}

	/**
	 * The unchecked generic cast is erased, so any Throwable, checked or not, is thrown as is.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
