/*
 * Holds one request: a ProfileId, a body, an RsaKeyPair, and retryable and persistent flags, which
 * the three-argument constructor sets to false. The body is cloned on the way in, with null
 * replaced by an empty array, and getBody returns a fresh clone, so callers never hold the stored
 * array. The other getters return stored values, and each getter also advances the static state
 * and tempState counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

public class RequestData {

    private final ProfileId request;

    private final byte[] body;

    private final RsaKeyPair callback;

    private final boolean retryable;

    private final boolean persistent;

    public RequestData(final ProfileId request, final byte[] body, final RsaKeyPair callback) {
        this(request, body, callback, false, false);
    }

    public RsaKeyPair getCallback() {
        int seq = state;
        // sum is seq + 102, and ~sum + 2 * sum equals sum - 1, so tempState becomes (state + 101)
        // % 128; for example, state 1 gives 102.
        int sum = (seq & 0x66) + (seq | 0x66);
        int mixed = ~sum + (sum << 1);
        tempState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        RsaKeyPair current = callback;
        tempState = i_2.B(seq & 0x52, seq | 0x52, 1, 128);
        return current;
	}

	public boolean isPersistent() {
		int temp = tempState;
		int low = temp & 0xd;
		int mixed = M_2.f((temp ^ 0xd | low) << 1, ~-((temp | 0xd) & ~low), 1, 128);
		state = mixed;
		boolean current = this.persistent;
		int masked = mixed & 0x6b;
		int sum = masked + (mixed ^ 0x6b | masked);
		tempState = sum % 128;
		if (sum % 2 != 0) {
			int unused = 62 / 0;
		}
		return current;
	}

    public ProfileId getRequest() {
        int seq = state;
        int masked = seq & 0x5f;
        // This sum equals seq + 95, so state 1 gives tempState 96.
        int sum = ((seq | 0x5f) & ~masked) + (masked << 1);
        int reduced = sum % 128;
        tempState = reduced;
        if (sum % 2 != 0) {
            throw null;
        }
        ProfileId current = this.request;
        reduced += 29;
        state = reduced % 128;
        return current;
    }

    public byte[] getBody() {
        int seq = state + 64;
        // ~seq + 2 * seq equals seq - 1, so mixed is state + 63.
        int mixed = ~seq + (seq << 1);
        tempState = mixed % 128;
        int parity = mixed % 2;
        byte[] bytes = this.body;
        if (parity != 0) {
            byte[] copy = bytes.clone();
            int unused = 43 / 0;
            return copy;
        }
        return bytes.clone();
    }

    public boolean isRetryable() {
		// -2 - ~x equals x - 1, so sum is tempState + 97.
		int sum = -2 - ~(tempState + 98);
		int reduced = sum % 128;
		state = reduced;
		boolean current;
		if (sum % 2 == 0) {
			current = this.retryable;
			int unused = 73 / 0;
		} else {
			current = this.retryable;
		}
		int masked = reduced & 0x25;
		// This reduces to reduced + 37, using the same or/xor identity as above.
		int mixed = ((reduced ^ 0x25 | masked) << 1) - ((reduced | 0x25) & ~masked);
		tempState = mixed % 128;
		if (mixed % 2 != 0) {
			throw null;
		}
		return current;
	}

    public RequestData(final ProfileId request, final byte[] body, final RsaKeyPair callback, final boolean retryable, final boolean persistent) {
        this.request = request;
        this.body = body == null ? new byte[0] : body.clone();
        this.callback = callback;
        this.retryable = retryable;
        this.persistent = persistent;
    }
		private static int state = 1;
private static int tempState;
}
