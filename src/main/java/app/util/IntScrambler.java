package app.util;

/**
 * The dispatcher that Components hands on.
 */
public final class IntScrambler {
}
