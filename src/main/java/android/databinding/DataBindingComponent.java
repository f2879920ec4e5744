package android.databinding;

/**
 * What the binding compiler generates into the app: the component that binding classes pass to
 * the runtime. The app declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
