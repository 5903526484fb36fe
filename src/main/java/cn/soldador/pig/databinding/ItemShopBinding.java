/*
 * Binds a shop item view that shows a name, a type icon and three paired score texts and images.
 * bind verifies the root's tag before constructing the binding. The constructor maps the root plus
 * ten views found by id into eleven slots and keeps each one as a typed field. invalidateAll marks
 * a pass as owed and requests it, and executeBindings writes no view and only clears that mark.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

public class ItemShopBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDeliveryScore;
    @NonNull
    public final ImageView ivItemScore;
    @NonNull
    public final ImageView ivServiceScore;
    @NonNull
    public final ImageView ivShop;
    @NonNull
    public final ImageView ivType;
    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDeliveryScore;
    @NonNull
    public final TextView tvItemScore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServiceScore;
    @NonNull
    public final TextView tvShow;

    @NonNull
    public static ItemShopBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a different or missing tag throws, with the found tag in the message.
        if (!"layout/item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShopBinding(bindingComponent, view);
        }
    }

    public ItemShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        // ivShop is filled from R.id.iv at slot 1; the names differ, so match them by slot.
        ivShop = (ImageView)views[1];
        // Each score pairs a text and an image in adjacent slots: item is 5 and 6, service is 7
        // and 8, delivery is 9 and 10.
        ivDeliveryScore = (ImageView)views[10];
        ivItemScore = (ImageView)views[6];
        ivServiceScore = (ImageView)views[8];
        ivType = (ImageView)views[4];
        rootLayout = (LinearLayout)views[0];
        // Cleared after mapping, once bind has matched it.
        rootLayout.setTag(null);
        tvDeliveryScore = (TextView)views[9];
        tvItemScore = (TextView)views[5];
        tvName = (TextView)views[2];
        tvServiceScore = (TextView)views[7];
        tvShow = (TextView)views[3];
        setRootTag(view);
        // Last in the constructor, so the binding is complete before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero, so hasPendingBindings() reports false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is -1L or 1L, and false only after executeBindings.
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
        // Ten ids fill slots 1 to 10; with the root at 0 that is the 11 entries mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
        sViewsWithIds.put(R.id.iv_type, 4);
        sViewsWithIds.put(R.id.tv_item_score, 5);
        sViewsWithIds.put(R.id.iv_item_score, 6);
        sViewsWithIds.put(R.id.tv_service_score, 7);
        sViewsWithIds.put(R.id.iv_service_score, 8);
        sViewsWithIds.put(R.id.tv_delivery_score, 9);
        sViewsWithIds.put(R.id.iv_delivery_score, 10);
    }
}
