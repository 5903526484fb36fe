/*
 * Binds the view shown when a search has no results. bind checks the root's tag, then builds the
 * binding, which maps the root plus three views found by id into four slots and exposes them as
 * fields. invalidateAll sets a dirty flag and requests a rebind, and executeBindings only clears
 * that flag, which is all hasPendingBindings reads.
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

public class ItemSearchEmptyBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivEmpty;
    /**
     * Set to -1L here, then 1L by invalidateAll and 0 by executeBindings; only zero means no
     * pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvEmptyHint;

    @NonNull
    public static ItemSearchEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or a null tag, throws RuntimeException and the binding is never
        // constructed.
        if (!"layout/item_search_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSearchEmptyBinding(bindingComponent, view);
        }
    }

    public ItemSearchEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // Slots follow the static block: ivEmpty is 1, tvEmptyHint is 2 and tvDate is 3.
        ivEmpty = (ImageView)views[1];
        rootLayout = (LinearLayout)views[0];
        // Cleared after mapping, because bind has already verified it.
        rootLayout.setTag(null);
        tvDate = (TextView)views[3];
        tvEmptyHint = (TextView)views[2];
        setRootTag(view);
        // Last step, so the rebind it requests sees every field filled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings() reports false until invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized on this instance, matching the writers of the flag.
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
        // Slot 0 is the root, so three ids give the four entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_empty_hint, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
    }
}
