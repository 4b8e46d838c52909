/*
 * Reports whether the device has a usable network. isAvailable fetches the capabilities of the
 * active network from ConnectivityManager, or keeps null when no manager was given.
 * hasUsableTransport then turns those capabilities into a boolean. Both methods also advance the
 * shared static sequence and mode counters modulo 128, while tid caches the thread id on its own
 * counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.datastore.preferences.protobuf.M_2;

public final class ConnectivityNetworkStatus implements StateCheck {
    public static int tid;
    private static int sequence;
    public static int counter;
    private static int mode = 1;
    /**
     * May be null; isAvailable then skips the lookup and hands null to hasUsableTransport.
     */
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkStatus(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    // True if the network has a wifi, cellular, VPN or ethernet transport.
    private final boolean hasUsableTransport(NetworkCapabilities networkCapabilities) {
        int current = sequence;
        // (a & b) + (a | b) equals a + b, so next is sequence + 0x6a - 1, that is, sequence + 105.
        int next = (current & 0x6a) + (current | 0x6a) - 1;
        int nextMode = next % 128;
        mode = nextMode;
        check: {
            if (next % 2 == 0) {
                int unused = 0 / 0;
                if (networkCapabilities != null) {
                    break check;
                }
            } else if (networkCapabilities != null) {
                break check;
            }
            int exitNext = ((nextMode | 0x3b) << 1) - ~-(nextMode ^ 0x3b) - 1;
            sequence = exitNext % 128;
            if (exitNext % 2 != 0) {
                throw null;
            }
            return false;
        }
        // The ids are the NetworkCapabilities transport constants: 1 wifi, 0 cellular, 4 VPN, 3
        // ethernet.
        int wifi = networkCapabilities.hasTransport(1) ? 1 : 0;
        int cellular = networkCapabilities.hasTransport(0) ? 1 : 0;
        // These bit steps build a plain OR. xor and and combine into wifi | cellular; for example,
        // wifi 0 and cellular 1 give xor 1, and 0, or 1. withVpn then works out to that value |
        // vpn, and anyTransport adds ethernet the same way.
        int wifiXorCellular = ~cellular & wifi | ~wifi & cellular;
        int wifiAndCellular = wifi & cellular;
        int wifiOrCellular = wifiAndCellular & wifiXorCellular | wifiXorCellular ^ wifiAndCellular;
        int vpn = networkCapabilities.hasTransport(4) ? 1 : 0;
        int bothWithVpn = wifiOrCellular & vpn;
        int eitherWithVpn = (wifiOrCellular | vpn) & ~bothWithVpn;
        int withVpn = eitherWithVpn & bothWithVpn | eitherWithVpn ^ bothWithVpn;
        int ethernet = networkCapabilities.hasTransport(3) ? 1 : 0;
        int anyTransport = ethernet & withVpn | withVpn ^ ethernet;
        int exitCurrent = sequence;
        int flipped = exitCurrent & ~0xf | ~exitCurrent & 0xf;
        int carry = (exitCurrent & 0xf) << 1;
        int exitNext = (flipped ^ carry) + ((carry & flipped) << 1);
        mode = exitNext % 128;
        if (exitNext % 2 == 0) {
            int unused = 91 / 0;
        }
        // Each flag is 0 or 1, so bit 0 alone carries the answer.
        return (anyTransport & 1) != 0;
    }

    // Re-reads the thread id only once every 5176001 calls.
    public static int tid() {
        // counter starts at zero, so the first call reads Process.myTid and later calls reuse it
        // until the next multiple is reached.
        int count = ConnectivityNetworkStatus.counter;
        int remainder = count % 5176001;
        ConnectivityNetworkStatus.counter = count + 1;
        if (remainder != 0) {
            return tid;
        }
        return tid = android.os.Process.myTid();
    }

    @Override
    public boolean isAvailable() {
        int current = sequence;
        mode = ((current ^ 0x71) + ((current & 0x71) << 1)) % 128;
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkCapabilities networkCapabilities = null;
        if (connectivityManager != null) {
            int next = ((current | 0x4e) << 1) - (current ^ 0x4e) - 1;
            mode = next % 128;
            if (next % 2 == 0) {
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                throw null;
            }
            // A null capabilities result reaches hasUsableTransport the same way as the no-manager
            // case.
            networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        } else {
            mode = M_2.u(current & 0x46, current | 0x46, -1, 128);
        }
        boolean hasUsableTransport = hasUsableTransport(networkCapabilities);
        int currentMode = mode;
        sequence = M_2.f(currentMode & ~0x2b | ~currentMode & 0x2b, ~((currentMode & 0x2b) << 1), 1, 128);
        return hasUsableTransport;
    }
}
