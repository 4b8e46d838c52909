/*
 * Builds RUM attribute maps from one of three sources, chosen by which constructor is used: an
 * application id, session information or a view context. Each constructor fixes kind and stores
 * its argument in value. buildAttributes switches on kind, casts value back to the matching type,
 * writes a fixed set of keys into a fresh map and returns the built map.
 */
package app.enrichment;

import app.metrics.SessionInfo;

import lists.AttributeMap;

import common.AttributeMapFactory;

import kotlin.jvm.internal.Intrinsics;

import statistics.ViewContext;

import writers.AttributeWriter;

public final class RumAttributeProvider implements AttributeProvider {
    // 0: application id, 1: session information, 2: view context
    public final int kind;
    public final Object value;

    public RumAttributeProvider(String str) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(str, "applicationId");
        this.value = str;
    }

    @Override
    public final AttributeMap buildAttributes() {
        // Any kind other than 0 or 1 reaches the default branch, which casts value to ViewContext,
        // so kind and value must stay paired as the constructors set them.
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0: {
                AttributeMap map = AttributeMapFactory.create();
                // The schema version, agent version and agent type are literals, so every kind-0
                // map carries the same three entries plus the stored application id.
                AttributeWriter.put("0.23.0", "dt.rum.schema_version", map);
                AttributeWriter.put("8.331.1.1004", "dt.rum.agent.version", map);
                AttributeWriter.put("android", "dt.rum.agent.type", map);
                AttributeWriter.putString(map, "dt.rum.application.id", (String) obj);
                return AttributeMapFactory.build(map);
            }
            case 1: {
                AttributeMap map = AttributeMapFactory.create();
                SessionInfo sessionInfo = (SessionInfo) obj;
                AttributeWriter.put(sessionInfo.instanceId, "dt.rum.instance.id", map);
                // The instance id and the session id are the only two entries taken from the
                // session information.
                AttributeWriter.put(sessionInfo.sessionId, "dt.rum.sid", map);
                return AttributeMapFactory.build(map);
            }
            default: {
                AttributeMap map = AttributeMapFactory.create();
                ViewContext viewContext = (ViewContext) obj;
                // View attributes use plain view.* keys rather than the dt.rum prefix used by the
                // other two kinds.
                AttributeWriter.put(viewContext.instanceId, "view.instance_id", map);
                AttributeWriter.putString(map, "view.detected_name", viewContext.detectedName);
                AttributeWriter.putString(map, "view.name", viewContext.name);
                return AttributeMapFactory.build(map);
            }
        }
    }

    public RumAttributeProvider(ViewContext viewContext) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(viewContext, "viewContext");
        this.value = viewContext;
    }

    public RumAttributeProvider(SessionInfo sessionInfo) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(sessionInfo, "sessionInformationMetrics");
        this.value = sessionInfo;
    }
}
