/*
 * Exposes ALL_VALUES, a ValueList built once at class load from every Option constant.
 */
package app.flutter.bridge;

import app.util.Lists;
import app.util.Option;
import app.util.ValueList;

public abstract class AllValues {
    public static final ValueList ALL_VALUES = Lists.copyOf(Option.values());
}
