package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings; this app's adapters are all static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
