/*
 * Dialog fragment that shows a caller-set AlertDialog and forwards cancellation to an optional
 * listener.
 */
package google.play;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import fragment.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog defaultDialog;

    @Override
    public final Dialog onCreateDialog() {
	AlertDialog dialog = this.dialog;
	// When no dialog was set, showsDialog is cleared and an empty AlertDialog is built once and
	// cached in defaultDialog, so later calls reuse it.
	if (dialog == null) {
	    showsDialog = false;
	    if (this.defaultDialog == null) {
		Context context = getContext();
		common.StringUtils.checkNotNull(context);
		this.defaultDialog = new AlertDialog.Builder(context).create();
	    }
	    dialog = this.defaultDialog;
	}
	return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
	if (this.cancelListener != null) {
	    this.cancelListener.onCancel(dialogInterface);
	}
    }
}
