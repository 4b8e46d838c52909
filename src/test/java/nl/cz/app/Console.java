package nl.cz.app;

import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs MainActivity under Robolectric and plays the Dart side. Each input line
 * is {@code <channel> <JSON array of arguments>}, sent with that channel's codec, or
 * {@code <channel> <method> <JSON argument>}, a method call; the decoded reply is printed.
 * {@code channels} lists the registered channels, {@code sent} what the app sent
 * towards Dart. In the JSON, {"#128": [...]} is a value of custom type 128 made of that list, and
 * {"#bytes": "base64"} a byte array.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Console.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        DartExecutor dart = start();
        authserver.AuthServer.start(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.auth_server_url));
        beacon.BeaconEndpoint.start(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.monitoring_endpoint));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("ready");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                System.out.println(handle(dart, line));
            }
        }
    }

    /** Starts the app as Android does and returns its engine's messenger. */
    public static DartExecutor start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.getFlutterEngine().getDartExecutor();
    }

    public static String handle(DartExecutor dart, String line) {
        try {
            if (line.equals("channels")) {
                return String.join("\n", dart.handlers.keySet());
            }
            if (line.equals("sent")) {
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, ByteBuffer> sent : dart.sentToDart) {
                    text.append(sent.getKey()).append(' ').append(sent.getValue().capacity()).append(" bytes\n");
                }
                return text.toString().trim();
            }
            int space = line.indexOf(' ');
            String channel = space < 0 ? line : line.substring(0, space);
            String rest = space < 0 ? "" : line.substring(space + 1).trim();
            if (!rest.isEmpty() && rest.charAt(0) != '[') {
                // A method call: <channel> <method> <JSON argument>.
                int end = (rest + " ").indexOf(' ');
                Object argument = end >= rest.length() ? null : fromJson(new JSONArray("[" + rest.substring(end) + "]").get(0));
                return String.valueOf(toJson(send(dart, channel, new MethodCall(rest.substring(0, end), argument))));
            }
            List<?> arguments = rest.isEmpty() ? null : (List<?>) fromJson(new JSONArray(rest));
            return String.valueOf(toJson(send(dart, channel, arguments)));
        } catch (Throwable e) {
            return "error: " + e;
        }
    }

    /** Sends the method call, or the arguments with the channel's codec, and returns the decoded reply. */
    public static Object send(DartExecutor dart, String channel, Object arguments) throws InterruptedException {
        Object handler = dart.handlers.get(channel);
        if (handler == null) {
            throw new IllegalArgumentException("no handler on " + channel);
        }
        MessageCodec<Object> codec = null;
        ByteBuffer message;
        if (arguments instanceof MethodCall) {
            message = StandardMethodCodec.INSTANCE.encodeMethodCall((MethodCall) arguments);
        } else if (handler instanceof BasicMessageChannel.IncomingMessageHandler) {
            @SuppressWarnings("unchecked")
            MessageCodec<Object> channelCodec = ((BasicMessageChannel<Object>.IncomingMessageHandler) handler).codec;
            codec = channelCodec;
            message = new TaggedWriter().encodeMessage(arguments);
        } else {
            message = StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", arguments));
        }
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        boolean[] replied = {false};
        dart.dispatchFromDart(channel, message, buffer -> {
            reply.set(buffer);
            synchronized (replied) {
                replied[0] = true;
            }
        });
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (replied) {
                if (replied[0]) {
                    ByteBuffer buffer = reply.get();
                    if (buffer != null) {
                        buffer.rewind();
                    }
                    return codec != null ? codec.decodeMessage(buffer) : StandardMethodCodec.INSTANCE.decodeEnvelope(buffer);
                }
            }
        }
        throw new IllegalStateException("no reply on " + channel);
    }

    /** A value of a custom codec type: its type byte and the list it is made of. */
    static final class Tagged {
        final int type;
        final Object fields;

        Tagged(int type, Object fields) {
            this.type = type;
            this.fields = fields;
        }
    }

    static final class TaggedWriter extends StandardMessageCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Tagged) {
                stream.write(((Tagged) value).type);
                super.writeValue(stream, ((Tagged) value).fields);
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    static Object fromJson(Object json) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("#bytes")) {
                return Base64.getDecoder().decode(object.getString("#bytes"));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (object.length() == 1 && key.matches("#\\d+")) {
                    return new Tagged(Integer.parseInt(key.substring(1)), fromJson(object.get(key)));
                }
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return json;
    }

    static Object toJson(Object value) throws Exception {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Boolean || value instanceof Number || value instanceof String) {
            return value;
        }
        if (value instanceof byte[]) {
            return new JSONObject().put("#bytes", Base64.getEncoder().encodeToString((byte[]) value));
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value.getClass().isArray()) {
            return new JSONArray(value);
        }
        for (Method method : value.getClass().getMethods()) {
            if (method.getName().equals("toList") && method.getParameterCount() == 0) {
                return new JSONObject().put("#" + value.getClass().getSimpleName(), toJson(method.invoke(value)));
            }
        }
        return String.valueOf(value);
    }
}
