/*
 * Adapts a Boolean stream to ResolverSettingsImpl.insertOrUpdateStatic, with the service, options
 * and name fixed at construction; a static helper samples the current thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class AuthStateMapper implements Function {

    public static int cachedTid;
    public static int callCount;
    private final ResolverSettingsImpl service;
    private final RequestData options;
    private final String name;

    public AuthStateMapper(final ResolverSettingsImpl service, final RequestData options, final String name) {
        this.service = service;
        this.options = options;
        this.name = name;
    }

    /**
     * Reads the real thread id on call 0 and on every 8110687th call after it (0, 8110687,
     * 16221374, and so on); all other calls return cachedTid unchanged.
     */
    public static int getThreadId() {
        int call = AuthStateMapper.callCount;
        AuthStateMapper.callCount = call + 1;
        return (call % 8110687 == 0)
                ? (AuthStateMapper.cachedTid = android.os.Process.myTid())
                : AuthStateMapper.cachedTid;
    }

    @Override
    public Object apply(final Object isUserAuthenticated) {
        return ResolverSettingsImpl.insertOrUpdateStatic(service, options, name, (Boolean) isUserAuthenticated);
    }

}
