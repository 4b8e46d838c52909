package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import reactive.ChainStep;
import reactive.EntityMaybe;
import reactive.EntityPipeline;
import reactive.EntityStream;

public interface UriStorage {

  ChainStep clearAll();

  ChainStep deleteProfile(ProfileId profile);

  EntityMaybe loadProfile(ProfileId profile);

  EntityPipeline<Boolean> validateParams(Pair2<String, String> field);

  EntityPipeline<Boolean> checkAccess(WorkflowStep code, ProfileId state);

  ChainStep storeCredentials(WorkflowStep code, ProfileId state);

  ChainStep saveCredentials(WorkflowStep code, ProfileId state);

  ChainStep removeCredentials(WorkflowStep code, ProfileId state);

  ChainStep storeParams(Pair2<String, String> field);

  EntityStream observeChanges();

  ChainStep storeProfile(ProfileId profile);
}
