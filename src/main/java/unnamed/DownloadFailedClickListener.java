/*
 * Routes a dialog button press to a DownloadFailedActivity by a kind code set at construction: 0
 * calls the static m helper, 1 calls onCancel with the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.allenliu.versionchecklib.v2.ui.DownloadFailedActivity;

public final class DownloadFailedClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        if (kind == 0) {
            DownloadFailedActivity.m((DownloadFailedActivity) activity);
        } else if (kind == 1) {
            ((DownloadFailedActivity) activity).onCancel(dialogInterface);
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }

    public DownloadFailedClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
