// Stand-in for the OAuth authentication server that the SDK's Retrofit interfaces call (no such server can be had here).
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on this machine, at the address of the app's auth_server_url setting. It
 * registers clients, issues and revokes tokens, keeps the keys and push tokens that clients enrol
 * and the transactions that wait for them. The JSON names are those of the SDK's request and
 * response classes. A request from a client or with a token that it doesn't know is refused with
 * the server's error body ("error", "error_description").
 */
public final class AuthServer {

    private static final Pattern CUSTOM_REGISTRATION = Pattern.compile("/oauth/v2/custom-registration/([^/]+)/(init|complete)");
    private static final Pattern CUSTOM_AUTH = Pattern.compile("/oauth/v2/custom-auth/([^/]+)/(registration/complete|authentication/complete|deregistration)");
    private static final Pattern TRANSACTION = Pattern.compile("/oauth/v[23]/authenticate/transaction/([^/]+)/(data|signing|answer)");

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    /** Registered clients: client id to the registration request it was made from. */
    public final Map<String, JSONObject> clients = new HashMap<>();
    /** Issued access and refresh tokens, each to its client id and profile id. */
    public final Map<String, String[]> accessTokens = new HashMap<>();
    public final Map<String, String[]> refreshTokens = new HashMap<>();
    /** Enrolled app public keys and push tokens, by client id. */
    public final Map<String, String> appKeys = new HashMap<>();
    public final Map<String, String> pushTokens = new HashMap<>();
    /** Pending transactions by id; each holds its profile id, message, data and, once given, answer. */
    public final Map<String, JSONObject> transactions = new LinkedHashMap<>();
    private final Map<String, String> customTransactions = new HashMap<>();

