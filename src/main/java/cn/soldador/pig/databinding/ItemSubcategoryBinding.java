/*
 * Binds a subcategory item view made of an icon and a title. bind checks the root's tag before
 * constructing the binding, which maps the root plus two views found by id into three slots.
 * invalidateAll marks a pass as owed and requests it. executeBindings clears that mark without
 * writing any view, and hasPendingBindings reports the mark.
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

public class ItemSubcategoryBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Starts at -1L; only whether it is zero matters.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemSubcategoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact match of the tag string passes; a null or different tag throws.
        if (!"layout/item_subcategory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSubcategoryBinding(bindingComponent, view);
        }
    }

    public ItemSubcategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // ivIcon comes from R.id.iv at slot 1; the id and the field name differ.
        ivIcon = (ImageView)views[1];
        rootLayout = (LinearLayout)views[0];
        // Cleared after mapping, once bind has verified the tag.
        rootLayout.setTag(null);
        tvTitle = (TextView)views[2];
        setRootTag(view);
        // Last step of construction, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings() returns false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flag.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a nonzero flag under the lock, then calls requestRebind() without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static  {
        sIncludes = null;
        // Two ids at slots 1 and 2, plus the root at 0, give the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
}
