/*
 * Encodes the channels' records by reflection. writeValue finds a value's class in RECORDS, writes
 * type byte 128 plus its index, then the standard list of its instance fields. readValueOfType
 * reverses this: it builds the record with its no-argument constructor and sets fields by
 * position. Both directions rely on getDeclaredFields order, so field order and RECORDS order must
 * match the Dart side. Every API constant shares one instance.
 */
package app.flutter.bridge;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The channels' codec: the standard types, and each record as its own type (128 and up, in the
 * order of RECORDS) made of the list of its fields in declaration order.
 */
public final class ApiCodec extends StandardMessageCodec {
    /**
     * Position here is the wire type: ActionRecord is 128, ErrorKey 130, VisitRecord 137;
     * inserting or reordering entries shifts every later type.
     */
    static final List<Class<?>> RECORDS = Arrays.asList(ActionRecord.class, CrashRecord.class, ErrorKey.class,
            ErrorRecord.class, EventRecord.class, PrivacyRecord.class, SessionRecord.class, SettingsRecord.class,
            TagRecord.class, VisitRecord.class);
    static final ApiCodec INSTANCE = new ApiCodec();
    public static final ApiCodec ERROR_API = INSTANCE;
    public static final ApiCodec EVENT_API = INSTANCE;
    public static final ApiCodec ACTION_API = INSTANCE;
    public static final ApiCodec WEB_REQUEST_API = INSTANCE;
    public static final ApiCodec SETTINGS_API = INSTANCE;
    public static final ApiCodec THIRD_GEN_API = INSTANCE;
    public static final ApiCodec VIEW_API = INSTANCE;
    public static final ApiCodec APP_START_API = INSTANCE;
    public static final ApiCodec FLUTTER_VERSION_API = INSTANCE;

    /**
     * Static fields are skipped so constants are not sent; getDeclaredFields covers only this
     * class, so superclass fields are not included.
     */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // type is a signed byte; masking gives 0 to 255, so byte -126 becomes 130, index 2
        // (ErrorKey). Bytes below 128 give a negative index and fall to standard decoding.
        int index = (type & 0xff) - 128;
        if (index < 0 || index >= RECORDS.size()) {
            return super.readValueOfType(type, buffer);
        }
        List<?> values = (List<?>) readValue(buffer);
        try {
            Object record = RECORDS.get(index).getDeclaredConstructor().newInstance();
            List<Field> fields = fields(record.getClass());
            // Only the shorter of the two lengths is copied; extra items are ignored and unmatched
            // fields keep their defaults.
            for (int i = 0; i < fields.size() && i < values.size(); i++) {
                Object value = values.get(i);
                // the Dart side sends small ints as 32 bits where the record holds a Long
                fields.get(i).set(record, value instanceof Integer && fields.get(i).getType() == Long.class
                        ? Long.valueOf((Integer) value) : value);
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        // null gets index -1 and is encoded as standard; indexOf matches exact classes, so a
        // subclass of a record is not found.
        int index = value == null ? -1 : RECORDS.indexOf(value.getClass());
        if (index < 0) {
            super.writeValue(stream, value);
            return;
        }
        List<Object> values = new ArrayList<>();
        try {
            for (Field field : fields(value.getClass())) {
                values.add(field.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        // The type byte precedes the field list, the layout that readValueOfType expects.
        stream.write(128 + index);
        super.writeValue(stream, values);
    }
}
