// Stand-in for androidx.fragment's LaunchedFragmentInfo under a renamed name: which fragment
// started an activity for a result, and with which request code.
package fragments;

public final class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
