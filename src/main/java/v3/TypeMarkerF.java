package v3;

/** Handler type that the SDK names in its error messages. */
public interface TypeMarkerF {}
