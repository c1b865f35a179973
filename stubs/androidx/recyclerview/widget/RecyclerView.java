// Stand-in for androidx's RecyclerView (androidx is not served): a ViewGroup that describes
// itself for exception messages.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
