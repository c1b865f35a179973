/*
 * Routes a dialog button press to a UIActivity by a kind code set at construction: 0 cancels
 * through onCancel, 1 sends event 98 and finishes the activity, but only while
 * CheckerState.current is non-null.
 */
package unnamed;

import android.content.DialogInterface;

import com.allenliu.versionchecklib.v2.ui.UIActivity;

import i.b.a.AppUtils;
import i.b.a.d.a.CheckerState;

public final class UIActivityClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast to UIActivity on each click, so a value of another type fails only
     * when clicked.
     */
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        if (kind == 0) {
            ((UIActivity) activity).onCancel(dialogInterface);
        } else if (kind == 1) {
            UIActivity uiActivity = (UIActivity) activity;
            // Only act while a check is still active
            if (CheckerState.current != null) {
                AppUtils.sendEvent(98);
                uiActivity.finish();
            }
        } else {
            throw null;
        }
    }

    public UIActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
