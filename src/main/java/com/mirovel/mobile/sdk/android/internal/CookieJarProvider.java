/*
 * Installs a java.net CookieManager as the process-wide default CookieHandler and hands out OkHttp
 * cookie jars that read and write through it. createCookieJar sets the manager's policy from its
 * flag: when the flag is true, only cookies from the original server are accepted; when it is
 * false, none are accepted and the existing cookie store, if there is one, is emptied. Every jar
 * wraps the same manager, so a later call also changes the policy seen by jars handed out earlier.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

public final class CookieJarProvider {
    private final CookieManager cookieManager;

    public static int cachedId;
    public static int idCounter;

    private static int stateFlags;

    private static int stateIndex;

    static {
        stateFlags = 1;
    }

    /**
     * idCounter advances on every call. cachedId is refreshed from IntMixer.nextValue only when
     * the count before the increment is a multiple of 7727961. For example, the first call (count
     * 0) refreshes it, and the calls with counts 1 through 7727960 return the stored value.
     */
    public static int nextId() {
        int current = idCounter;
        int rem = current % 7727961;
        idCounter = current + 1;
        if (rem != 0) {
            return cachedId;
        }
        return cachedId = IntMixer.nextValue();
    }

    public CookieJarProvider(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
        // From here on, any code that uses CookieHandler.getDefault shares this manager's store
        // and policy, until another instance replaces the default.
        CookieHandler.setDefault(cookieManager);
    }

    public CookieJar createCookieJar(boolean isMobileContext) {
        int flags = stateFlags;

        int mixA = (flags & 63) + (flags | 63);
        int index = mixA % 128;
        stateIndex = index;

        if (mixA % 2 != 0) {
            throw null;
        }

        CookieManager cm = this.cookieManager;
        CookiePolicy policy;
        // Turning cookies off here is combined with the store wipe below, so previously saved
        // cookies are not sent either.
        if (!isMobileContext) {
            int mixC = flags & ~53 | ~flags & 53;
            int mixD = (flags & 53) << 1;
            stateIndex = ((mixC ^ mixD) + ((mixD & mixC) << 1)) % 128;
            policy = CookiePolicy.ACCEPT_NONE;
        } else {
            int mixB = index & 33;
            stateFlags = M_2.f((index | 33) & ~mixB, ~(mixB << 1), 1, 128);
            policy = CookiePolicy.ACCEPT_ORIGINAL_SERVER;
        }
        cm.setCookiePolicy(policy);

        if (!isMobileContext) {
            int f = stateFlags;
            stateIndex = ((f & 35) + (f | 35)) % 128;
            CookieStore cookieStore = this.cookieManager.getCookieStore();
            // Clearing happens only when a store is present; with no store there is nothing to
            // remove.
            if (cookieStore != null) {
                int s5 = stateIndex;
                int mixE = (s5 & 64) + (s5 | 64) - 1;
                stateFlags = mixE % 128;
                if (mixE % 2 == 0) {
                    cookieStore.removeAll();
                    int junk = 93 / 0;
                } else {
                    cookieStore.removeAll();
                }
            } else {
                int g5 = stateFlags;
                int mixE = g5 & ~73 | ~g5 & 73;
                int mixF = (g5 & 73) << 1;
                stateIndex = ((mixE & mixF) + (mixF | mixE)) % 128;
            }
        }

        // The jar keeps a reference to the manager rather than to the policy, so it reflects
        // whatever policy the manager currently has.
        JavaNetCookieJar result = new JavaNetCookieJar(this.cookieManager);
        int s6 = stateIndex;
        int q = (s6 ^ 97) + ((s6 & 97) << 1);
        stateFlags = q % 128;

        if (q % 2 == 0) {
            throw null;
        }
        return result;
    }
}
