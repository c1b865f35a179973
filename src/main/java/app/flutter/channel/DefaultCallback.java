package app.flutter.channel;

import app.common.update.listener.UpdateListener;

/**
 * Update listener assigned when an upgrade is forced.
 */

public final class DefaultCallback implements UpdateListener {

    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
