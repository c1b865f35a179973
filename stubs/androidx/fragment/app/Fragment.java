// Stand-in for androidx's Fragment (androidx is not served): only what MapTextHelper renders.
package androidx.fragment.app;

public class Fragment {
}
