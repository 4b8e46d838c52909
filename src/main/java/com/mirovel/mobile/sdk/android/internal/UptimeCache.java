package com.mirovel.mobile.sdk.android.internal;

/**
 * Static call-counting cache of Process.getStartUptimeMillis, the uptime at which this process
 * started. nElems counts the calls and cachedStartUptime holds the last value read.
 */
public class UptimeCache {
    // 获取次数计数器
    public static int nElems;
    // 静态缓存变量，存储上次刷新时读取的进程启动时刻（系统运行时间）
    public static int cachedStartUptime;

    /**
     * 获取缓存的进程启动时刻，每调用 7768719 次刷新一次缓存（首次调用即刷新）。
     *
     * @return 缓存的进程启动时刻（毫秒）
     */
    public static int getStartUptime() {
        // The pre-increment count decides the refresh, so count 0 reads the value and later
        // multiples of 7768719 reread it.
        int currentCount = nElems;
        nElems++;

        // 未到刷新次数时直接返回缓存值
        if (currentCount % 7768719 != 0) {
            return cachedStartUptime;
        }

        long currentTime = android.os.Process.getStartUptimeMillis();
        // The int cast keeps only the low 32 bits of the millisecond value.
        cachedStartUptime = (int) currentTime;
        return cachedStartUptime;
    }
}
