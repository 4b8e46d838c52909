/*
 * Interface of two methods that each return an android.net.Uri from string input.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

public interface UriResolver {
    Uri parseUri(String absoluteUrl);

    Uri appendPath(Uri uri, String discoveryEndpoint);
}
