package app.enrichment;

import app.cache.MetricsCache;

import common.AttributeMapFactory;

import lists.AttributeMap;

import writers.AttributeWriter;

/**
 * Builds the device and network attributes from the metrics cache, fresh on every call. kind tells
 * whether the cache came through the dispatcher (0) or with the job (1).
 */
public final class CacheAttributeProvider implements AttributeProvider {
    public final MetricsCache cache;
    public final int kind;

    public CacheAttributeProvider(MetricsCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public final AttributeMap buildAttributes() {
        AttributeMap map = AttributeMapFactory.create();
        AttributeWriter.put(cache.getOrientation(), "device.orientation", map);
        AttributeWriter.putString(map, "device.id", cache.getDeviceId());
        AttributeWriter.putString(map, "dt.rum.user_tag", cache.getUserTag());
        AttributeWriter.putString(map, "network.connection.type", cache.getMobileNet());
        AttributeWriter.putString(map, "network.carrier.mcc", cache.getNetMCC());
        AttributeWriter.putString(map, "network.carrier.mnc", cache.getNetMNC());
        return AttributeMapFactory.build(map);
    }
}
