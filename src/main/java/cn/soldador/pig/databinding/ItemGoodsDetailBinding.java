/*
 * Wraps an inflated goods-detail item view. bind accepts only a root whose tag matches this
 * layout's tag string, and only then builds the binding. The constructor maps the root and ten
 * views found by id into an eleven-slot array and keeps each one as a typed field. One dirty flag
 * is shared by invalidateAll, executeBindings and hasPendingBindings, and it records only whether
 * a pass is owed; the pass itself writes no view.
 */
package cn.soldador.pig.databinding;

import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

public class ItemGoodsDetailBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDivider;
    @NonNull
    public final LinearLayout llGetCoupon;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDiscountedPrice;
    @NonNull
    public final TextView tvGetCoupon;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvSalesVolume;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemGoodsDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared as a string. A view from another layout fails here, and so does an
        // untagged one, because equals(null) is false; the exception message shows the tag that
        // was found.
        if (!"layout/item_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGoodsDetailBinding(bindingComponent, view);
        }
    }

    public ItemGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        ivDivider = (ImageView)views[9];
        llGetCoupon = (LinearLayout)views[6];
        rootLayout = (LinearLayout)views[0];
        // The root's tag has already been matched by bind, so it is cleared once mapping is done.
        rootLayout.setTag(null);
        tvText = (TextView)views[3];
        tvCoupon = (TextView)views[7];
        tvDate = (TextView)views[8];
        tvDiscountedPrice = (TextView)views[4];
        tvGetCoupon = (TextView)views[10];
        tvOriginalPrice = (TextView)views[2];
        tvSalesVolume = (TextView)views[5];
        tvTitle = (TextView)views[1];
        setRootTag(view);
        // Runs last, after every final field is assigned, so any rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; the pass only zeroes the flag, so hasPendingBindings()
            // turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so -1L from the initializer and 1L from
            // invalidateAll read the same.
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
        // Slot 0 belongs to the root, so ids start at 1; the highest slot is 10, which is why the
        // constructor asks for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_original_price, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.tv_discounted_price, 4);
        sViewsWithIds.put(R.id.tv_sales_volume, 5);
        sViewsWithIds.put(R.id.ll_get_coupon, 6);
        sViewsWithIds.put(R.id.tv_coupon, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.iv_divider, 9);
        sViewsWithIds.put(R.id.tv_get_coupon, 10);
    }
}
