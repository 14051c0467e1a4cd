package androidx.databinding;

/**
 * What the data-binding compiler generates for an app module: the interface a binding component
 * implements to hand instance binding adapters to the bindings. This app's layouts use no instance
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
