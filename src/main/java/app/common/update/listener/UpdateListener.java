package app.common.update.listener;

/**
 * Set on an UpdateDialog whose upgrade is forced.
 */
public interface UpdateListener {
}
