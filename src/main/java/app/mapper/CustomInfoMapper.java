package app.mapper;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/** Turns the SDK's custom info into the form the Dart side receives: its status and data. */
public final class CustomInfoMapper {
    private CustomInfoMapper() {
    }

    public static Map<String, Object> map(CustomInfo customInfo) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", customInfo.status);
        map.put("data", customInfo.data);
        return map;
    }
}
