// Stand-in for RxJava's combineLatest coordinator under a renamed name: the combining function.
package combining;

import arrays.ArrayCombiner;

public final class CombineState {
    public final ArrayCombiner combiner;

    public CombineState(ArrayCombiner combiner) {
        this.combiner = combiner;
    }
}
