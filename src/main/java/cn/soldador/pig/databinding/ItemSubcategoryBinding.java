package cn.soldador.pig.databinding;

import android.a.d_2;
import android.a.g;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

/**
 * Typed view references for the subcategory item layout: an icon and a title.
 */
public class ItemSubcategoryBinding extends g{

    @Nullable
    private static final b_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivIcon;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemSubcategoryBinding bind(@NonNull android.view.View view, @Nullable d_2 bindingComponent) {
        // Only an exact match of this tag is accepted; null or anything else throws.
        if (!"layout/item_subcategory_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemSubcategoryBinding(bindingComponent, view);
        }
    }

    /**
     * Three slots: root at 0, R.id.iv at 1 cast to ivIcon, tv_title at 2.
     */
    public ItemSubcategoryBinding(@NonNull d_2 bindingComponent, @NonNull android.view.View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        ivIcon = (ImageView)views[1];
        rootLayout = (LinearLayout)views[0];
        // A second bind on this root throws, since its tag is now null.
        rootLayout.setTag(null);
        tvTitle = (TextView)views[2];
        a(view);
        markDirty();
    }

    @Override
    protected void b() {
        // Clears the flags so c() returns false until markDirty.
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

    /**
     * Sets a nonzero flag under the lock, then calls e() without holding it.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e();
    }

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
}
