package app.flutter.bridge;

import app.signature.SignatureRegistry;

/**
 * The configuration dispatchers of every attached plug-in; a native configuration goes to each.
 */
public final class RegistryHolder {
    public static final SignatureRegistry REGISTRY = new SignatureRegistry();
}
