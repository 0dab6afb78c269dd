// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which no registry serves).
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app. This app has none, so the interface is empty.
 */
public interface DataBindingComponent {
}
