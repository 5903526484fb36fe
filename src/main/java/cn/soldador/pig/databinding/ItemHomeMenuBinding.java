/*
 * Binds the home-menu item view. bind accepts only a root carrying this layout's tag, and the
 * binding maps that root plus three views found by id into four slots, keeping each as a field.
 * invalidateAll marks a pass as owed and requests it; executeBindings writes no view and only
 * clears that mark.
 */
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

public class ItemHomeMenuBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Starts at -1L; hasPendingBindings() cares only whether the value is zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or absent tag throws RuntimeException before any binding is constructed.
        if (!"layout/item_home_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeMenuBinding(bindingComponent, view);
        }
    }

    public ItemHomeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // Slot numbers must agree with the static block: iv is 1, ivIcon is 2 and tvTitle is 3.
        iv = (ImageView)views[1];
        ivIcon = (ImageView)views[2];
        rootLayout = (LinearLayout)views[0];
        // Cleared after mapping, once bind has matched the root's tag.
        rootLayout.setTag(null);
        tvTitle = (TextView)views[3];
        setRootTag(view);
        // Called after all fields are set, so the binding is complete before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a nonzero flag so hasPendingBindings() reports true; requestRebind() runs outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static  {
        // No included layouts are mapped.
        sIncludes = null;
        // Four slots in total: slot 0 is the root and slots 1 to 3 are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
}
