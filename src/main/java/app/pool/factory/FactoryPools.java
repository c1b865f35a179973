package app.pool.factory;

import android.util.Log;

/**
 * Creates pools that invoke an arbitrary {@link app.pool.factory.FactoryPools.Factory} to create objects when the
 * pool is empty and an arbitrary {@link app.pool.factory.FactoryPools.Resetter} to clear state when objects are
 * returned to the pool.
 *
 * @see app.pool.factory.FactoryPools.Factory
 * @see app.pool.factory.FactoryPools.Resetter
 */
public final class FactoryPools {
    /**
     * An interface to create new instances of the given type <em>T</em>.
     *
     * @param <T> The type of object to be created.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of type <em>T</em>.
         */
        T create();
    }

    /**
     * Signature for an object that can be "reset" to a clean state.
     *
     * @param <T> The type of object that can be reset.
     */
    public interface Resetter<T> {
        /**
         * Clears temporary state values from the given instance of <em>T</em> that should not persist over a single use.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }

    /**
     * Implemented by pooled objects that track whether they have been released to the pool with a
     * {@link Releasable}.
     *
     * @see Releasable
     */
    public interface Poolable {
        /**
         * Returns the {@link Releasable} that tracks whether this instance has been released to the pool.
         */
        Releasable getReleasable();
    }

    /**
     * A pool that marks {@code Poolable} objects as acquired or released and instantiates objects using
     * a {@link Factory} when the pool is empty.
     *
     * @param <T> The type of object that will be stored in the pool.
     */
    public static final class FactoryPool<T> implements g.h.j.c<T> {
        public final g.h.j.c<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(g.h.j.c<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * @see g.h.j.c#acquire()
         */
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Releasable.ReleasableImpl) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }

        /**
         * @see g.h.j.c#release(T)
         */
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.ReleasableImpl) ((Poolable) instance).getReleasable()).released = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";

    public static final Resetter<Object> NOOP_RESETTER =
            new Resetter<Object>() {
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Returns a new pool configured with an arbitrary {@link Factory} to create new instances when the pool is empty.
     *
     * @param size     The size of the backing pool.
     * @param factory  The factory to create new objects when there are none left in the pool.
     * @param <T>      The type of object to pool.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> g.h.j.c<T> createPool(int size, Factory<T> factory) {
        g.h.j.e<T> pool =
                new g.h.j.e<T>(size);
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NOOP_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }
}
