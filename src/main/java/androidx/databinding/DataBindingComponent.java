package androidx.databinding;

/**
 * What the data-binding compiler generates for a module: no binding adapters need a component here.
 */
public interface DataBindingComponent {
}
