// Stand-in for PermissionsDispatcher GrantableRequest: a request that also runs the granted action.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
