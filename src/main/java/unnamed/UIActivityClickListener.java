package unnamed;

import android.content.DialogInterface;

import com.allenliu.versionchecklib.v2.ui.UIActivity;

import i.b.a.AppUtils;
import i.b.a.d.a.CheckerState;

public final class UIActivityClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // kind 0 cancels through onCancel, and 1 sends event 98 and then finishes. activity must
        // be a UIActivity, or the cast throws.
        int i = kind;
        if (i == 0) {
            UIActivity activity = (UIActivity) this.activity;
            activity.onCancel(dialogInterface);
        } else if (i == 1) {
            UIActivity uIActivity = (UIActivity) this.activity;
            int i2 = UIActivity.c;
            // Only act while a check is still active
            if (CheckerState.current != null) {
                AppUtils.sendEvent(98);
                uIActivity.finish();
            }
        } else {
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    public UIActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
