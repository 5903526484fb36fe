/*
 * Binds an image item view whose layout exposes only its root. bind checks the root's tag, and the
 * constructor maps a single slot and keeps that root as the public rootLayout. invalidateAll sets
 * the dirty flag and executeBindings clears it, and hasPendingBindings reads it; the pass writes
 * no view.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemImageBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1L at first, 1L after invalidateAll and 0 after executeBindings; only a nonzero value
     * reads as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different tag, or with no tag, throws here, and the message includes the
        // tag that was found.
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemImageBinding(bindingComponent, view);
        }
    }

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // only the root view, at index 0
        Object views[] = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        // The cast requires the layout's root to be a LinearLayout.
        rootLayout = (LinearLayout)views[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to zero, so hasPendingBindings() stays false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Null because no view besides the root is mapped, which matches the one-slot array in the
        // constructor.
        sViewsWithIds = null;
    }
}
