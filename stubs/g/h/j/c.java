// Stand-in for androidx's object pool type (androidx is not served): acquire and release.
package g.h.j;

public interface c<T> {
    T acquire();

    boolean release(T instance);
}
