/*
 * Binds a user-center row view with a RelativeLayout root, an icon, a title, a subtitle and an
 * arrow image. bind accepts the view only when its tag matches this layout. The constructor maps
 * the root plus four views found by id into five slots and keeps them as fields. invalidateAll
 * sets a dirty flag and requests a rebind, and executeBindings only clears it, which is what
 * hasPendingBindings reports.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

public class ItemUsercenterBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    /**
     * -1L at first, 1L after invalidateAll, 0 after a pass; only nonzero means pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemUsercenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check precedes construction, so a view from another layout fails before any cast.
        if (!"layout/item_usercenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemUsercenterBinding(bindingComponent, view);
        }
    }

    public ItemUsercenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Slot 3 is R.id.iv_arrow and slot 1 is R.id.iv_icon; fields are assigned out of slot
        // order.
        ivArrow = (ImageView)views[3];
        ivIcon = (ImageView)views[1];
        // The cast requires the layout's root to be a RelativeLayout.
        rootLayout = (RelativeLayout)views[0];
        // The root's tag is cleared once bind has matched it and mapping is done.
        rootLayout.setTag(null);
        tvSubTitle = (TextView)views[4];
        tvTitle = (TextView)views[2];
        setRootTag(view);
        // Runs after all fields are assigned, then asks for a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero; hasPendingBindings() stays false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock used by invalidateAll and executeBindings.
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
        // Four ids take slots 1 to 4, and the root takes 0, which gives the five entries passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
    }
}
