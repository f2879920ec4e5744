// Stand-in for the unidentified logger com.b.a.a_2: a(Object) logs nothing.
package com.b.a;

public final class a_2 {
    public static void a(Object object) {
    }
}
