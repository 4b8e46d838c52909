package com.mirovel.mobile.sdk.android.internal;

/**
 * The first step of the SDK's hidden-string decoding: its callers permute an encrypted string with
 * a key and then walk it from offset 4, keeping the position of each char in length. The first
 * commit holds its callers but not this class. The permutation is hidden and not part of this
 * build, so permute throws, naming the entry it was asked for.
 */
public final class CharPermuter {
    public int offset;
    public int length;

    public static char[] permute(long key, char[] input, int state) {
        throw new IllegalStateException("CharPermuter.permute: hidden string (key " + key + ", " + input.length
                + " chars, state " + state + ") is not part of this build");
    }
}
