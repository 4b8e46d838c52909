/*
 * Holds collaborators injected through setters and hands back the event sink, reporter,
 * dispatcher, probe config and session info through getters that throw ReflectionSetupException
 * when the stored field is null, so each setter must run before its getter. Every accessor also
 * advances the static counters flowCounter and flowToggle, which all instances share. Most updates
 * are bitwise forms of adding a constant and reducing % 128, and the parity of the result selects
 * a branch. The catch blocks pass any throwable on unchanged through sneakyThrow. The static
 * sample() caches a memory reading on its own, apart from the accessors.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.ReflectionSetupException;

import v3.Dispatcher;
import v3.EventSink;
import v3.ProbeConfig;
import v3.Reporter;
import v3.SessionInfo;
import v3.TypeMarkerD;
import v3.TypeMarkerF;
import v3.TypeMarkerG;
import v3.TypeMarkerH;
import v3.TypeMarkerI;

import util.IntMixer;

public class BaseUrlIds {
    /**
     * Static and shared by every caller; it holds the last reading cut to an int and stays 0 until
     * the first call of sample() refreshes it.
     */
    public static int cachedSample;
    // Counters driving the opaque branch checks below
    private static int flowToggle = 1;
    private static int flowCounter;
    public static int sampleCalls;
    private EventSink eventSink;
    private Reporter reporter;
    private Dispatcher dispatcher;

    // Refreshes the cached total memory value only once every 9809046 calls
    public static int sample() {
        // Worked case: the first call sees calls 0, and 0 % 9809046 is 0, so it reads memory;
        // calls 1 through 9809045 return the cached value, and call 9809046 refreshes it again.
        int calls = sampleCalls;
        int i = calls % 9809046;
        sampleCalls = calls + 1;
        if (i != 0) {
            return cachedSample;
        }
        // The cast keeps only the low 32 bits of the long byte count.
        return cachedSample = (int) Runtime.getRuntime().totalMemory();
    }

    public void setEventSink(EventSink eventSink) {
        int counter = flowCounter;
        // (c & 27) + (c | 27) equals c + 27; with flowCounter 0 this gives 27, which is odd, so
        // the if is skipped and the field is stored by the last line.
        int i = (counter & 27) + (counter | 27);
        flowToggle = i % 128;
        if (i % 2 == 0) {
            this.eventSink = eventSink;
            throw null;
        }
        this.eventSink = eventSink;
    }

    public EventSink getEventSink() {
        try {
            int toggle = flowToggle;
            // Sets flowCounter to flowToggle + 59 before the null check, so the counter advances
            // even when the getter throws.
            flowCounter = (toggle + 59) % 128;
            EventSink eventSink = this.eventSink;
            if (eventSink == null) {
                // A null field means setEventSink has not run yet; the exception leaves through
                // the catch unchanged.
                throw new ReflectionSetupException(StringConstants.formatSimpleNameB);
            }
            // (t & 39) + (t | 39) is t + 39, reduced % 128.
            int i2 = (toggle & 39) + (toggle | 39);
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return eventSink;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object, so callers see the ReflectionSetupException
            // itself, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    private ProbeConfig probeConfig;

    public ProbeConfig getProbeConfig() {
        try {
            // flowCounter becomes flowToggle + 3, reduced % 128.
            int i = (flowToggle + 3) % 128;
            flowCounter = i;
            ProbeConfig probeConfig = this.probeConfig;
            if (probeConfig == null) {
                throw new ReflectionSetupException(StringConstants.formatSimpleNameC);
            }
            int i2 = (i & 100) + (i | 100);
            // ~x + (x << 1) equals x - 1, so with i2 = i + 100 the toggle becomes i + 99, reduced
            // % 128.
            flowToggle = (~i2 + (i2 << 1)) % 128;
            return probeConfig;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setProbeConfig(ProbeConfig probeConfig) {
        // Both counters move by 103: with flowCounter 0, flowToggle becomes 103 and flowCounter
        // (103 + 103) % 128 = 78.
        int i = (flowCounter + 103) % 128;
        flowToggle = i;
        this.probeConfig = probeConfig;
        int i2 = i & 103;
        int i3 = i ^ 103 | i2;
        // i2 | i3 equals i | 103 and i2 ^ i3 equals i ^ 103, so this is 2(i | 103) - (i ^ 103),
        // that is i + 103.
        flowCounter = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
    }

    private TypeMarkerD markerD;

    public TypeMarkerD getMarkerD() {
        try {
            int i = flowCounter + 21;
            flowToggle = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            throw new ReflectionSetupException(StringConstants.formatSimpleNameD);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMarkerD(TypeMarkerD typeMarkerD) {
        int counter = flowCounter;
        // The two values given to IntMixer.sumMod, c ^ 34 and (c & 34) << 1, add up to c + 34;
        // flowCounter then becomes that toggle + 15, reduced % 128.
        flowCounter = ((flowToggle = IntMixer.sumMod(counter ^ 34, (counter & 34) << 1, 1, 128)) + 15) % 128;
    }

    private TypeMarkerI markerI;

    public TypeMarkerI getMarkerI() {
        try {
            int toggle = flowToggle;
            int i = toggle & 11;
            // The expression reduces to 2(t | 11) - (t ^ 11), which is t + 11.
            flowCounter = (((toggle ^ 11 | i) << 1) - ((toggle | 11) & ~i)) % 128;
            throw new ReflectionSetupException(StringConstants.formatSimpleNameI);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMarkerI(TypeMarkerI typeMarkerI) {
        int toggle = flowToggle;
        int i = toggle & 7;
        // i2 is t ^ 7 and i3 is 2(t & 7), since negating twice leaves a value unchanged; the next
        // line adds them, giving t + 7.
        int i2 = (toggle | 7) & ~i;
        int i3 = -(-(i << 1));
        flowCounter = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
    }

    private SessionInfo sessionInfo;

    public SessionInfo getSessionInfo() {
        try {
            int toggle = flowToggle;
            int i = toggle & 107;
            int i2 = -(-(toggle | 107));
            // i3 is t + 107; with flowToggle 1 it is 108, even, so the if is skipped and the
            // stored session info is read.
            int i3 = (i ^ i2) + ((i2 & i) << 1);
            int i4 = i3 % 128;
            flowCounter = i4;
            if (i3 % 2 != 0) {
                throw null;
            }
            SessionInfo sessionInfo = this.sessionInfo;
            if (sessionInfo == null) {
                throw new ReflectionSetupException(StringConstants.formatSimpleNameJ);
            }
            int i5 = i4 | 79;
            // i5 << 1 minus (i4 ^ 79) is i4 + 79, so flowToggle becomes flowCounter + 79.
            flowToggle = ((i5 << 1) - (~(i4 & 79) & i5)) % 128;
            return sessionInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        int counter = flowCounter;
        int i = counter ^ 65;
        int i2 = (counter & 65 | i) << 1;
        int i3 = -i;
        // i2 is 2(c | 65) and i3 is -(c ^ 65), so i4 is c + 65; with flowCounter 0 that is 65,
        // odd, so the last line stores the value.
        int i4 = (i2 & i3) + (i2 | i3);
        flowToggle = i4 % 128;
        if (i4 % 2 == 0) {
            this.sessionInfo = sessionInfo;
            throw null;
        }
        this.sessionInfo = sessionInfo;
    }

    private TypeMarkerF markerF;

    public TypeMarkerF getMarkerF() {
        try {
            int counter = flowCounter;
            int i = counter & 119;
            int i2 = counter ^ 119 | i;
            // Works out to flowCounter + 119.
            int i3 = ((i | i2) << 1) - (i2 ^ i);
            flowToggle = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            throw new ReflectionSetupException(StringConstants.formatSimpleNameF);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMarkerF(TypeMarkerF typeMarkerF) {
        int toggle = flowToggle;
        // (t & 1) + (t | 1) is t + 1.
        int i = (toggle & 1) + (toggle | 1);
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 57 / 0;
        }
    }

    private TypeMarkerH markerH;

    public TypeMarkerH getMarkerH() {
        try {
            int toggle = flowToggle;
            // (t ^ 90) + 2(t & 90) is t + 90, so after the - 1 the value is t + 89.
            int i = (toggle ^ 90) + ((toggle & 90) << 1) - 1;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            throw new ReflectionSetupException(StringConstants.formatSimpleNameH);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMarkerH(TypeMarkerH typeMarkerH) {
        int toggle = flowToggle;
        // Works out to flowToggle + 39.
        int i = (toggle ^ 39) + ((toggle & 39) << 1);
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setDispatcher(Dispatcher dispatcher) {
        int counter = flowCounter;
        int i = (counter & 62) + (counter | 62);
        // i is c + 62 and ~i + (i << 1) is i - 1, so i2 is c + 61; with flowCounter 0 that is 61,
        // odd, and the field is stored by the last line.
        int i2 = ~i + (i << 1);
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            this.dispatcher = dispatcher;
            throw null;
        }
        this.dispatcher = dispatcher;
    }

    public Dispatcher getDispatcher() {
        try {
            int toggle = flowToggle;
            // Works out to flowToggle + 51.
            int i = ((toggle | 51) << 1) - (toggle ^ 51);
            int i2 = i % 128;
            flowCounter = i2;
            boolean present;
            if (i % 2 != 0) {
                Dispatcher current = this.dispatcher;
                int i3 = 7 / 0;
                present = current != null;
            } else {
                present = this.dispatcher != null;
            }
            if (present) {
                Dispatcher dispatcher = this.dispatcher;
                int i4 = i2 & 45;
                int i5 = i2 | 45;
                // Sets flowToggle to flowCounter + 45 on the successful path only.
                flowToggle = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                return dispatcher;
            }
            // Reached when setDispatcher has not stored a value yet.
            throw new ReflectionSetupException(StringConstants.formatSimpleNameE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Reporter getReporter() {
        try {
            // Opaque check mixing a runtime sample with this object's identity hash
            int seed = TickSource.sample();
            int i1 = ~(0xd6021b83 ^ seed | 0xd6021b83 & seed);
            int i2 = 0x685819e9 & i1;
            int i3 = (i1 | 0x685819e9) & ~i2;
            int i4 = (i3 & i2 | i3 ^ i2) * -964;
            int i5 = 0xcd77bee6 & i4;
            int i6 = ~seed;
            int i7 = ~(i6 & 0xd6021b83 | (~i6 & 0xd6021b83 | 0x29fde47c & i6));
            int i8 = i7 ^ 0x28580068;
            int i9 = i7 & 0x28580068;
            int i10 = ((0xcd77bee6 ^ i4 | i5) << 1) - ~-((i4 | 0xcd77bee6) & ~i5) - 1
                    - ~-(-((i9 & i8 | i8 ^ i9) * -964)) - 1;
            int identityHashCode = System.identityHashCode(this);
            int i11 = ~identityHashCode;
            int i12 = (~identityHashCode | identityHashCode) & i11;
            int i13 = i12 & 0x6b24ac9f;
            int i14 = (i12 | 0x6b24ac9f) & ~i13;
            int i15 = ~(i14 & i13 | i14 ^ i13);
            int i16 = 0xfb64fcdf & i15 | ~i15 & 0x49b0320;
            int i17 = i15 & 0x49b0320;
            int i18 = i17 & i16 | i16 ^ i17;
            int i19 = ~(0xfefbdf69 ^ identityHashCode | 0xfefbdf69 & identityHashCode);
            int i20 = (i18 & i19 | i18 ^ i19) * 717;
            int i21 = 0xfefbdf69 ^ i11;
            int i22 = i11 & 0xfefbdf69;
            int i23 = ~(i22 & i21 | i21 ^ i22);
            int i24 = i23 ^ 0x49b0320;
            int i25 = i23 & 0x49b0320;
            int i26 = i25 & i24 | i24 ^ i25;
            int i27 = ~(identityHashCode & 0x6b24ac9f | 0x6b24ac9f ^ identityHashCode);
            // The reporter is read only when i10 does not exceed the identity-hash term on the
            // right.
            if (i10 > (0x536994d7 ^ i20) + ((i20 & 0x536994d7) << 1) - ~-~((i27 & i26 | i26 ^ i27) * 717) - 2) {
                throw null;
            }
            Reporter reporter = this.reporter;
            // Throws until setReporter has stored a value.
            if (reporter == null) {
                throw new ReflectionSetupException(StringConstants.formatSimpleNameA);
            }
            int toggle = flowToggle;
            // Works out to flowToggle + 87.
            flowCounter = (((toggle | 87) << 1) - (toggle ^ 87)) % 128;
            return reporter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setReporter(Reporter reporter) {
        int toggle = flowToggle;
        // The sum is (t ^ 69) + 2(t & 69), that is t + 69; with flowToggle 1, flowCounter becomes
        // 70, then i4 is 70 + 61 = 131, and 131 % 128 = 3 is odd, so the setter returns normally.
        int i = ((toggle & ~69 | ~toggle & 69) + ((toggle & 69) << 1)) % 128;
        flowCounter = i;
        this.reporter = reporter;
        int i2 = i & ~61 | ~i & 61;
        int i3 = (i & 61) << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        flowToggle = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    private TypeMarkerG markerG;

    public TypeMarkerG getMarkerG() {
        try {
            int counter = flowCounter;
            int i = counter & ~25 | ~counter & 25;
            int i2 = (counter & 25) << 1;
            // i + i2 works out to flowCounter + 25.
            flowToggle = (((i | i2) << 1) - (i2 ^ i)) % 128;
            throw new ReflectionSetupException(StringConstants.formatSimpleNameG);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setMarkerG(TypeMarkerG typeMarkerG) {
        // With flowCounter 0, flowToggle becomes 107 and flowCounter (107 + 17) % 128 = 124.
        flowCounter = ((flowToggle = (flowCounter + 107) % 128) + 17) % 128;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass without
        // a throws clause; the unchecked cast is erased and throws the original object, and the
        // declared return type lets callers write throw sneakyThrow(...) so the compiler sees the
        // method end.
        throw (T) thrown;
    }
}
