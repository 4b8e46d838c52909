// Stand-in for androidx.fragment's FragmentManager under a renamed name: its fragment store and the
// fragments waiting for activity results.
package fragments;

import java.util.ArrayDeque;

public class FragmentCoordinator {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final FragmentRegistry store = new FragmentRegistry();
}
