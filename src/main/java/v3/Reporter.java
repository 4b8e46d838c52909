package v3;

/** A request handler that the app hands to the SDK; the SDK only passes it on and casts it to the handler type it calls. */
public interface Reporter {}
