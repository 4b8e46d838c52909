package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import r4.ChainStep;
import r4.LookupResult;
import r4.EntityStream;

public interface ResolverConfig {
    ChainStep fetch(AuthMethod authMethod);

    ChainStep fetchAll(List<AuthMethod> list);

    ChainStep refresh();

    LookupResult lookup(String str);

    ChainStep clear();

    EntityStream sync();
}
