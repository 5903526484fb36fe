package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.SpanTextView;

/**
 * Gives direct access to the six child views of one coupon item layout under a LinearLayout root.
 * The constructor resolves them once through mapBindings using the slot table below, then tags the
 * root and marks the binding dirty. bind() checks the root's layout tag before constructing. With
 * no bound variables, executeBindings() only zeroes the flag.
 */
public class CouponBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapBindings array: iv 1, tv_title 2, tv_expiration 3, tv_discounted_price
        // 4, tv_original_price 5, tv_buy 6. The constructor reads slot 0 as the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_expiration, 3);
        sViewsWithIds.put(R.id.tv_discounted_price, 4);
        sViewsWithIds.put(R.id.tv_original_price, 5);
        sViewsWithIds.put(R.id.tv_buy, 6);
    }

    @NonNull
    public final TextView buy;
    @NonNull
    public final TextView discountedPrice;
    @NonNull
    public final TextView expiration;
    @NonNull
    public final ImageView image;
    @NonNull
    public final SpanTextView originalPrice;
    @NonNull
    public final TextView title;

    /**
     * -1 leaves every bit set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is one root plus six ids. Adding an id to the table means raising this count, or its
        // slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag after the root is taken from slot 0.
        this.root.setTag(null);
        this.buy = (TextView) bindings[6];
        this.discountedPrice = (TextView) bindings[4];
        this.expiration = (TextView) bindings[3];
        // Slot 5 must hold a SpanTextView, not just any TextView, or this cast throws
        // ClassCastException.
        this.originalPrice = (SpanTextView) bindings[5];
        this.title = (TextView) bindings[2];
        // Uses the View parameter named root, not the LinearLayout field.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every flag under the lock. After this, hasPendingBindings() is false until invalidateAll() runs.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 0 only after executeBindings() has run; the constructor's invalidateAll() leaves it
            // at 1.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @NonNull
    public static CouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this string exactly; otherwise RuntimeException is thrown with
        // the tag in its message.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponBinding(bindingComponent, view);
    }
}
