/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the callback
 * component that bindings are handed. Nothing in this app binds adapters through it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
