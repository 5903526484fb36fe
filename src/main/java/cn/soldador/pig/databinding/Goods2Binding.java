package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.SpanTextView;
import com.quavanor.huizhaoquan.ui.widget.SquareImageView;

/**
 * Caches eight child views of one product item layout under a LinearLayout root. The constructor
 * fills them from a nine-slot mapBindings array using the table below, tags the root with this
 * binding and marks it dirty. bind() checks the root's layout tag before constructing. With no
 * bound variables, executeBindings() only resets the dirty flag.
 */
public class Goods2Binding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots: iv 1, tv_title 2, tv_original_price 3, tv_sales_volume 4, rl_coupon 5, text 6,
        // tv_discounted_price 7, tv_coupon 8. Some field names differ from their ids: coupon reads
        // rl_coupon and couponLabel reads tv_coupon.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_original_price, 3);
        sViewsWithIds.put(R.id.tv_sales_volume, 4);
        sViewsWithIds.put(R.id.rl_coupon, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.tv_discounted_price, 7);
        sViewsWithIds.put(R.id.tv_coupon, 8);
    }

    @NonNull
    public final TextView text;

    @NonNull
    public final RelativeLayout coupon;

    @NonNull
    public final TextView couponLabel;

    @NonNull
    public final SquareImageView image;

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
    private final LinearLayout root;

    @NonNull
    public final SpanTextView title;

    public Goods2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus eight ids. Each index below must match the table above, or the wrong
        // view is read, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 1 must be a SquareImageView, not just an ImageView.
        this.image = (SquareImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag after the root is read from slot 0.
        this.root.setTag(null);
        this.coupon = (RelativeLayout) bindings[5];
        this.text = (TextView) bindings[6];
        this.couponLabel = (TextView) bindings[8];
        this.discountedPrice = (TextView) bindings[7];
        this.originalPrice = (TextView) bindings[3];
        this.salesVolume = (TextView) bindings[4];
        // Slot 2 must be a SpanTextView for this cast to succeed.
        this.title = (SpanTextView) bindings[2];
        // root here is the View parameter, not the LinearLayout field.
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
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @NonNull
    public static Goods2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout string exactly; otherwise RuntimeException is
        // thrown, quoting the tag.
        if (!"layout/item_goods_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Goods2Binding(bindingComponent, view);
    }
}
