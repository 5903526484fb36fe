package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

/**
 * Keeps direct references to eight child views of one product item layout under a RelativeLayout
 * root. The constructor takes them from a nine-slot mapBindings array using the slot table below,
 * then tags the root and marks the binding dirty. bind() checks the layout tag before
 * construction. Nothing is bound, so executeBindings() only zeroes the flag.
 */
public class GoodsBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots: iv 1, tv_title 2, linearLayout 3, tv_original_price 4, tv_sales_volume 5, text 6,
        // tv_discounted_price 7, tv_coupon 8. details reads linearLayout and couponLabel reads
        // tv_coupon.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tv_original_price, 4);
        sViewsWithIds.put(R.id.tv_sales_volume, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.tv_discounted_price, 7);
        sViewsWithIds.put(R.id.tv_coupon, 8);
    }

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final TextView couponLabel;

    @NonNull
    public final ImageView image;

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView discountedPrice;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView salesVolume;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView title;

    public GoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 covers the root and eight ids. The indexes below follow the table, so a change there
        // must be made here too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Slot 3 must be a LinearLayout or this cast throws ClassCastException.
        this.details = (LinearLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once the root is taken from slot 0.
        this.root.setTag(null);
        this.text = (TextView) bindings[6];
        this.couponLabel = (TextView) bindings[8];
        this.discountedPrice = (TextView) bindings[7];
        this.originalPrice = (TextView) bindings[4];
        this.salesVolume = (TextView) bindings[5];
        this.title = (TextView) bindings[2];
        // Passes the View parameter root, not the RelativeLayout field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called once the synchronized block has exited.
        requestRebind();
    }

    @NonNull
    public static GoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; a null or different tag throws RuntimeException with
        // the tag in its message.
        if (!"layout/item_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsBinding(bindingComponent, view);
    }
}
