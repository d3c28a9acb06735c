package androidx.databinding;

/**
 * The component data binding hands to every binding. It is generated with a getter for each class
 * that holds instance binding adapters; the app's only adapters (BinderHelper) are static, so it
 * has none.
 */
public interface DataBindingComponent {
}
