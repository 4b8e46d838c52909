/*
 * Builds the reactive chains used for authorization: a session chain over the stored token, a
 * profile flow that threads that token through the request factory, user client and scheduler
 * holder, and a link request sent through the token request gateway. Every entry point packs its
 * arguments into an Object array and calls dispatch, which mixes the integer arguments with
 * TickSource stamps into a selector and passes the array to one of three builders. The builders
 * and createAuthenticatedFlow update the static stateSeed and flowState from each other, always
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import C4.m_2;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import r4.D_2;
import r4.b_2;
import r4.f_2;
import r4.k_2;

public class AuthorizationFlowFactory {

    /**
     * Incremented on every getCounterToken call; its remainder decides when cachedToken is
     * refreshed.
     */
    public static int callCounter;
    private static int stateSeed;
    /**
     * Holds the last i_2.e result, which is returned between refreshes.
     */
    public static int cachedToken;
    private static int flowState = 1;
    private final RequestFactory2 tokenService;
    private final TokenRequestGateway accountRepository;
    private final AuthTokenStore sessionManager;
    private final UserClient registrationService;
    private final SchedulerHolder credentialStore;

    /**
     * Parameter and field names differ: httpService becomes tokenService, credentialProcessor
     * accountRepository, tokenStore sessionManager, requestOrchestrator registrationService and
     * profileRepoReference credentialStore; later code uses the field names.
     */
    public AuthorizationFlowFactory(AuthTokenStore tokenStore, RequestFactory2 httpService, TokenRequestGateway credentialProcessor, SchedulerHolder profileRepoReference, UserClient requestOrchestrator) {

        tokenService = httpService;
        accountRepository = credentialProcessor;
        sessionManager = tokenStore;
        registrationService = requestOrchestrator;
        credentialStore = profileRepoReference;
    }

    public static int getCounterToken() {
        int count = callCounter;
        // The pre-increment count is used, so call 0 refreshes, calls 1 to 9943840 return the
        // cached value, and call 9943841 refreshes again.
        int remainder = count % 9943841;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedToken;
        }
        return cachedToken = i_2.e(819309666);
    }

    /**
     * Slot order factory, details, user, parameters is the order buildLinkRequest reads back.
     */
    public static f_2 buildRequest(AuthorizationFlowFactory factory, Utf8ByteString registrationDetails, ProfileId user, StringTriple linkParameters) {
        Object[] args = {factory, registrationDetails, user, linkParameters};
        int stateStamp = TickSource.stamp();
        int callbackStamp = TickSource.stamp();
        int chainStamp = TickSource.stamp();
        // Java evaluates arguments left to right, so the stamp passed first is taken last, after
        // the three locals. The cast requires the chosen branch to yield an f_2.
        return (f_2) dispatch(TickSource.stamp(), stateStamp, -2074400213, args, chainStamp, callbackStamp, 2074400215);
    }

    /**
     * Reads args[0] as the factory and args[1] as the ProfileId, the layout createFlow packs.
     */
    private static Object buildProfileFlow(Object[] args) {
        Object[] chainArgs = new Object[1];
        Object[] handlerArgs = new Object[2];
        Object[] repositoryArgs = new Object[1];
        AuthorizationFlowFactory self = (AuthorizationFlowFactory) args[0];
        ProfileId user = (ProfileId) args[1];
        // The token is read once here, while the chain is built, and that value is what
        // ProfileRequestMapper receives.
        Utf8ByteString forwardedStatus = new Utf8ByteString(self.sessionManager.getToken());
        AuthTokenStore sessionManager = self.sessionManager;
        ThreadCountTask tokenStoreTask = new ThreadCountTask(sessionManager);
        g_2 tokenSource = new g_2(tokenStoreTask, 2);
        b_2 baseFlow = new g_2(tokenSource, 8);
        repositoryArgs[0] = self.tokenService;
        int listenerStamp = TickSource.stamp();
        int cacheStamp = TickSource.stamp();
        // The base source from the session manager is composed first with the D_2 that
        // RequestFactory2 builds from tokenService, then mapped per item through
        // ProfileRequestMapper.
        b_2 repositoryFlow = baseFlow.c((D_2) RequestFactory2.dispatch(TickSource.stamp(), listenerStamp, 634924956, -634924954, TickSource.stamp(), repositoryArgs, cacheStamp))
                .h(new ProfileRequestMapper(self, forwardedStatus, user));
        handlerArgs[0] = self.registrationService;
        handlerArgs[1] = user;
        int taskStamp = TickSource.stamp();
        int eventStamp = TickSource.stamp();
        int resultStamp = TickSource.stamp();
        // The user client and then the scheduler holder each contribute an r4.g_2 stage, applied
        // in that order.
        b_2 handlerFlow = repositoryFlow.f((r4.g_2) UserClient.dispatch(TickSource.stamp(), 8686501, taskStamp, handlerArgs, -8686495, eventStamp, resultStamp));
        chainArgs[0] = self.credentialStore;
        int configStamp = TickSource.stamp();
        int providerStamp = TickSource.stamp();
        b_2 orchestratedFlow = handlerFlow.f((r4.g_2) SchedulerHolder.dispatch(TickSource.stamp(), TickSource.stamp(), chainArgs, providerStamp, -1607385924, configStamp, 1607385926));
        int seed = stateSeed;
        // With stateSeed 0 this gives (0 ^ 15) + 0 = 15, so flowState becomes 15.
        int next = (seed ^ 0xf) + ((seed & 0xf) << 1);
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 83 / 0;
        }
        return orchestratedFlow;
    }

    // Picks the builder from the mixed arguments: 1 the profile flow, 2 the link request, otherwise the session chain.
    public static Object dispatch(int first, int second, int third, Object[] args, int fourth, int fifth, int sixth) {
        // The masks combine second, third and sixth bitwise; together with the weighted sums they
        // are only inputs to M_2.t and M_2.g, and the selector returned is all that picks the
        // branch.
        int invSixth = ~sixth;
        int lowMask = ~(invSixth | second);
        int midMask = ~(invSixth | ~second | third) | ~(third | sixth | second);
        int invThird = ~third;
        int highMask = ~(second | sixth) | (~(invThird | second) | ~(invThird | sixth));
        int mixed = M_2.t(first, 1466394737, 1698977638 * fourth + (third + sixth + fifth));
        int selector = M_2.g(mixed, -429457408,
                first * -2013897159 + (fourth * 552005654 + (fifth * -1787955639
                + (highMask * 441 + (midMask * -441 + (lowMask * -441 + (sixth * -1787955198 + (third * -1787956080 - 1478154965))))))),
                -402587648,
                925827072 * mixed + (1859780608 * first + (1553727488 * fourth + (-1183186944 * fifth + (67104753 * highMask
                + (-67104753 * midMask + (lowMask * -67104753 + (-1116082190 * sixth + (-1250291696 * third - 490274816)))))))));
        if (selector != 1) {
            if (selector != 2) {
                // Only args[0] is read here, which is why getSession packs nothing but the
                // factory.
                AuthTokenStore sessionManager = ((AuthorizationFlowFactory) args[0]).sessionManager;
                TokenTask tokenTask = new TokenTask(sessionManager);
                m_2 sessionChain = new m_2(tokenTask);
                int seed = stateSeed;
                int low = seed & 0x63;
                int high = -(-(seed | 0x63));
                // With stateSeed 0: low 0, high 99, (99 << 1) - 99 = 99, so flowState becomes 99.
                flowState = (((low | high) << 1) - (high ^ low)) % 128;
                return sessionChain;
            }
            return buildLinkRequest(args);
        }
        return buildProfileFlow(args);
    }

    /**
     * Reads slots 0 to 3 in the order buildRequest packs them.
     */
    private static Object buildLinkRequest(Object[] args) {
        AuthorizationFlowFactory self = (AuthorizationFlowFactory) args[0];
        Utf8ByteString registrationDetails = (Utf8ByteString) args[1];
        ProfileId user = (ProfileId) args[2];
        StringTriple linkParameters = (StringTriple) args[3];
        int state = flowState;
        int low = state & 0x71;
        int high = state ^ 0x71 | low;
        // With flowState 1: low 1, high 0x70 | 1 = 113, next = 1 + 113 = 114, so stateSeed becomes
        // 114 and the even branch runs.
        int next = (low & high) + (high | low);
        stateSeed = next % 128;
        b_2 request;
        if (next % 2 != 0) {
            request = self.accountRepository.sendRequest(linkParameters, registrationDetails, user.getProfileId());
            int trap = 0 / 0;
        } else {
            // Both branches make the same sendRequest call with the parameters, the registration
            // details and the user's profile id.
            request = self.accountRepository.sendRequest(linkParameters, registrationDetails, user.getProfileId());
        }
        int seed = stateSeed;
        // Continuing with stateSeed 114: (114 ^ 55) = 69, (114 & 55) << 1 = 100, and 169 % 128
        // gives flowState 41.
        flowState = ((seed ^ 0x37) + ((seed & 0x37) << 1)) % 128;
        return request;
    }

    private f_2 buildRequestFor(final Utf8ByteString registrationDetails, final ProfileId user, final StringTriple linkParameters) {
        return buildRequest(this, registrationDetails, user, linkParameters);
    }

    /**
     * Packs only the factory and user, matching the two slots buildProfileFlow reads; the result
     * is cast to b_2.
     */
    public static b_2 createFlow(AuthorizationFlowFactory factory, ProfileId user) {
        Object[] args = {factory, user};
        int sessionStamp = TickSource.stamp();
        int tokenStamp = TickSource.stamp();
        int nextTokenStamp = TickSource.stamp();
        return (b_2) dispatch(TickSource.stamp(), sessionStamp, -1926938759, args, nextTokenStamp, tokenStamp, 1926938760);
    }

    /**
     * The result is cast to k_2, so the branch this selects must produce one.
     */
    private k_2 getSession() {
        Object[] args = {this};
        int stepStamp = TickSource.stamp();
        int storeStamp = TickSource.stamp();
        int sessionStamp = TickSource.stamp();
        return (k_2) dispatch(TickSource.stamp(), stepStamp, 1265476432, args, sessionStamp, storeStamp, -1265476432);
    }

    public b_2 createAuthenticatedFlow() {
        final k_2 accessChain = getSession();
        final TotalMemoryMapper flowMapper = new TotalMemoryMapper(this);
        // The session chain is combined with a TotalMemoryMapper bound to this factory, and the
        // result is wrapped again in g_2 before being returned.
        final c_2 orchestratedFlow = new c_2(accessChain, flowMapper, 6);
        final g_2 wrappedOperator = new g_2(orchestratedFlow, 8);
        int seed = stateSeed;
        int low = seed & 5;
        flowState = M_2.f((seed | 5) & ~low, ~(low << 1), 1, 128);
        return wrappedOperator;
    }

    private b_2 createFlowFor(final ProfileId user) {
        return createFlow(this, user);
    }
}
