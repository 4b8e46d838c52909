// Stand-in for androidx.fragment's Fragment under a renamed name: receives activity results.
package fragments;

import android.content.Intent;

public class HostedFragment {
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
