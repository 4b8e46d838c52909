/*
 * Keeps three boolean session flags on each instance and exposes them through the StatusProbe
 * getters, while every write and the lookup of the stored instance go through the companion's
 * dispatch method. The public companion helpers pack their arguments into an array and call
 * dispatch with a fixed pair of key constants plus values read from TickSource; dispatch runs
 * these inputs through M_2 to pick a branch. The getters, helpers and branches read and rewrite
 * the shared counters state and index, and many of them throw ArithmeticException or
 * NullPointerException depending on whether an intermediate sum is odd or even, so whether a call
 * succeeds depends on the calls made before it. threadId is a separate cached lookup of the
 * current thread's id.
 */
package com.mirovel.mobile.sdk.android.internal

import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.internal.TickSource
import com.mirovel.mobile.sdk.android.internal.TickSource as ClockSource
import com.mirovel.mobile.sdk.android.internal.TickSource as DriftSource
import com.mirovel.mobile.sdk.android.internal.TickSource as PhaseSource
import com.mirovel.mobile.sdk.android.internal.TickSource as PulseSource

/**
 * Implements StatusProbe; each constructor call makes the new object the value that instanceOf
 * returns.
 */
class SessionFlags : StatusProbe {
    /**
     * These flags start false and are written only by applyEnabled, applyActive and applyReady in
     * the companion, which can reach these private fields.
     */
    private var enabled = false
    private var active = false
    private var ready = false

    init {
        // Runs on every construction, so a later instance replaces an earlier one; nothing in this
        // class clears it.
        instance = this
    }

    /**
     * Returns enabled as it is and sets index to state plus 9 modulo 128 as a side effect; for
     * example, state 120 gives index 1.
     */
    override fun isEnabled(): Boolean {
        TickSource.current()
        System.identityHashCode(this)
        val value = enabled
        index = (state + 9) % 128
        return value
    }

