package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app: one getter per class of binding
 * adapters with instance methods. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
