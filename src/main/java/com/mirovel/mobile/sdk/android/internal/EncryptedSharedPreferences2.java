package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Completable;

import r4.b_2;

/**
 * The SDK's encrypted SharedPreferences over a plain preferences file. Keys stay as given; each
 * value is stored as the JSON of the EncryptedPayload that SecureValueCodec makes from the
 * value's text (a string set from its JSON array). hasPendingWork tells whether the file still
 * holds values from before encryption, and runPendingWork rewrites those encrypted.
 */
public final class EncryptedSharedPreferences2 implements SharedPreferences {
    private final SharedPreferences preferences;
    private final SecureValueCodec codec;
    private final JsonMapper2 json;

    public EncryptedSharedPreferences2(SharedPreferences preferences, SecureValueCodec codec, JsonMapper2 json) {
        this.preferences = preferences;
        this.codec = codec;
        this.json = json;
    }

    public boolean hasPendingWork() {
        for (Object value : preferences.getAll().values()) {
            if (!isEncrypted(value)) {
                return true;
            }
        }
        return false;
    }

    public b_2 runPendingWork() {
        return new b_2(Completable.defer(() -> {
            EncryptedEditor editor = new EncryptedEditor(preferences.edit());
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                if (!isEncrypted(entry.getValue())) {
                    editor.pending.add(new Pair2<>(entry.getKey(), entry.getValue()));
                }
            }
            return editor.writes();
        }));
    }

    // Commits the editor's encrypted entries.
    public static void runAction(EncryptedEditor editor) {
        editor.committed = editor.editor.commit();
    }

    private boolean isEncrypted(Object value) {
        if (!(value instanceof String)) {
            return false;
        }
        try {
            EncryptedPayload payload = json.fromJson((String) value, EncryptedPayload.class);
            return payload != null && payload.getValueBytes() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private EncryptedPayload payload(String key) {
        String stored = preferences.getString(key, null);
        return stored == null ? null : json.fromJson(stored, EncryptedPayload.class);
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> values = new HashMap<>();
        for (String key : preferences.getAll().keySet()) {
            values.put(key, codec.decryptString(payload(key)));
        }
        return values;
    }

    @Override
    public String getString(String key, String defValue) {
        EncryptedPayload payload = payload(key);
        return payload == null ? defValue : codec.decryptString(payload);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        EncryptedPayload payload = payload(key);
        if (payload == null) {
            return defValues;
        }
        return new HashSet<>(Arrays.asList(json.fromJson(codec.decryptString(payload), String[].class)));
    }

    @Override
    public int getInt(String key, int defValue) {
        EncryptedPayload payload = payload(key);
        return payload == null ? defValue : codec.decryptInt(payload);
    }

    @Override
    public long getLong(String key, long defValue) {
        EncryptedPayload payload = payload(key);
        return payload == null ? defValue : codec.decryptLong(payload);
    }

    @Override
    public float getFloat(String key, float defValue) {
        EncryptedPayload payload = payload(key);
        return payload == null ? defValue : codec.decryptFloat(payload);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        EncryptedPayload payload = payload(key);
        return payload == null ? defValue : codec.decryptBoolean(payload);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new EncryptedEditor(preferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Collects the entries put into it; commit and apply write each one encrypted
     * (CallbackRunnable) and then commit the file (MaxMemoryTask2). A null value removes its key.
     */
    public final class EncryptedEditor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;
        private final List<Pair2<String, Object>> pending = new ArrayList<>();
        private boolean committed;

        EncryptedEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        private EncryptedSharedPreferences2 owner() {
            return EncryptedSharedPreferences2.this;
        }

        private SharedPreferences.Editor put(String key, Object value) {
            pending.add(new Pair2<>(key, value));
            return this;
        }

        private Completable writes() {
            List<Completable> steps = new ArrayList<>();
            for (Pair2<String, Object> entry : pending) {
                steps.add(Completable.fromAction(new CallbackRunnable(this, entry)));
            }
            pending.clear();
            steps.add(Completable.fromAction(new MaxMemoryTask2(this)));
            return Completable.concat(steps);
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            return put(key, value);
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            return put(key, values);
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            return put(key, value);
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return put(key, value);
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            return put(key, value);
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            return put(key, null);
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            writes().blockingAwait();
            return committed;
        }

        @Override
        public void apply() {
            writes().blockingAwait();
        }
    }

    // Writes one collected entry into the editor's file, encrypted.
    public static final class EntryWriteMapper {
        @SuppressWarnings("unchecked")
        public static void write(EncryptedEditor editor, Pair2 entry) {
            EncryptedSharedPreferences2 owner = editor.owner();
            String key = (String) entry.getFirst();
            Object value = entry.getSecond();
            if (value == null) {
                editor.editor.remove(key);
                return;
            }
            String text = value instanceof Set
                    ? owner.json.toJson(((Set<String>) value).toArray(new String[0]))
                    : String.valueOf(value);
            editor.editor.putString(key, owner.json.toJson(owner.codec.encrypt(text)));
        }
    }
}