    private AuthServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server at the host and port of baseUrl, the app's auth_server_url setting. */
    public static AuthServer start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        AuthServer authServer = new AuthServer(http);
        http.createContext("/", authServer::handle);
        http.start();
        return authServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts a transaction for the given profile in the queue, as the bank's back end would. */
    public synchronized String addTransaction(String profileId, String message, String data) throws JSONException {
        String id = newId();
        transactions.put(id, new JSONObject().put("transaction_id", id).put("profile_id", profileId).put("message", message)
                .put("data", data).put("timestamp", System.currentTimeMillis()).put("time_to_live_seconds", 300));
        return id;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            respond(exchange);
        } catch (JSONException e) {
            send(exchange, 400, "");
        }
    }

    private void respond(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parseForm(body) : null;
        JSONObject json = form == null && body.startsWith("{") ? new JSONObject(body) : new JSONObject();
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        Object reply;
        try {
            reply = answer(path, exchange.getRequestURI().getRawQuery(), form, json, bearer);
        } catch (Refusal refusal) {
            send(exchange, refusal.status, new JSONObject().put("error", refusal.error).put("error_description", refusal.getMessage()).toString());
            return;
        }
        send(exchange, 200, reply == null ? "" : reply.toString());
    }

    private Object answer(String path, String query, Map<String, String> form, JSONObject json, String bearer) throws Refusal, JSONException {
        Matcher m;
        switch (path) {
            case "/oauth/v2/client/challenge":
            case "/oauth/v2/client/migration/challenge":
                byte[] challenge = new byte[32];
                random.nextBytes(challenge);
                return new JSONObject().put("type", "STORE").put("value", Base64.getEncoder().encodeToString(challenge));
            case "/oauth/v3/client/response":
            case "/oauth/v3/client/migration/response": {
                String clientId = newId();
                clients.put(clientId, json);
                return new JSONObject(json, new String[]{"redirect_uris", "grant_types", "client_name", "token_endpoint_auth_method",
                        "software_statement"}).put("client_id", clientId);
            }
            case "/oauth/v3/client/validate": {
                String clientId = client(json.optString("client_assertion"));
                JSONArray profiles = new JSONArray();
                for (String[] token : refreshTokens.values()) {
                    if (token[0].equals(clientId) && token[1] != null) {
                        profiles.put(token[1]);
                    }
                }
                return new JSONObject().put("client_id", clientId).put("profiles", profiles)
                        .put("authenticators", new JSONArray()).put("identity_providers", new JSONArray());
            }
            case "/oauth/token":
                return token(form);
            case "/oauth/revoke":
                client(form.get("client_assertion"));
                accessTokens.remove(form.get("token"));
                refreshTokens.remove(form.get("token"));
                return null;
            case "/oauth/revoke/token": {
                String clientId = client(form.get("client_assertion"));
                String profileId = form.get("profile_id");
                accessTokens.values().removeIf(t -> t[0].equals(clientId) && profileId != null && profileId.equals(t[1]));
                refreshTokens.values().removeIf(t -> t[0].equals(clientId) && profileId != null && profileId.equals(t[1]));
                return null;
            }
            case "/oauth/v1/create-login-token": {
                bearer(bearer);
                String target = json.optString("target_url");
                String loginToken = newId();
                return new JSONObject().put("token", loginToken).put("redirect_url", target);
            }
            case "/oauth/v3/enrollment/keys": {
                String[] token = bearer(bearer);
                appKeys.put(token[0], json.optString("app_public_key"));
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                    generator.initialize(256);
                    byte[] key = generator.generateKeyPair().getPublic().getEncoded();
                    return new JSONObject().put("public_key", Base64.getEncoder().encodeToString(key));
                } catch (java.security.GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case "/oauth/v3/enrollment/push":
                pushTokens.put(bearer(bearer)[0], json.optString("push_token"));
                return null;
            case "/oauth/v3/enrollment/push/update":
                pushTokens.put(client(json.optString("client_assertion")), json.optString("push_token"));
                return null;
            case "/oauth/v2/authenticate/transactions": {
                String clientId = client(json.optString("client_assertion"));
                JSONArray list = new JSONArray();
                for (JSONObject transaction : transactions.values()) {
                    if (!transaction.has("answer") && profileOf(clientId, transaction.optString("profile_id"))) {
                        list.put(new JSONObject(transaction, new String[]{"transaction_id", "profile_id", "message", "timestamp", "time_to_live_seconds"}));
                    }
                }
                return list;
            }
            default:
        }
        if ((m = CUSTOM_REGISTRATION.matcher(path)).matches()) {
            String clientId = client(json.optString("client_assertion"));
            if (m.group(2).equals("init")) {
                String transactionId = newId();
                customTransactions.put(transactionId, clientId);
                return new JSONObject().put("status", 2000).put("data", json.optString("data")).put("transaction_id", transactionId);
            }
            if (!clientId.equals(customTransactions.remove(json.optString("transaction_id")))) {
                return new JSONObject().put("status", 4000).put("data", json.optString("data"));
            }
            String profileId = json.optString("profile_id", newId());
            return new JSONObject().put("status", 2000).put("data", json.optString("data"))
                    .put("oauth_token", issue(clientId, profileId, json.optJSONArray("scope")));
        }
        if ((m = CUSTOM_AUTH.matcher(path)).matches()) {
            String clientId = m.group(2).equals("authentication/complete") ? client(json.optString("client_assertion")) : bearer(bearer)[0];
            if (m.group(2).equals("deregistration")) {
                return null;
            }
            return new JSONObject().put("access_token", issue(clientId, json.optString("profile_id", null), null).getString("access_token"));
        }
        if ((m = TRANSACTION.matcher(path)).matches()) {
            JSONObject transaction = transactions.get(m.group(1));
            if (transaction == null) {
                throw new Refusal(404, "invalid_transaction", "unknown transaction " + m.group(1));
            }
            if (m.group(2).equals("data")) {
                Map<String, String> params = parseForm(query == null ? "" : query);
                if (!clients.containsKey(params.get("client_id")) || !transaction.optString("profile_id").equals(params.get("profile_id"))) {
                    throw new Refusal(401, "invalid_client", "the transaction is not for this client and profile");
                }
                return new JSONObject().put("data", transaction.optString("data"));
            }
            transaction.put("answer", m.group(2).equals("signing") ? form.get("data") : form.get("answer"));
            return null;
        }
        throw new Refusal(404, "not_found", "no endpoint " + path);
    }

    private JSONObject token(Map<String, String> form) throws Refusal, JSONException {
        String clientId = client(form.get("client_assertion"));
        String grant = form.get("grant_type");
        String profileId = form.get("profile_id");
        if ("refresh_token".equals(grant)) {
            String[] old = refreshTokens.get(form.get("refresh_token") == null ? null : form.get("refresh_token").toUpperCase());
            if (old == null || !old[0].equals(clientId)) {
                throw new Refusal(400, "invalid_grant", "unknown refresh token");
            }
            refreshTokens.remove(form.get("refresh_token").toUpperCase());
            profileId = old[1];
        } else if ("authorization_code".equals(grant)) {
            if (form.get("code") == null || form.get("code").isEmpty()) {
                throw new Refusal(400, "invalid_grant", "no authorization code");
            }
            if (profileId == null) {
                profileId = newId();
            }
        } else if (!"client_credentials".equals(grant) && !"password".equals(grant)) {
            throw new Refusal(400, "unsupported_grant_type", "grant type " + grant);
        }
        String scope = form.get("scope");
        return issue(clientId, profileId, scope == null ? null : new JSONArray(scope.split(" ")));
    }

    private JSONObject issue(String clientId, String profileId, JSONArray scope) throws JSONException {
        String access = newId();
        String refresh = newId().toUpperCase();
        accessTokens.put(access, new String[]{clientId, profileId});
        refreshTokens.put(refresh, new String[]{clientId, profileId});
        JSONObject token = new JSONObject().put("token_type", "bearer").put("access_token", access)
                .put("refresh_token", refresh).put("expires_in", 3600);
        if (profileId != null) {
            token.put("profile_id", profileId);
        }
        if (scope != null) {
            token.put("scope", scope.join(" ").replace("\"", ""));
        }
        return token;
    }

    private boolean profileOf(String clientId, String profileId) {
        for (String[] token : refreshTokens.values()) {
            if (token[0].equals(clientId) && profileId.equals(token[1])) {
                return true;
            }
        }
        return false;
    }

    /** The client that signed a client assertion (a JWT whose issuer is the client id). */
    private String client(String assertion) throws Refusal {
        String clientId = null;
        String[] parts = assertion == null ? new String[0] : assertion.split("\\.");
        if (parts.length >= 2) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                clientId = claims.optString("iss", claims.optString("sub", null));
            } catch (RuntimeException | JSONException e) {
                clientId = null;
            }
        }
        if (clientId == null || !clients.containsKey(clientId)) {
            throw new Refusal(401, "invalid_client", "unknown client");
        }
        return clientId;
    }

    /** The client and profile of a bearer access token. */
    private String[] bearer(String header) throws Refusal {
        String[] token = header == null ? null : accessTokens.get(header.replaceFirst("(?i)^bearer ", ""));
        if (token == null) {
            throw new Refusal(401, "invalid_token", "unknown access token");
        }
        return token;
    }

    private String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Refusal extends Exception {
        final int status;
        final String error;

        Refusal(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }
}
