package com.mirovel.mobile.sdk.android.internal;

/**
 * A client challenge as SessionManager decodes it from an IntegrityChallenge: the step that answers
 * it (its type's name) and the decoded challenge bytes.
 */
public final class SessionResponse {
    private final Step entry;
    private final byte[] serializedPublicKey;

    public SessionResponse(Step entry, byte[] serializedPublicKey) {
        this.entry = entry;
        this.serializedPublicKey = serializedPublicKey;
    }

    public Step getEntry() {
        return entry;
    }

    public byte[] getSerializedPublicKey() {
        return serializedPublicKey;
    }

    /** Where the answer to the challenge comes from; StorageSelector picks the source by it. */
    public enum Step {
        STORE,
        KEY_CACHE
    }
}
