package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Local storage is not available: the storage error that ErrorMapper14.toFailure builds (through the
 * builder in ErrorBuilder5.2.java, whose failure is a ClientConfig). The error mappers (ErrorMapper2,
 * ErrorMapper3, ErrorMapper7, SdkErrorMapper, SsoErrorMapper, ThrowableErrorMapper2, ErrorTranslator2)
 * map it to their DATA_STORAGE_NOT_AVAILABLE code. Some callers name it AuthError.
 */
public final class StorageException extends SdkException {
    public StorageException(ErrorResult3<?, ?, ?> builder) {
        super(builder.getErrorType(), builder.getDescription(), builder.getCause());
    }

    public enum ClientConfig implements ErrorType2 {
        GENERAL
    }
}
