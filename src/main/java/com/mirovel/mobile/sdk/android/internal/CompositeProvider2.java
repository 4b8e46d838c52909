/*
 * Supplies ProfileRepository instances for Dagger. An instance holds three upstream providers, and
 * get() pulls two Result values and a PasswordKeyCipher from them and passes them to the static
 * dispatch. dispatch mixes its six integers through M_2.t and M_2.g into a selector. Any selector
 * other than 1 builds a ProfileRepository from the args array, while 1 builds a new
 * CompositeProvider2 from three providers. The factories of and create pack their objects into
 * that array and pass a fixed constant pair plus runtime samples such as pid and uid; stateIndex
 * and guardIndex are static, so every instance reads and rewrites the same pair.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class CompositeProvider2 implements Provider
{
    /**
     * get() calls these in the order first, second, third and casts the results to Result, Result
     * and PasswordKeyCipher, so providers wired in another order fail with ClassCastException.
     */
    private final Provider firstSource;
    private final Provider secondSource;
    private final Provider thirdSource;
    public static int priorityCounter;
    // Guard values shuffled by the arithmetic in each method; they do not affect results.
    private static int stateIndex = 1;
    private static int guardIndex;
    public static int callCounter;

    public CompositeProvider2(Provider firstSource, Provider secondSource, Provider thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    /**
     * Calls made while callCounter is a multiple of 6633503 re-read Process.getElapsedCpuTime,
     * truncated to int; the rest return priorityCounter. Starting from 0, the first call
     * refreshes, calls two through 6633503 return the cache, and call 6633504 refreshes again.
     */
    public static int nextCpuTime() {
        int count = callCounter;
        int remainder = count % 6633503;
        callCounter = count + 1;
        if (remainder != 0) {
            return priorityCounter;
        }
        return priorityCounter = (int) android.os.Process.getElapsedCpuTime();
    }

    // Builds either a repository or a provider, chosen by a selector mixed from the integer arguments.
    public static Object dispatch(int reading, int sample, int opcode, int probe, int gauge, int opcodeMask, Object[] args) {
        // The complemented terms are bitwise mixes of opcode, opcodeMask and probe that feed only
        // the selector below, never the objects built.
        int notOpcode = ~opcode;
        int maskTerm = opcodeMask | notOpcode | ~probe;
        int notOpcodeMask = ~opcodeMask;
        int opcodeTerm = ~(probe | notOpcode) | ~(notOpcode | notOpcodeMask);
        int hash = M_2.t(gauge, 1942122663, -92689393 * reading + (opcode + opcodeMask + sample));
        // Each caller's cast shows which branch it relies on: create and createValue cast to
        // ProfileRepository, while of casts to CompositeProvider2.
        if (M_2.g(hash, 173867008,
                gauge * -1279783457 + (reading * 439444615 + (sample * 1048061961
                + (opcodeTerm * 307 + (notOpcodeMask * 307 + (maskTerm * -307 + (opcodeMask * 1048062268 + (opcode * 1048061654 + 1366922925))))))),
                -1898250240,
                -592117760 * hash + (-742522880 * gauge + (-1056047104 * reading + (-669908992 * sample
                + (-4778405 * opcodeTerm + (notOpcodeMask * -4778405 + (4778405 * maskTerm + (-674687396 * opcodeMask + (-665130586 * opcode - 357761024)))))))))
                != 1) {
            Result first = (Result) args[0];
            Result second = (Result) args[1];
            PasswordKeyCipher cipher = (PasswordKeyCipher) args[2];
            // The array must hold Result, Result, PasswordKeyCipher in that order; a shorter array
            // throws ArrayIndexOutOfBoundsException.
            ProfileRepository repository = new ProfileRepository(first, second, cipher);
            int index = guardIndex;
            stateIndex = ((index & 0x71) + (index | 0x71)) % 128;
            return repository;
        }
        return buildInstance(args);
    }

    @Override
    public Object get() {
        // The value returned comes from createValue, so each successful get() yields a newly
        // constructed ProfileRepository and nothing is cached.
        int state = stateIndex;
        int common = state & 0x67;
        int sum = ((state | 0x67) & ~common) - ~(common << 1) - 1;
        guardIndex = sum % 128;
        if (sum % 2 != 0) {
            createValue();
            throw null;
        }
        ProfileRepository profileRepository = createValue();
        int next = stateIndex;
        guardIndex = M_2.u(next & 0x34, next | 0x34, -1, 128);
        return profileRepository;
    }

    public ProfileRepository createValue() {
        int state = stateIndex;
        int sum = -2 - ~((state ^ 0x12) + ((state & 0x12) << 1));
        guardIndex = sum % 128;
        if (sum % 2 != 0) {
            Object[] args = {(Result) firstSource.get(), (Result) this.secondSource.get(), (PasswordKeyCipher) this.thirdSource.get()};
            int pid = ResourceProvider.samplePid();
            int sequence = TickSource.nextSequence();
            ProfileRepository profileRepository = (ProfileRepository) dispatch(TickSource.nextSequence(), sequence, 141462185, pid, UidTask3.getUid(), -141462185, args);
            int trap = 53 / 0;
            return profileRepository;
        }
        // The array initializer evaluates left to right, so the upstream providers are queried
        // first, second, third on every call.
        Object[] args = {(Result) firstSource.get(), (Result) this.secondSource.get(), (PasswordKeyCipher) this.thirdSource.get()};
        int pid = ResourceProvider.samplePid();
        // nextSequence runs twice: this earlier value goes in as sample and the later one as
        // reading, so swapping the calls changes the selector inputs.
        int sequence = TickSource.nextSequence();
        return (ProfileRepository) dispatch(TickSource.nextSequence(), sequence, 141462185, pid, UidTask3.getUid(), -141462185, args);
    }

    /**
     * The constant pair here sums to 1, while create and createValue pass a pair summing to 0; the
     * result is cast to CompositeProvider2.
     */
    public static CompositeProvider2 of(Provider firstSource, Provider secondSource, Provider thirdSource) {
        Object[] args = {firstSource, secondSource, thirdSource};
        int aux = TickSource.currentValue();
        int cached = TickSource.getCachedValue();
        return (CompositeProvider2) dispatch(SessionProvider4.getStartTime(), cached, 491477822, aux, ClientSessionSource.getTid(), -491477821, args);
    }

    /**
     * Takes the same path as createValue, but with values passed in directly instead of pulled
     * from providers.
     */
    public static ProfileRepository create(Result result, Result result2, PasswordKeyCipher passwordKeyCipher) {
        Object[] args = {result, result2, passwordKeyCipher};
        int pid = ResourceProvider.samplePid();
        int sequence = TickSource.nextSequence();
        return (ProfileRepository) dispatch(TickSource.nextSequence(), sequence, 141462185, pid, UidTask3.getUid(), -141462185, args);
    }

    private static Object buildInstance(Object[] args) {
        Provider firstSource = (Provider) args[0];
        Provider secondSource = (Provider) args[1];
        Provider thirdSource = (Provider) args[2];
        // The new instance only stores the three references; nothing is pulled from them until
        // get() runs.
        CompositeProvider2 compositeProvider2 = new CompositeProvider2(firstSource, secondSource, thirdSource);
        int state = stateIndex;
        int low = state & 1;
        int high = (state | 1) & ~low;
        int doubled = -(-(low << 1));
        int sum = ((high | doubled) << 1) - (high ^ doubled);
        guardIndex = sum % 128;
        if (sum % 2 != 0) {
            int trap = 55 / 0;
        }
        return compositeProvider2;
    }
}
