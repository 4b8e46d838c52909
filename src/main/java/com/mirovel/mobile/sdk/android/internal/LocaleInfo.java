/*
 * Implements LabelSource from a Locale captured once per instance through d_2.c().b(0).
 * getPrimaryLabel returns the Locale's language, getSecondaryLabel its country and
 * getTertiaryLabel its variant. Each getter substitutes the empty string when the locale or the
 * requested part is null. The static guardSeed and guardValue counters are stepped throughout the
 * getters and shared by every instance. sampleFreeMemory is a separate static cache of Runtime
 * free memory, refreshed on the first call and every 8837837th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.os.d_2;
import androidx.datastore.preferences.protobuf.M_2;

import java.util.Locale;

public final class LocaleInfo implements LabelSource {
    /**
     * guardSeed and guardValue are static, so calls on any instance step the same counters.
     */
    private static int guardSeed = 1;
    public static int callCount;
    public static int freeMemory;
    private static int guardValue;
    /**
     * Captured at construction, so later changes to the locale list from d_2.c() are not seen by
     * this instance.
     */
    private final Locale locale = d_2.c().b(0);

    public static int sampleFreeMemory() {
        int count = callCount;
        callCount = count + 1;
        // The count starts at its default 0, so the first call samples and the next 8837836 calls
        // return the cached value.
        if ((count % 8837837) != 0) {
            return freeMemory;
        }
        // freeMemory returns a long byte count; the int cast keeps only its low 32 bits.
        int m = (int) Runtime.getRuntime().freeMemory();
        freeMemory = m;
        return m;
    }

    @Override
    public String getPrimaryLabel() {
        int seed = guardSeed;
        int i = seed & 0x6f;
        int i1 = -(-(seed ^ 0x6f | i));
        int i2 = ((i | i1) << 1) - (i ^ i1);
        guardValue = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // A null field skips the Locale call and leads to the empty-string default below.
        Locale locale = this.locale;
        String language;
        if (locale != null) {
            language = locale.getLanguage();
            int current = guardSeed;
            int i3 = (current ^ 0x33 | current & 0x33) << 1;
            int i4 = -(~current & 0x33 | current & ~0x33);
            guardValue = ((i3 & i4) + (i4 | i3)) % 128;
        } else {
            int i3 = seed & 0x43;
            guardValue = (i3 + (seed ^ 0x43 | i3)) % 128;
            language = null;
        }
        // A null locale and a null language both end here, so the caller gets "" instead of null.
        if (language == null) {
            int current = guardSeed;
            int i3 = current & 0xd;
            int i4 = ((current ^ 0xd | i3) << 1) - ~-(~i3 & (current | 0xd)) - 1;
            guardValue = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            current += 25;
            guardValue = current % 128;
            language = "";
        }
        int current = guardSeed;
        int i3 = current & 0x75;
        int i4 = current ^ 0x75 | i3;
        guardValue = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        return language;
    }

    @Override
    public String getSecondaryLabel() {
        int seed = guardSeed;
        int i = (seed ^ 0x23) + ((seed & 0x23) << 1);
        int i1 = i % 128;
        guardValue = i1;
        if (i % 2 != 0) {
            throw null;
        }
        Locale locale = this.locale;
        String country;
        if (locale != null) {
            // Locale.getCountry returns an empty string when the Locale has no country.
            country = locale.getCountry();
            int i2 = guardValue;
            int i3 = i2 & 0x15;
            guardSeed = M_2.f(i3, ~-(-(i2 ^ 0x15 | i3)), 1, 128);
        } else {
            guardSeed = ((i1 & 0x37) + (i1 | 0x37)) % 128;
            country = null;
        }
        if (country == null) {
            int i2 = guardValue;
            int i3 = i2 | 0x69;
            guardSeed = ((i3 << 1) - (~(i2 & 0x69) & i3)) % 128;
            country = "";
        }
        int current = guardSeed;
        int i2 = current & ~0x55 | ~current & 0x55;
        int i3 = (current & 0x55) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        guardValue = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return country;
    }

    @Override
    public String getTertiaryLabel() {
        int value = guardValue;
        int i1 = value ^ 0x3b;
        int i2 = (((value & 0x3b | i1) << 1) - i1) % 128;
        guardSeed = i2;
        Locale locale = this.locale;
        String variant;
        if (locale != null) {
            int i3 = (value & 0x53) + (value | 0x53);
            guardSeed = i3 % 128;
            if (i3 % 2 == 0) {
                locale.getVariant();
                throw null;
            }
            // Locale.getVariant returns an empty string when no variant is set, so this null check
            // matters only for a null locale.
            variant = locale.getVariant();
            int i4 = guardValue;
            int i5 = i4 & 0x41;
            guardSeed = (i5 + (i4 ^ 0x41 | i5)) % 128;
        } else {
            i2 += 40;
            guardValue = (~i2 + (i2 << 1)) % 128;
            variant = null;
        }
        // The branch taken for a null locale, which sets variant to null above.
        if (variant == null) {
            int i3 = guardValue;
            int i4 = i3 & ~0x21 | ~i3 & 0x21;
            int i5 = (i3 & 0x21) << 1;
            int i6 = (i4 & i5) + (i5 | i4);
            guardSeed = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            variant = "";
        }
        int seed = guardSeed;
        int i3 = (seed | 1) << 1;
        int i4 = -(~seed & 1 | seed & ~1);
        guardValue = ((i3 & i4) + (i4 | i3)) % 128;
        return variant;
    }
}
