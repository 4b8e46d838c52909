/*
 * Runs an authorization request through five injected collaborators: each entry point packs its
 * arguments into an array and calls dispatch with a key pair that selects the routine. authorize
 * leads to authorizeImpl, which chains the client's completable with the session's observable and
 * subscribes a completion action and an error callback built around the observer. The internal
 * path uses the token store's observable and then starts the settings flow with the request,
 * scopes and observer. getResult uses the same dispatcher to read the error mapper field, while
 * the static parityState and parityMirror are shared by all instances and rewritten by the
 * routines.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import callback.EntityOnlyCallbackB;

import model.AuthParams;

import A4.b_2;
import A4.k_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public final class AuthRequestHandler5 {
    public static int totalMemoryCounter;
    public static int cachedTotalMemory;
    private static int parityMirror;
    private static int parityState = 1;
    /**
     * Field order matches the constructor and the array order AuthHandlerProvider fills; result is
     * read back only by dispatch's route-3 branch.
     */
    private final ObservableRequester client;
    private final ConditionalFlow session;
    private final ObservableRequestFactory tokenStore;
    private final IdentityFlow settings;
    private final ErrorMapper10 result;

    public AuthRequestHandler5(ObservableRequester client, ConditionalFlow session, ObservableRequestFactory tokenStore, IdentityFlow settings, ErrorMapper10 result) {
        this.client = client;
        this.session = session;
        this.tokenStore = tokenStore;
        this.settings = settings;
        this.result = result;
    }

    /**
     * Reads a handler's result through dispatch; the cast to ErrorMapper10 expects the branch that
     * returns handler.result.
     */
    public static final ErrorMapper10 getResult(AuthRequestHandler5 handler) {
        Object[] args = {handler};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        return (ErrorMapper10) dispatch(TickSource.sample(), 991171683, thirdSample, secondSample, -991171680, args, firstSample);
    }

    private static Object relayInternalAuthorization(Object[] args) {
        AuthRequestHandler5 handler = (AuthRequestHandler5) args[0];
        // Expects args as handler, AuthParams, String array and observer, the layout every entry
        // point builds; other types fail their casts.
        AuthParams request = (AuthParams) args[1];
        String[] scopes = (String[]) args[2];
        EntityOnlyCallbackB observer = (EntityOnlyCallbackB) args[3];
        // Advances parityMirror from parityState before forwarding.
        int state = parityState;
        int shared = state & 0x27;
        int exclusive = (state | 0x27) & ~shared;
        int carry = -(-(shared << 1));
        int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
        parityMirror = next % 128;
        if (next % 2 == 0) {
            Object[] forwarded = {handler, request, scopes, observer};
            int firstSample = TickSource.sample();
            int secondSample = TickSource.sample();
            int thirdSample = TickSource.sample();
            // Forwards the same four values unchanged, with the key pair authorizeInternal also
            // passes.
            dispatch(TickSource.sample(), 1583981872, thirdSample, secondSample, -1583981872, forwarded, firstSample);
            return null;
        }
        Object[] forwarded = {handler, request, scopes, observer};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        dispatch(TickSource.sample(), 1583981872, thirdSample, secondSample, -1583981872, forwarded, firstSample);
        throw null;
    }

    // Picks the routine to run from the mixed key arguments.
    public static Object dispatch(int seed, int key, int drift, int jitter, int keyOffset, Object[] args, int entropy) {
        // mixLow, mixHigh and mixCross are bitwise mixes of key, keyOffset and entropy that are
        // used only in the route value.
        int notOffset = ~keyOffset;
        int mixLow = ~(notOffset | key) | entropy;
        int notKey = ~key;
        int notEntropy = ~entropy;
        int mixHigh = ~(notKey | notEntropy) | keyOffset;
        int mixCross = ~(entropy | (notKey | keyOffset)) | ~(notOffset | notKey | notEntropy) | ~(notEntropy | key | keyOffset);
        int folded = M_2.t(seed, -453318476, -104759182 * drift + (key + keyOffset + jitter));
        int route = M_2.g(folded, 297664512,
                seed * -1618605404 + (drift * 722567050 + (jitter * -1431886867
                + (mixCross * 122 + (mixHigh * 244 + (mixLow * -122 + (keyOffset * -1431886989 + (key * -1431886989 - 1507491630))))))),
                -277217280,
                1022754816 * folded + (1180696576 * seed + (711983104 * drift + (1324875776 * jitter + (-179255518 * mixCross
                + (-358511036 * mixHigh + (179255518 * mixLow + (1504131295 * keyOffset + (key * 1504131295 + 1805123584)))))))));
        // Route 1 runs authorizeImpl, route 2 relayInternalAuthorization and route 3 returns the
        // handler's result field; any other value runs authorizeInternalImpl, and each branch
        // casts args to its own layout.
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    return authorizeInternalImpl(args);
                }
                // Route 3 needs only args[0] as a handler, and it advances parityState before the
                // field read and parityMirror after it.
                AuthRequestHandler5 handler = (AuthRequestHandler5) args[0];
                int mirror = parityMirror;
                int shared = mirror & 0x51;
                int next = (((mirror | 0x51) & ~shared) + (shared << 1)) % 128;
                parityState = next;
                ErrorMapper10 result = handler.result;
                int overlap = next & 0x3b;
                parityMirror = (overlap + (next ^ 0x3b | overlap)) % 128;
                return result;
            }
            return relayInternalAuthorization(args);
        }
        return authorizeImpl(args);
    }

    public static int getTotalMemory() {
        int i = totalMemoryCounter;
        totalMemoryCounter = i + 1;
        // The runtime is read only when the pre-increment counter is a multiple of 7816056: call 1
        // reads, calls 2 to 7816056 return the cache, and call 7816057 reads again.
        if (i % 7816056 != 0) {
            return cachedTotalMemory;
        }
        // Runtime.totalMemory's long is narrowed to int here.
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        cachedTotalMemory = totalMemory;
        return totalMemory;
    }

    private static Object authorizeInternalImpl(Object[] args) {
        AuthRequestHandler5 handler = (AuthRequestHandler5) args[0];
        AuthParams request = (AuthParams) args[1];
        String[] scopes = (String[]) args[2];
        EntityOnlyCallbackB observer = (EntityOnlyCallbackB) args[3];
        // Updates parityMirror from parityState before touching any collaborator.
        int state = parityState;
        int next = (state & 0x51) + (state | 0x51);
        parityMirror = next % 128;
        if (next % 2 != 0) {
            // On both branches, tokenStore's observable is subscribed before the settings flow
            // starts.
            handler.tokenStore.toObservable().i();
            handler.settings.start(request, scopes, observer);
            throw null;
        }
        handler.tokenStore.toObservable().i();
        handler.settings.start(request, scopes, observer);
        // Advances parityState from parityMirror once the settings flow has been started.
        int mirror = parityMirror;
        int after = ((mirror | 0x2a) << 1) - (mirror ^ 0x2a) - 1;
        parityState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Same array layout and key pair as startAuthorization, so the two send identical dispatch
     * requests.
     */
    private static final void runAuthorization(AuthRequestHandler5 handler, AuthParams request, String[] scopes, EntityOnlyCallbackB observer) {
        Object[] args = {handler, request, scopes, observer};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        dispatch(TickSource.sample(), -1384011293, thirdSample, secondSample, 1384011295, args, firstSample);
    }

    /**
     * Static counterpart of authorize that takes the handler explicitly, but with a key pair that
     * differs from the one authorize passes.
     */
    public static void startAuthorization(AuthRequestHandler5 handler, AuthParams request, String[] scopes, EntityOnlyCallbackB observer) {
        Object[] args = {handler, request, scopes, observer};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        dispatch(TickSource.sample(), -1384011293, thirdSample, secondSample, 1384011295, args, firstSample);
    }

    /**
     * Instance entry point that passes this as element 0, so the routine reaches the collaborators
     * through the array.
     */
    @SuppressLint({"CheckResult"})
    public final void authorize(AuthParams request, String[] scopes, EntityOnlyCallbackB observer) {
        Object[] args = {this, request, scopes, observer};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        dispatch(TickSource.sample(), -1590362323, thirdSample, secondSample, 1590362324, args, firstSample);
    }

    /**
     * Uses the key pair that relayInternalAuthorization forwards with.
     */
    private final void authorizeInternal(AuthParams request, String[] scopes, EntityOnlyCallbackB observer) {
        Object[] args = {this, request, scopes, observer};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        int thirdSample = TickSource.sample();
        dispatch(TickSource.sample(), 1583981872, thirdSample, secondSample, -1583981872, args, firstSample);
    }

    private static Object authorizeImpl(Object[] args) {
        Object[] sessionArgs = new Object[1];
        Object[] clientArgs = new Object[1];
        AuthRequestHandler5 handler = (AuthRequestHandler5) args[0];
        AuthParams request = (AuthParams) args[1];
        String[] scopes = (String[]) args[2];
        EntityOnlyCallbackB observer = (EntityOnlyCallbackB) args[3];
        // Each collaborator call gets its own one-element array holding the field; the client's
        // chain result is wrapped with Completable.wrap, so it must implement CompletableSource or
        // the cast fails.
        clientArgs[0] = handler.client;
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        Completable stream = Completable.wrap((CompletableSource) ObservableRequester.invokeChain(TickSource.sample(), TickSource.sample(), clientArgs, firstSample, secondSample, 11460170, -11460169));
        sessionArgs[0] = handler.session;
        int thirdSample = TickSource.sample();
        int fourthSample = TickSource.sample();
        int fifthSample = TickSource.sample();
        // andThen subscribes to the session's observable only after the client completable
        // completes, and ignoreElements drops its items, so the subscriber sees only completion or
        // the first error from either stage.
        Completable completion = stream.andThen((Observable) ConditionalFlow.dispatch(TickSource.sample(), sessionArgs, -258083077, fourthSample, thirdSample, 258083077, fifthSample)).ignoreElements();
        Scheduler scheduler = q4.b_2.a();
        // The completion action receives all four values, while the error callback receives only
        // the observer and handler.
        AuthorizeAction onComplete = new AuthorizeAction(handler, request, scopes, observer);
        AuthRequestErrorCallback onError = new AuthRequestErrorCallback<>(observer, handler);
        b_2 callback = new b_2(onError, onComplete, 2);
        // A NullPointerException from subscribe propagates unchanged; any other Throwable is
        // passed to M_2.j with the message, and whatever that returns is thrown.
        try {
            completion.subscribe(new k_2(callback, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        // Advances parityState from parityMirror after the subscription is set up.
        int next = -2 - ~(parityMirror + 92);
        parityState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }
}
