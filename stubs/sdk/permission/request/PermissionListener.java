// Stand-in for permission.request.PermissionListener: the answer to a permission rationale dialog.
package permission.request;

public interface PermissionListener {
    void proceed();

    void cancel();
}
