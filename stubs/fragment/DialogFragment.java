// Stand-in for the support library's DialogFragment under a renamed name: a fragment that shows the
// dialog onCreateDialog gives, in the context it is attached to.
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogFragment implements DialogInterface.OnCancelListener {
    public boolean showsDialog = true;
    public Context context;

    public Context getContext() {
        return context;
    }

    public Dialog onCreateDialog() {
        return null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
