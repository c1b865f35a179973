package app.pool.factory;

/**
 * A simple class that can be used with object pooling to track whether individual objects have been released and returned to the pool.
 *
 * @see FactoryPools.Poolable
 */
public abstract class Releasable {
    /**
     * Throws an {@link IllegalStateException} if this instance has been released to the pool.
     */
    public abstract void assertNotReleased();

    private Releasable() {
        // Prevent extension.
    }

    public static class ReleasableImpl extends Releasable {
        public volatile boolean released;

        public ReleasableImpl() {
            // Do nothing.
        }

        @Override
        public void assertNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
