package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import android.annotation.SuppressLint;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.List;

import r4.D_2;
import r4.b_2;
import r4.r_2;

import callback.SetErrorCallbackB;

public final class AccountProfileLoader {
  public static int cachedMaxMemory;
  public static int maxMemoryCalls;
  private final ObservableRequester apiClient;
  private final ConfigRepository sessionStore;
  private final TokenStore tokenStore;
  private final ObservableRequestFactory networkHelper;
  private final AuthorizationFlowFactory userMapper;
  private final CallbackRegistry logger;
  private final ExceptionMapper configProvider;

  public AccountProfileLoader(ObservableRequester apiClient, ConfigRepository sessionStore, TokenStore tokenStore, ObservableRequestFactory networkHelper, AuthorizationFlowFactory userMapper,
  CallbackRegistry logger, ExceptionMapper configProvider) {
    this.apiClient = apiClient;
    this.sessionStore = sessionStore;
    this.tokenStore = tokenStore;
    this.networkHelper = networkHelper;
    this.userMapper = userMapper;
    this.logger = logger;
    this.configProvider = configProvider;
  }

  private b_2 createThreadCountStep() {
    return new g_2(new ThreadCountRunnable(this), 2);
  }

  private b_2 createCleanupStep() {
    return new g_2(new CleanupRunnable(this), 2);
  }

  private D_2<List<ProfileId>> fetchUsers() {
    r_2 users = tokenStore.execute();
    return users.toList();
  }

  private static void resetTokenAction(AccountProfileLoader loader) {
    loader.sessionStore.resetToken();
  }

  private static void clearPendingKeysAction(AccountProfileLoader loader) {
    loader.logger.clear();
  }

  public static void accessResetToken(AccountProfileLoader loader) {
    loader.sessionStore.resetToken();
  }

  public static void accessClearPendingKeys(AccountProfileLoader loader) {
    loader.logger.clear();
  }

  public static final ExceptionMapper buildConfig(AccountProfileLoader loader) {
    return loader.configProvider;
  }

  @SuppressLint("CheckResult")
  public final void subscribe(SetErrorCallbackB callback) {
    Object[] apiClientArgs = {apiClient};
    int requestCount = TickSource.sample();
    int sessionCount = TickSource.sample();
    b_2 request = ((b_2) ObservableRequester.invokeChain(TickSource.sample(), TickSource.sample(), apiClientArgs, requestCount, sessionCount,
        11460170, -11460169))
        .a(networkHelper.toObservable());
    b_2 chain = request.a(userMapper.createAuthenticatedFlow())
        .a(createThreadCountStep())
        .a(createCleanupStep());
    D_2 single = chain.c(fetchUsers()).j(ListToSetMapper.INSTANCE).k(q4.b_2.a());
    SetSuccessConsumer onSuccess = new SetSuccessConsumer<>(callback);
    AccountProfileErrorConsumer onError = new AccountProfileErrorConsumer<>(callback, this);
    single.o(new A4.b_2(onSuccess, onError, 3));
  }

  // Refreshes the cached value only once every 6815277 calls.
  public static int maxMemorySample() {
    int calls = maxMemoryCalls;
    int remainder = calls % 6815277;
    maxMemoryCalls = calls + 1;
    if (remainder != 0) {
      return cachedMaxMemory;
    }
    return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }
}
