// Stand-in for a part of Bugly's crash-report module (the served Bugly has no k_2). There is no
// report service here, so a() leaves the options as they are.
package com.tencent.bugly.proguard;

public class k_2 {
    public void a(a options) {
    }

    public static class a {
    }
}
