package android.databinding;

/**
 * The binding adapters of this app (the v1 library reads this generated type); it has none.
 */
public interface DataBindingComponent {
}
