// Stand-in for androidx.fragment's access to a FragmentManager's store under a renamed name.
package fragments;

public final class FragmentStoreAccess {
    private FragmentStoreAccess() {
    }

    public static FragmentRegistry storeOf(FragmentCoordinator coordinator) {
        return coordinator.store;
    }
}
