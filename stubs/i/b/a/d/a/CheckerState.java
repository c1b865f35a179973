// Stand-in for the version-check library's state: the active check, null when there is none.
package i.b.a.d.a;

public final class CheckerState {
    public static Object current;
}
