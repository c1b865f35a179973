// Stand-in for the version-check library's event helper: the event code goes to the event bus
// that the library listens on.
package i.b.a;

import org.greenrobot.eventbus.EventBus;

public final class AppUtils {
    public static void sendEvent(int code) {
        EventBus.getDefault().post(code);
    }
}
