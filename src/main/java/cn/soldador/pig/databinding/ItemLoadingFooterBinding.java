/*
 * Binds a loading-footer item view that exposes nothing but its root. bind accepts the view only
 * when its tag matches this layout, and the constructor maps one slot and keeps the root
 * privately. The flag that invalidateAll sets and executeBindings clears is all that
 * hasPendingBindings reports, and no view content is set by the pass.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemLoadingFooterBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public static ItemLoadingFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_loading_footer_0".equals(view.getTag())) {
            // The check runs before construction, so a wrongly tagged view never reaches
            // mapBindings.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLoadingFooterBinding(bindingComponent, view);
        }
    }

    public ItemLoadingFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // only the root view, at index 0
        Object views[] = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        // The only mapped slot; the cast needs a LinearLayout root.
        rootLayout = (LinearLayout)views[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the root field is set, then requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero; hasPendingBindings() is false until invalidateAll runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, -1L or 1L, means a pass is still owed.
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
        // Null because the array holds only the root, at slot 0.
        sViewsWithIds = null;
    }
}
