package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

class ModelMapper implements Function {
    private final AuthHandler converter;

    public static int callCount;
    public static int cachedValue;

    // Returns the cached value and refreshes it once every 8897984 calls.
    public static int nextSeed() {
        // The first call also refreshes, since 0 % 8897984 is 0.
        int call = callCount; callCount = call + 1; if (call % 8897984 != 0) { return cachedValue; }
        cachedValue = IntMixer.mixValue(907497009); return cachedValue;
    }

public ModelMapper(final AuthHandler com_mirovel_mobile_sdk_android_internal_registration_RegistrationActionContextImpl) {

        this.converter=com_mirovel_mobile_sdk_android_internal_registration_RegistrationActionContextImpl;

    }

@Override
public Object apply(Object paramObject) {

        final AuthHandler _self = converter;
        // Any input other than a ProfileId throws ClassCastException, while null passes the cast
        // and reaches loadCachedStatic.
        final ProfileId _factoryInput_profileId = (ProfileId)paramObject;

        return AuthHandler.loadCachedStatic(_self, _factoryInput_profileId);

    }

}
