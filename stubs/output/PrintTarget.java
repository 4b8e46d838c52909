// Stand-in for RxJava's CompositeException.PrintStreamOrWriter under its shrunk name: where a
// composite error's stack traces are printed.
package output;

import java.io.Serializable;

public abstract class PrintTarget {
    public abstract PrintTarget print2(Serializable messageText);
}
