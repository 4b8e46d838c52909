package com.mirovel.mobile.sdk.android.internal;

/**
 * One entry of the "authenticators" list of the client configuration (SdkClientConfig), as Gson
 * reads it. Nothing reads a field of it yet: ClientConfig.FACTORY.create (SdkConfig.kt) turns it
 * into a ClientConfig, and ClientConfig is missing, so the fields that create reads stand there.
 */
public final class AuthenticatorConfig {
}
