package v3;

/** Handler that the SDK passes on to the step that completes a request. */
public interface a_2 {}