    override fun isActive(): Boolean {
        val current = state
        val low = current and 0x6b
        val merged = -(-((current xor 0x6b) or low))
        // The masked steps add state and 0x6b, because (a xor b) + 2(a and b) equals a + b; state
        // 0 gives a sum of 107.
        val sum = (low xor merged) + ((merged and low) shl 1)
        val next = sum % 128
        index = next
        val parity = sum % 2
        val value = active
        // An even sum throws before active is returned, but index has already been rewritten by
        // then.
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        // total works out to next + 0x37; with state 0, next 107 gives 162, which is even, so
        // state becomes 34 and no exception is thrown.
        val total = ((next or 0x37) shl 1) - (next xor 0x37)
        state = total % 128
        if (total % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Returns ready after index is set through M_2.f and state is set to index + 101 modulo 128;
     * it throws ArithmeticException when that sum is odd, after state has already been written.
     */
    override fun isReady(): Boolean {
        val current = state
        val merged = current or 1
        val next = M_2.f(merged shl 1, (-((current and 1).inv() and merged)).inv(), 1, 128)
        index = next
        val value = ready
        val sum = next + 101
        state = sum % 128
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    companion object {
        /**
         * Written by every constructor call and read only by instanceOf.
         */
        private var instance: SessionFlags? = null
        /**
         * state and index are shared by all instances and rewritten on most paths, so each parity
         * check depends on the whole call history.
         */
        private var state = 0
        private var seed = 1
        private var index = 1
        private var seedIndex = 0

        /**
         * These are public JVM fields behind threadId(), so Java code can read or reset them
         * directly.
         */
        @JvmField
        var threadIdCache = 0

        @JvmField
        var threadIdCounter = 0

        init {
            val current = seed
            val low = current and 0x65
            // This adds seed and 0x65 by the same identity used elsewhere; with seed 1, seedIndex
            // becomes 102.
            seedIndex = (low + ((current xor 0x65) or low)) % 128
        }

        // Keyed entry point; M_2 derives the operation to run from the key values.
        @JvmStatic
        fun dispatch(
            entropy: Int, salt: Int, code: Int, args: Array<Any?>, codeOffset: Int, spread: Int,
            jitter: Int,
        ): Any? {
            // codeTerm, mixTerm and offsetTerm mix code, codeOffset and jitter bit by bit. All the
            // products below use 32-bit Int arithmetic that wraps on overflow.
            val notJitter = jitter.inv()
            val codeTerm = (code.inv() or codeOffset).inv() or (notJitter or codeOffset).inv()
            val notOffset = codeOffset.inv()
            val codeOnly = (notOffset or code).inv()
            val mixTerm = (notJitter or code).inv() or ((notOffset or notJitter).inv() or codeOnly)
            val offsetTerm = (jitter or notOffset).inv() or codeOnly
            // tweaked comes from M_2.t and feeds both weighted sums passed to M_2.g, so each of
            // the six Int parameters affects the selector; args never does.
            val tweaked = M_2.t(entropy, -2046201414, 1039959776 * salt + (code + codeOffset + spread))
            val selector = M_2.g(
                tweaked,
                645267456,
                entropy * 406493490 + (salt * 817356128 + (spread * 868239597 +
                        (offsetTerm * 659 + (mixTerm * 659 + (codeTerm * -659 +
                        (codeOffset * 868238279 + (code * 868240256 - 1765242424))))))),
                681705472,
                529399808 * tweaked + (-406847488 * entropy + (-201326592 * salt +
                        (-1788870656 * spread + (2146011519 * offsetTerm +
                        (mixTerm * 2146011519 + (-2146011519 * codeTerm +
                        (-1785926397 * codeOffset + (357140864 * code - 8388608))))))))
            )
            // Selectors 1 to 4 hand args to the private helpers. Selector 5, selector 6 and every
            // other value first cast args[0] and args[1] to Number and throw if args is shorter or
            // holds other types.
            return when (selector) {
                1 -> instanceOf(args)
                2 -> applyReady(args)
                3 -> applyEnabled(args)
                4 -> applyActive(args)
                // Calls dispatch again with the key set that obtain() uses, then with the key set
                // that setActive() uses and the value true, so the instance it finds is marked
                // active.
                5 -> {
                    (args[0] as Number).toLong()
                    (args[1] as Number).toLong()
                    // probe and noiseValue are two separate TickSource.current() readings that
                    // build the two sides of the comparison below; whichever side wins, the same
                    // key sets are used afterwards.
                    val probe = TickSource.current()
                    val notProbe = probe.inv()
                    val probeMix = (0x3c791066 xor notProbe) or (0x3c791066 and notProbe)
                    val probeMask = (probeMix or probeMix.inv()) and probeMix.inv()
                    val highAnd = 0xe9eb4b95.toInt() and probe
                    val highRest = highAnd.inv() and (0xe9eb4b95.toInt() or probe)
                    val highFold = ((highAnd and highRest) or (highRest xor highAnd)).inv()
                    val foldXor = (highFold.inv() and probeMask) or (probeMask.inv() and highFold)
                    val foldAnd = probeMask and highFold
                    val foldUnion = (foldAnd and foldXor) or (foldXor xor foldAnd)
                    val probeInverse = probe.inv()
                    val lowSelect = (probeInverse and 0xe9eb4b95.toInt()) or (probeInverse.inv() and 0x1614b46a)
                    val lowAnd = probeInverse and 0x1614b46a
                    val lowFold = ((lowAnd and lowSelect) or (lowSelect xor lowAnd)).inv()
                    val unionAnd = foldUnion and lowFold
                    val unionRest = (foldUnion or lowFold) and unionAnd.inv()
                    val scaled = -(-(((unionRest and unionAnd) or (unionRest xor unionAnd)) * 959))
                    val scaledSelect = (scaled.inv() and 0xab903cc6.toInt()) or (0x546fc339 and scaled)
                    val scaledCarry = -(-((scaled and 0xab903cc6.toInt()) shl 1))
                    val scaledSum = (scaledSelect and scaledCarry) + (scaledCarry or scaledSelect)
                    val offsetAnd = scaledSum and 0x9ea8f104.toInt()
                    val leftPart = ((0x9ea8f104.toInt() or scaledSum) and offsetAnd.inv()) + (offsetAnd shl 1)
                    val highComplement = ((0xe9eb4b95.toInt() and notProbe) or (0xe9eb4b95.toInt() xor notProbe)).inv()
                    val mixComplement = ((notProbe and 0x3c791066) or (0xc386ef99.toInt() and probe) or (0x3c791066 and probe)).inv()
                    val complementAnd = highComplement and mixComplement
                    val complementRest = (mixComplement or highComplement) and complementAnd.inv()
                    val complementUnion = (complementRest and complementAnd) or (complementRest xor complementAnd)
                    val lowProbe = 0x1614b46a and probe
                    val lowRest = (probe or 0x1614b46a) and lowProbe.inv()
                    val lowComplement = ((lowRest and lowProbe) or (lowRest xor lowProbe)).inv()
                    val tailAnd = complementUnion and lowComplement
                    val tailRest = (lowComplement or complementUnion) and tailAnd.inv()
                    val tailScaled = ((tailRest and tailAnd) or (tailRest xor tailAnd)) * 959
                    val leftSide = ((leftPart or tailScaled) shl 1) - (tailScaled xor leftPart)
                    val noiseValue = TickSource.current()
                    val notNoise = noiseValue.inv()
                    val noiseMask = noiseValue.inv() and (notNoise or noiseValue)
                    val noiseAnd = noiseMask and 0x7c5ca215
                    val noiseRest = (noiseMask or 0x7c5ca215) and noiseAnd.inv()
                    val noiseUnion = (noiseRest and noiseAnd) or (noiseRest xor noiseAnd)
                    val noiseSelect = (noiseUnion and 0x32397c10) or (noiseUnion.inv() and 0xcdc683ef.toInt())
                    val noiseHigh = noiseUnion and 0xcdc683ef.toInt()
                    val noiseFold = ((noiseHigh and noiseSelect) or (noiseSelect xor noiseHigh)).inv()
                    val foldLow = 0x4c448205 and noiseFold
                    val foldRest = (noiseFold or 0x4c448205) and foldLow.inv()
                    val rightBase = 1394937514 -
                            (-(-(-(((foldRest and foldLow) or (foldRest xor foldLow)) * 220))).inv()).inv()
                    val inverseSelect = (notNoise and 0x32397c10) or (notNoise.inv() and 0xcdc683ef.toInt())
                    val inverseHigh = notNoise and 0xcdc683ef.toInt()
                    val inverseFold = ((inverseSelect and inverseHigh) or (inverseSelect xor inverseHigh)).inv()
                    val inverseAnd = 0x7c5ca215 and inverseFold
                    val inverseRest = (inverseFold or 0x7c5ca215) and inverseAnd.inv()
                    val inverseScaled = -(-(((inverseRest and inverseAnd) or (inverseRest xor inverseAnd)) * -440))
                    val baseAnd = rightBase and inverseScaled
                    val baseCarry = ((rightBase xor inverseScaled) or baseAnd) shl 1
                    val baseRest = -((inverseScaled or rightBase) and baseAnd.inv())
                    val rightPart = (baseCarry and baseRest) + (baseRest or baseCarry)
                    val noiseLow = 0xfddea3ff.toInt() and noiseValue
                    val noiseLowRest = (noiseValue or 0xfddea3ff.toInt()) and noiseLow.inv()
                    val noiseScaled = ((noiseLowRest and noiseLow) or (noiseLowRest xor noiseLow)) * 220
                    // A null lookup leaves only this labelled block, so the index update after it
                    // still runs and this branch still returns null.
                    run block@{
                        val flags: SessionFlags?
                        // Both branches run the same lookup.
                        if (leftSide > (rightPart xor noiseScaled) + ((noiseScaled and rightPart) shl 1)) {
                            val jitterValue = TickSource.current()
                            val tick = TickSource.Counter.current()
                            val pulse = PulseSource.Counter.current()
                            flags = dispatch(
                                ClockSource.Counter.current(), pulse, -1364030231, arrayOfNulls<Any>(0),
                                1364030232, tick, jitterValue
                            ) as SessionFlags?
                            if (flags == null) {
                                // When no instance is found, no flag is written; only index is
                                // refreshed, through M_2.f.
                                val current = state
                                index = M_2.f((current or 0x58) shl 1, current xor 0x58, 1, 128)
                                return@block
                            }
                        } else {
                            val jitterValue = TickSource.current()
                            val tick = TickSource.Counter.current()
                            val pulse = PulseSource.Counter.current()
                            flags = dispatch(
                                ClockSource.Counter.current(), pulse, -1364030231, arrayOfNulls<Any>(0),
                                1364030232, tick, jitterValue
                            ) as SessionFlags?
                            if (flags == null) {
                                val current = state
                                index = M_2.f((current or 0x58) shl 1, current xor 0x58, 1, 128)
                                return@block
                            }
                        }
                        val stateNow = state
                        // index becomes state + 0x65 modulo 128; for example, state 30 gives 3.
                        index = (((stateNow or 0x65) shl 1) - (stateNow xor 0x65)) % 128
                        val setArgs = arrayOf<Any?>(flags, true)
                        val clock = ClockSource.Counter.current()
                        val phase = PhaseSource.current()
                        val pulse = PulseSource.Counter.current()
                        // Uses the same keys and argument order as setActive(flags, true).
                        dispatch(TickSource.current(), pulse, 1198068756, setArgs, -1198068752, phase, clock)
                        val stateAfter = state
                        val low = stateAfter and 0x35
                        val merged = -(-((stateAfter xor 0x35) or low))
                        // index becomes state + 0x35 modulo 128 after the nested call has changed
                        // state.
                        index = ((low xor merged) + ((merged and low) shl 1)) % 128
                    }
                    val finalState = state
                    val flipped = (finalState and 0x23.inv()) or (finalState.inv() and 0x23)
                    val carry = (finalState and 0x23) shl 1
                    // flipped plus carry equals finalState + 0x23, so index ends at finalState +
                    // 35 modulo 128 whether or not an instance was found.
                    index = (((flipped or carry) shl 1) - (carry xor flipped)) % 128
                    null
                }
                // Works like branch 5 but uses the setEnabled key set and has no comparison step.
                6 -> {
                    (args[0] as Number).toLong()
                    (args[1] as Number).toLong()
                    val before = state
                    val low = before and 0x5b
                    // index becomes state + 0x5b modulo 128 before the lookup.
                    index = (low + ((before xor 0x5b) or low)) % 128
                    val jitterValue = TickSource.current()
                    val tick = TickSource.Counter.current()
                    val pulse = PulseSource.Counter.current()
                    val flags = dispatch(
                        ClockSource.Counter.current(), pulse, -1364030231, arrayOfNulls<Any>(0),
                        1364030232, tick, jitterValue
                    ) as SessionFlags?
                    val nextIndex: Int
                    if (flags != null) {
                        val current = index
                        val doubled = ((current xor 0x17) or (current and 0x17)) shl 1
                        val negated = -((current.inv() and 0x17) or (current and 0x17.inv()))
                        // state becomes index + 0x17 modulo 128; for example, index 110 gives 5.
                        state = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
                        val setArgs = arrayOf<Any?>(flags, true)
                        val stride = TickSource.current()
                        val tickValue = TickSource.Counter.current()
                        val jitterNow = TickSource.current()
                        // Uses the same keys and argument order as setEnabled(flags, true).
                        dispatch(TickSource.current(), jitterNow, 1149924832, setArgs, -1149924829, tickValue, stride)
                        // After the nested call, index is set to the current state + 125 modulo
                        // 128.
                        nextIndex = (state + 125) % 128
                    } else {
                        val current = state
                        val lowBits = current and 0x23
                        nextIndex = M_2.f((current or 0x23) and lowBits.inv(), (lowBits shl 1).inv(), 1, 128)
                    }
                    index = nextIndex
                    val latest = index
                    val latestLow = latest and 0x71
                    val doubledLatest = ((latest xor 0x71) or latestLow) shl 1
                    val negatedLatest = -((latest or 0x71) and latestLow.inv())
                    // state ends at index + 0x71 modulo 128; for example, index 20 gives 133,
                    // which wraps to 5.
                    state = (((doubledLatest or negatedLatest) shl 1) - (negatedLatest xor doubledLatest)) % 128
                    null
                }
                else -> {
                    (args[0] as Number).toLong()
                    (args[1] as Number).toLong()
                    val current = index
                    // bumped is index + 0x16 - 1, that is index + 21; index 1 gives 22, which is
                    // even and takes the second, identical lookup path.
                    val bumped = (current xor 0x16) + ((current and 0x16) shl 1) - 1
                    state = bumped % 128
                    val flags: SessionFlags?
                    if (bumped % 2 != 0) {
                        val jitterValue = TickSource.current()
                        val tick = TickSource.Counter.current()
                        val pulse = PulseSource.Counter.current()
                        flags = dispatch(
                            ClockSource.Counter.current(), pulse, -1364030231, arrayOfNulls<Any>(0),
                            1364030232, tick, jitterValue
                        ) as SessionFlags?
                        if (flags == null) {
                            val stateNow = state
                            val low = stateNow and 0x39
                            index = (low + ((stateNow xor 0x39) or low)) % 128
                            val indexNow = index
                            state = M_2.u(indexNow and 0x16, indexNow or 0x16, -1, 128)
                            // Unlike branch 5, a missing instance returns from dispatch at once,
                            // which skips the update that follows the setReady call below.
                            return null
                        }
                    } else {
                        val jitterValue = TickSource.current()
                        val tick = TickSource.Counter.current()
                        val pulse = PulseSource.Counter.current()
                        flags = dispatch(
                            ClockSource.Counter.current(), pulse, -1364030231, arrayOfNulls<Any>(0),
                            1364030232, tick, jitterValue
                        ) as SessionFlags?
                        if (flags == null) {
                            val stateNow = state
                            val low = stateNow and 0x39
                            index = (low + ((stateNow xor 0x39) or low)) % 128
                            val indexNow = index
                            state = M_2.u(indexNow and 0x16, indexNow or 0x16, -1, 128)
                            return null
                        }
                    }
                    val setArgs = arrayOf<Any?>(flags, true)
                    val clock = ClockSource.Counter.current()
                    val drift = DriftSource.Counter.current()
                    val shift = TickSource.current()
                    // Uses the same keys and argument order as setReady(flags, true).
                    dispatch(TickSource.current(), shift, 546982240, setArgs, -546982238, drift, clock)
                    val stateAfter = state
                    // The two masked terms are 2(s or 0x43) and s xor 0x43, so index becomes state
                    // + 67 modulo 128.
                    index = ((((stateAfter xor 0x43) or (stateAfter and 0x43)) shl 1) -
                            ((stateAfter.inv() and 0x43) or (stateAfter and 0x43.inv()))) % 128
                    val indexAfter = index
                    state = M_2.u(indexAfter and 0x16, indexAfter or 0x16, -1, 128)
                    null
                }
            }
        }

        /**
         * Expects args[0] to be a SessionFlags and args[1] a Boolean. index becomes state + 0x6b;
         * state 0 gives 107, which is odd, so ready is written and null is returned. An even sum
         * throws, but only after ready has already been written.
         */
        private fun applyReady(args: Array<Any?>): Any? {
            val flags = args[0] as SessionFlags
            val value = args[1] as Boolean
            val current = state
            val flipped = current xor 0x6b
            val carry = -(-((current and 0x6b) shl 1))
            val sum = ((flipped or carry) shl 1) - (carry xor flipped)
            index = sum % 128
            val parity = sum % 2
            flags.ready = value
            if (parity == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Ignores args and returns the stored instance, or null if no SessionFlags has been built.
         * state becomes index + 0x25, then index becomes state + 0x5d; from index 1 that gives 38
         * and then 131, which becomes 3 modulo 128, so both parity checks pass.
         */
        private fun instanceOf(args: Array<Any?>): Any? {
            val current = index
            val sum = ((current and 0x25.inv()) or (current.inv() and 0x25)) + ((current and 0x25) shl 1)
            val next = sum % 128
            state = next
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            val result = instance
            val low = next and 0x5d
            val total = low + ((next xor 0x5d) or low)
            index = total % 128
            if (total % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * state becomes index + 25, and an odd sum throws after enabled is already written. state
         * is then set to index + 0x46 - 1, because -2 - inv(s) equals s - 1; from index 1 this
         * gives 26 and then 70, both even, so null is returned.
         */
        private fun applyEnabled(args: Array<Any?>): Any? {
            val flags = args[0] as SessionFlags
            val value = args[1] as Boolean
            val current = index
            val sum = current + 25
            state = sum % 128
            val parity = sum % 2
            flags.enabled = value
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = -2 - ((current and 0x46) + (current or 0x46)).inv()
            state = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        /**
         * Boxes the two values as Longs in args. The branches of dispatch that read a pair of
         * Numbers convert both and discard the results, so there the values matter only for the
         * cast checks.
         */
        @JvmStatic
        fun markReady(first: Long, second: Long) {
            val args = arrayOf<Any?>(first, second)
            val noiseValue = TickSource.current()
            val tick = TickSource.Counter.current()
            val stride = TickSource.current()
            dispatch(TickSource.current(), stride, 200535527, args, -200535527, tick, noiseValue)
        }

        @JvmStatic
        fun setEnabled(flags: SessionFlags, value: Boolean) {
            val args = arrayOf<Any?>(flags, value)
            val stride = TickSource.current()
            val tick = TickSource.Counter.current()
            val jitterValue = TickSource.current()
            dispatch(TickSource.current(), jitterValue, 1149924832, args, -1149924829, tick, stride)
        }

        /**
         * Like markReady, this boxes both values and sends a fixed key pair together with fresh
         * TickSource readings.
         */
        @JvmStatic
        fun markEnabled(first: Long, second: Long) {
            val args = arrayOf<Any?>(first, second)
            val phase = PhaseSource.current()
            val clock = ClockSource.Counter.current()
            val clockAgain = ClockSource.Counter.current()
            dispatch(ClockSource.Counter.current(), clockAgain, -1834040920, args, 1834040926, clock, phase)
        }

        @JvmStatic
        fun markActive(first: Long, second: Long) {
            val args = arrayOf<Any?>(first, second)
            val drift = DriftSource.Counter.current()
            val noiseValue = TickSource.current()
            val trace = TickSource.current()
            dispatch(PhaseSource.current(), trace, -1911950055, args, 1911950060, noiseValue, drift)
        }

        @JvmStatic
        fun obtain(): SessionFlags? {
            val args = arrayOfNulls<Any>(0)
            val jitterValue = TickSource.current()
            val tick = TickSource.Counter.current()
            val pulse = PulseSource.Counter.current()
            return dispatch(
                ClockSource.Counter.current(), pulse, -1364030231, args, 1364030232, tick, jitterValue
            ) as SessionFlags?
        }

        @JvmStatic
        fun setActive(flags: SessionFlags, value: Boolean) {
            val args = arrayOf<Any?>(flags, value)
            val clock = ClockSource.Counter.current()
            val phase = PhaseSource.current()
            val pulse = PulseSource.Counter.current()
            dispatch(TickSource.current(), pulse, 1198068756, args, -1198068752, phase, clock)
        }

        @JvmStatic
        fun setReady(flags: SessionFlags, value: Boolean) {
            val args = arrayOf<Any?>(flags, value)
            val clock = ClockSource.Counter.current()
            val drift = DriftSource.Counter.current()
            val shift = TickSource.current()
            dispatch(TickSource.current(), shift, 546982240, args, -546982238, drift, clock)
        }

        /**
         * index becomes state + 0x5d; state 0 gives 93, which is odd, so active is written. state
         * then becomes next + 3, here 96, which is even, so null is returned; either parity check
         * throws only after active has been written.
         */
        private fun applyActive(args: Array<Any?>): Any? {
            val flags = args[0] as SessionFlags
            val value = args[1] as Boolean
            val current = state
            val merged = current or 0x5d
            val sum = (merged shl 1) - ((current and 0x5d).inv() and merged)
            val next = sum % 128
            index = next
            val parity = sum % 2
            flags.active = value
            if (parity == 0) {
                throw NullPointerException()
            }
            val doubled = (next or 3) shl 1
            val negated = -((next and 3.inv()) or (next.inv() and 3))
            val total = (doubled xor negated) + ((doubled and negated) shl 1)
            state = total % 128
            if (total % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        // Refreshes the cached thread id once every 6766729 calls.
        @JvmStatic
        fun threadId(): Int {
            // Count 0 on the first call gives remainder 0 and fills the cache; counts 1 through
            // 6766728 return the cached value until count 6766729 refreshes it.
            val count = threadIdCounter
            val remainder = count % 6766729
            threadIdCounter = count + 1
            if (remainder != 0) {
                return threadIdCache
            }
            // Thread ids are Long values and are narrowed with toInt() here.
            threadIdCache = Thread.currentThread().id.toInt()
            return threadIdCache
        }
    }
}
