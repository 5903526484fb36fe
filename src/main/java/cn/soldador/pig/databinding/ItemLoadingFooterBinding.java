package cn.soldador.pig.databinding;

import android.a.d_2;
import android.a.g;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for the loading footer layout; it holds only the root, which stays private.
 */
public class ItemLoadingFooterBinding extends g{

    @Nullable
    private static final b_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so c() is true from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public static ItemLoadingFooterBinding bind(@NonNull View view, @Nullable d_2 bindingComponent) {
        // A null or different tag throws instead of creating a binding.
        if (!"layout/item_loading_footer_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemLoadingFooterBinding(bindingComponent, view);
        }
    }

    public ItemLoadingFooterBinding(@NonNull d_2 bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // only the root view, at index 0
        Object views[] = a(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)views[0];
        // A repeat bind on this root throws, since the tag it checks is now null.
        rootLayout.setTag(null);
        a(view);
        markDirty();
    }

    @Override
    protected void b() {
        // Resets the flags to zero; c() is false until markDirty runs.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e();
    }

    static  {
        // Both are null, so nothing beyond the root is looked up.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
