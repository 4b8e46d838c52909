// Stand-in for androidx.fragment's FragmentStore under a renamed name: the active fragments by id.
package fragments;

import java.util.HashMap;
import java.util.Map;

public final class FragmentRegistry {
    public final Map<String, HostedFragment> active = new HashMap<>();

    public HostedFragment findActiveFragment(String who) {
        return active.get(who);
    }
}
