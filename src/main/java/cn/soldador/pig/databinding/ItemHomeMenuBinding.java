package cn.soldador.pig.databinding;

import android.a.d_2;
import android.a.g;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

/**
 * Typed view references for the home menu item layout.
 */
public class ItemHomeMenuBinding extends g{

    @Nullable
    private static final b_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivIcon;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable d_2 bindingComponent) {
        // Only a view tagged exactly "layout/item_home_menu_0" is accepted; any other tag, or
        // none, throws.
        if (!"layout/item_home_menu_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ItemHomeMenuBinding(bindingComponent, view);
        }
    }

    /**
     * Four slots: the root at 0, then iv, iv_icon and tv_title at 1 to 3.
     */
    public ItemHomeMenuBinding(@NonNull d_2 bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = a(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        iv = (ImageView)views[1];
        ivIcon = (ImageView)views[2];
        rootLayout = (LinearLayout)views[0];
        // Clearing the checked tag means a second bind on the same root view throws.
        rootLayout.setTag(null);
        tvTitle = (TextView)views[3];
        a(view);
        markDirty();
    }

    @Override
    protected void b() {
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
     * Sets a nonzero flag so c() reports true; e() runs outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e();
    }

    static  {
        // Always null in this class.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
}
