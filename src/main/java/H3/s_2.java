package H3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The callback that takes the result of a call from Dart to the SDK plug-in. */
public interface s_2 extends Function1<Object, Unit> {
}
