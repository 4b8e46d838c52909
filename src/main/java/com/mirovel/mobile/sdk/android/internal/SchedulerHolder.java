/*
 * Sorts errors into those that call for a recovery step and those that don't. resolveError asks
 * shouldRetry, then returns either a g_2 built from the client's recover() or the shared i_2.c.
 * handleError exposes this choice to the adapters ErrorResumer, StringDecryptor and HashSource,
 * which each join it with a source rebuilt from the same error. The resume methods attach those
 * adapters to a given source, and the map methods hand out mapper objects bound to this holder.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;
import A4.i_2;

import androidx.annotation.NonNull;

import r4.D_2;
import r4.H_2;
import r4.I_2;
import r4.b_2;
import r4.f_2;
import r4.r_2;
import r4.w_2;
import r4.x_2;

import util.IntMixer;

public final class SchedulerHolder {

    public static int counter;

    public static int cachedValue;

    /**
     * Every recovery step of this holder is built from this client, which is set once in the
     * constructor.
     */
    @NonNull
    private final HttpClient source;

    public SchedulerHolder(@NonNull final HttpClient source) {
        this.source = source;
    }

    // The value is recomputed once every 8074300 calls.
    public static int nextCachedValue() {
        int calls = counter;
        // Call 0 recomputes the value through IntMixer.derive; calls 1 to 8074299 reuse the cached
        // value.
        int remainder = calls % 8074300;
        counter = calls + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.derive(1601936680);
    }

    @NonNull
    private b_2 recovery() {
        // source.recover() is called anew for each qualifying error, and its result is wrapped in
        // a fresh g_2 together with 8.
        return new g_2(source.recover(), 8);
    }

    @NonNull
    private b_2 resolveError(@NonNull final Throwable e) {
        if (shouldRetry(e)) {
            return recovery();
        }
        // All errors that don't qualify get the same i_2.c instance.
        return i_2.c;
    }

    @NonNull
    public static final b_2 handleError(final SchedulerHolder owner, final Throwable e) {
        // Static bridge that lets the adapter classes reach the private resolveError; owner must
        // be non-null.
        return owner.resolveError(e);
    }

    // Whether the error calls for the recovery action.
    private boolean shouldRetry(@NonNull final Throwable e) {
        // Only the first instanceof branch that matches is consulted, so if one listed type
        // extends another, the earlier branch decides. A null or unlisted error passes every
        // branch and gives false.
        boolean retry = false;
        if (e instanceof TypedErrorException) {
            if (((TypedErrorException) e).getErrorType() == TypedErrorException.ErrorType.RECOVERABLE) {
                retry = true;
            }
        } else if (e instanceof UserError) {
            if (((UserError) e).getType() == UserError.Type.USER_NAME_ALREADY_IN_USE) {
                retry = true;
            }
        } else if (e instanceof AppStatusException) {
            if (((AppStatusException) e).isValid() == AppStatusException.AppStatusType.STATUS_VALID) {
                retry = true;
            }
        } else if (e instanceof ApiFailure) {
            if (((ApiFailure) e).getFailureKind() == ApiFailure.FailureKind.PROTOCOL) {
                retry = true;
            }
        } else if (e instanceof ApiError) {
            if (((ApiError) e).getKnownError() == ApiError.KnownError.INVALID_AUTH_STEP) {
                retry = true;
            }
        } else if (e instanceof SdkException) {
            if (((SdkException) e).getErrorType() == SdkException.ErrorCategory.INVALID_AUTHORIZATION_STEP) {
                retry = true;
            }
        } else if (e instanceof AuthFlowException) {
            if (((AuthFlowException) e).getErrorType() == AuthFlowException.AuthFlowErrorType.INVALID_AUTHENTICATION_STEP) {
                retry = true;
            }
        } else if (e instanceof ErrorAdapter) {
            if (((ErrorAdapter) e).getSetting() == ErrorAdapter.ClientSettings.RECOVERABLE) {
                retry = true;
            }
        } else if (e instanceof AuthException) {
            if (((AuthException) e).getKind() == AuthException.AuthErrorKind.RECOVERABLE) {
                retry = true;
            }
        } else if (e instanceof CategorizedException) {
            if (((CategorizedException) e).getType() == CategorizedException.ExceptionType.RECOVERABLE) {
                retry = true;
            }
        }
        return retry;
    }

    @NonNull
    public final r4.g_2 mapCompletableErrors() {
        // Each call returns a new mapper bound to this holder.
        return new CompletableErrorMapper(this);
    }

    @NonNull
    public final <T> x_2 mapObservableErrors() {
        return new ObservableErrorMapper(this);
    }

    @NonNull
    public final <T> I_2 mapSingleErrors() {
        return new SingleErrorMapper(this);
    }

    public static w_2 resumeObservable(final SchedulerHolder owner, final r_2 observable) {
        // Any error from observable is routed through a new ErrorResumer for this owner.
        return observable.onErrorResumeNext(new ErrorResumer<>(owner));
    }

    public static H_2 resumeSingle(final SchedulerHolder owner, final D_2 single) {
        // l receives a StringDecryptor, whose apply maps the error through handleError.
        return single.l(new StringDecryptor<>(owner));
    }

    public static f_2 resumeCompletable(final SchedulerHolder owner, final b_2 completable) {
        // h receives a HashSource, which maps the error through the same handleError path.
        return completable.h(new HashSource<>(owner));
    }

    // Callers pass {owner} and reach mapSingleErrors with the key -1547560091, mapCompletableErrors
    // with -1607385924.
    public static Object dispatch(int seedA, int seedB, Object[] args, int seedC, int key, int seedD, int check) {
        // Only args[0] and key are read. args[0] must be a SchedulerHolder, or the cast throws
        // ClassCastException.
        final SchedulerHolder owner = (SchedulerHolder) args[0];
        // Any key other than -1547560091, not only -1607385924, yields mapCompletableErrors.
        return key == -1547560091 ? owner.mapSingleErrors() : owner.mapCompletableErrors();
    }

}
