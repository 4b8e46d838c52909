/*
 * Adapts EventRouter.resolveRequest to an RxJava Function. The constructor captures a router, a
 * scopes array and a ProfileId, and apply supplies the incoming StringTriple as the fourth
 * argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityMapper4 implements Function {
    private final EventRouter source;
    private final String[] scopes;
    private final ProfileId entity;

    public static int callCount;
    public static int cachedUid;

    // Returns the cached value and refreshes it once every 6775813 calls.
    public static int nextUid() {
        // callCount starts at 0, so the first call already reads Process.myUid().
        int call = callCount; callCount = call + 1; if (call % 6775813 != 0) { return cachedUid; }
        cachedUid = android.os.Process.myUid(); return cachedUid;
    }

public EntityMapper4(final EventRouter com_mirovel_mobile_sdk_android_internal_oauth_UrlProvider, final String[] _strings, final ProfileId com_mirovel_mobile_sdk_android_model_entity_UserProfile) {

        this.source=com_mirovel_mobile_sdk_android_internal_oauth_UrlProvider;
        this.scopes=_strings;
        this.entity=com_mirovel_mobile_sdk_android_model_entity_UserProfile;

    }

@Override
public Object apply(Object paramObject) {

        final EventRouter _self = source;
        final String[] _factoryInput_scopes = scopes;
        final ProfileId _factoryInput_profile = entity;
        // An input of any other type throws ClassCastException. A null passes the cast and goes on
        // to resolveRequest.
        final StringTriple _factoryInput_userDetails = (StringTriple)paramObject;

        return EventRouter.resolveRequest(_self, _factoryInput_scopes, _factoryInput_profile, _factoryInput_userDetails);

    }

}
