package androidx.databinding;

/**
 * The component interface that the data binding compiler writes for each app and that the runtime
 * refers to. The app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
