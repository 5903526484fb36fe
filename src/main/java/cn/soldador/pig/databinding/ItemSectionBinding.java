/*
 * Binds a section item view made of four images and a layout. bind accepts only a root whose tag
 * matches this layout. The constructor maps that root plus five views found by id into six slots
 * and exposes them as fields. invalidateAll sets a shared dirty flag and requests a rebind;
 * executeBindings only clears that flag, and hasPendingBindings reads it.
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

public class ItemSectionBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBig;
    @NonNull
    public final ImageView ivNine;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivRedPacket;
    @NonNull
    public final LinearLayout llRank;
    /**
     * -1L at construction; any nonzero value is read as pending by hasPendingBindings().
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public static ItemSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check runs first, so a view from another layout fails before any cast.
        if (!"layout/item_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSectionBinding(bindingComponent, view);
        }
    }

    public ItemSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // Slots need not follow field order: ivBig is slot 2, while ivNine, assigned next, is slot
        // 1.
        ivBig = (ImageView)views[2];
        ivNine = (ImageView)views[1];
        ivRank = (ImageView)views[4];
        ivRedPacket = (ImageView)views[5];
        llRank = (LinearLayout)views[3];
        rootLayout = (LinearLayout)views[0];
        // The tag is cleared once mapping is finished, after bind has matched it.
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after all fields are set, then asks for a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags; hasPendingBindings() stays false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings zeroes the flag.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a nonzero flag, then calls requestRebind() after leaving the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static  {
        sIncludes = null;
        // Five ids use slots 1 to 5, and the root takes slot 0, which gives the six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_nine, 1);
        sViewsWithIds.put(R.id.iv_big, 2);
        sViewsWithIds.put(R.id.ll_rank, 3);
        sViewsWithIds.put(R.id.iv_rank, 4);
        sViewsWithIds.put(R.id.iv_red_packet, 5);
    }
}
