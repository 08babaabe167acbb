package android.databinding;

/**
 * The component handed to every binding. The app's binding adapters are all static methods, so
 * no binding needs an adapter instance from it and it declares no getters.
 */
public interface DataBindingComponent {
}
