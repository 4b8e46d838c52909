package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.List;

import reactive.ChainStep;
import reactive.EntityPipeline;
import reactive.EntityStream;

public interface ProfileRepository2 {

  EntityPipeline<Boolean> checkName(String name);

  EntityStream observeProfile();

  ChainStep clearProfiles();

  ChainStep deleteProfileEntry(ProfileId profile);

  EntityPipeline<Integer> countProfiles();

  ChainStep saveProfile(ProfileId profile);

  EntityStream observeNames(List<String> names);
}
