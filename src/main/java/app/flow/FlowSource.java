package app.flow;

/**
 * A flow that a dispatch scope collects.
 */
public interface FlowSource {
}
