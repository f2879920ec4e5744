// Stand-in for PermissionsDispatcher PermissionRequest under its obfuscated name c.a.b_2: a() proceed, b() cancel.
package c.a;

public interface b_2 {
    void a();

    void b();
}
