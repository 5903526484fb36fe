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

/**
 * Keeps references to the ImageView and TextView of one grid cell layout, with a LinearLayout
 * root. The constructor fills them from the mapBindings array using the slot table below, then
 * marks the binding dirty. bind() checks the layout tag before construction. With nothing bound,
 * executeBindings() only resets the dirty flag.
 */
public class CategoryGridBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv takes slot 1 and tv_title slot 2; the constructor reads slot 0 as the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final ImageView image;

    /**
     * Begins at -1, so hasPendingBindings() stays true until the first executeBindings().
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView title;

    public CategoryGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 3: one root and two ids. Changing the table above means changing this count
        // and the indexes below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once the root has been read.
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks for a rebind after the flag is set and the lock is released.
        requestRebind();
    }

    @NonNull
    public static CategoryGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes this throw RuntimeException.
        if (!"layout/item_category_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryGridBinding(bindingComponent, view);
    }
}
