package com.mirovel.mobile.sdk.android.internal;

/**
 * Local storage is not available. The error mappers (ErrorMapper2, ErrorMapper3, ErrorMapper7,
 * SsoErrorMapper, ThrowableErrorMapper2, ErrorTranslator2) map it to their DATA_STORAGE_NOT_AVAILABLE code.
 */
public class StorageException extends RuntimeException {
}
