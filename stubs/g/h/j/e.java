// Stand-in for androidx's synchronized pool: keeps at most maxPoolSize released instances.
package g.h.j;

public class e<T> implements c<T> {
    private final Object[] pool;
    private int poolSize;

    public e(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (poolSize == 0) {
            return null;
        }
        T instance = (T) pool[--poolSize];
        pool[poolSize] = null;
        return instance;
    }

    @Override
    public synchronized boolean release(T instance) {
        // An instance already in the pool is stored again, unlike androidx, which throws
        // IllegalStateException.
        if (poolSize == pool.length) {
            return false;
        }
        pool[poolSize++] = instance;
        return true;
    }
}
