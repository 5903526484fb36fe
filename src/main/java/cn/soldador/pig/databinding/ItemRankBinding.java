/*
 * Binds a ranking item view. bind checks the root's tag and then constructs the binding, which
 * maps the root and ten views found by id into eleven slots. Two of those views are cast to the
 * app's own SimpleTagImageView and SpanTextView types, and the rest to platform widgets.
 * invalidateAll marks a pass as owed and requests it, and executeBindings only clears that mark
 * without writing to any view.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.SimpleTagImageView;
import com.quavanor.huizhaoquan.ui.widget.SpanTextView;

public class ItemRankBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final SimpleTagImageView ivCover;
    @NonNull
    public final ImageView ivNumber;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Starts at -1L, which is nonzero, so hasPendingBindings() is true right after construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvDiscountedPrice;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvSalesVolume;
    @NonNull
    public final SpanTextView tvTitle;

    @NonNull
    public static ItemRankBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException here instead of being bound.
        if (!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemRankBinding(bindingComponent, view);
        }
    }

    public ItemRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        // Fields are assigned out of slot order, which is harmless; what matters is that each slot
        // matches the static block, for example flContainer comes from R.id.fl in slot 1.
        flContainer = (FrameLayout)views[1];
        // The field name and the id differ: slot 2 is registered from R.id.iv, and the view must
        // be a SimpleTagImageView or the cast throws.
        ivCover = (SimpleTagImageView)views[2];
        ivNumber = (ImageView)views[3];
        linearLayout = (LinearLayout)views[5];
        rootLayout = (RelativeLayout)views[0];
        // Cleared once mapping is done, after bind has matched the tag.
        rootLayout.setTag(null);
        tvCoupon = (TextView)views[10];
        tvDiscountedPrice = (TextView)views[9];
        tvText = (TextView)views[8];
        tvOriginalPrice = (TextView)views[6];
        tvSalesVolume = (TextView)views[7];
        // Slot 4 comes from R.id.tv_title and must be a SpanTextView in the layout.
        tvTitle = (SpanTextView)views[4];
        setRootTag(view);
        // Runs last, so any rebind it requests sees every field assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags, so hasPendingBindings() returns false until invalidateAll sets them again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static  {
        sIncludes = null;
        // Ten ids fill slots 1 to 10, and slot 0 is the root, which gives the 11 entries asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_number, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.tv_original_price, 6);
        sViewsWithIds.put(R.id.tv_sales_volume, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(R.id.tv_discounted_price, 9);
        sViewsWithIds.put(R.id.tv_coupon, 10);
    }
}
