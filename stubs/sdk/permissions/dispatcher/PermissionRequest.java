// Stand-in for PermissionsDispatcher PermissionRequest.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
