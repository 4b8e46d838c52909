package webview;

/** What the webview plug-in's registrar is handed beside its messenger and context. */
public final class ProxyRegistrar {
}
