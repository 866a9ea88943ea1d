package androidx.databinding;

/**
 * The app's data binding component: the binding adapters' holder that the data binding compiler
 * writes into each app. The app's layouts declare no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
