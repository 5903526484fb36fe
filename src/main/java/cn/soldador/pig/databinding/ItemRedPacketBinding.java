/*
 * Binds a red-packet item view holding one image. bind checks that the root carries this layout's
 * tag before constructing the binding. The constructor maps the root and one view found by id into
 * two slots. invalidateAll and executeBindings set and clear a shared flag that hasPendingBindings
 * reports, and the pass writes no view.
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

import cn.soldador.pig.R;

public class ItemRedPacketBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivNoviceRed;
    /**
     * -1L is nonzero, so hasPendingBindings() is true before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public static ItemRedPacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact string match of the tag passes; anything else throws with the tag found.
        if (!"layout/item_red_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemRedPacketBinding(bindingComponent, view);
        }
    }

    public ItemRedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        // Slot 1 is R.id.iv_novice_red; the view must be an ImageView.
        ivNoviceRed = (ImageView)views[1];
        rootLayout = (LinearLayout)views[0];
        // The root's tag is no longer needed after bind matched it, so it is cleared.
        rootLayout.setTag(null);
        setRootTag(view);
        // Called after both fields are set, so a complete binding is ready before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the pass's only effect here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag is nonzero, which holds from construction until a pass
            // runs.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a nonzero flag under the lock and then calls requestRebind() outside it.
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
        // One id at slot 1, plus the root at slot 0, gives the two-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_novice_red, 1);
    }
}
