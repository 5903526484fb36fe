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
 * Caches the views of one list item layout: an ImageView and four TextViews inside a root
 * LinearLayout. The ids are resolved once in the constructor through mapBindings, using the slot
 * table below. bind() checks the root's layout tag before construction. No variables are bound, so
 * executeBindings() only resets the dirty flag, and invalidateAll() sets it and requests a rebind.
 */
public class CarouselItemBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers used in the mapBindings array: iv 1, tv_number 2, tv_title 3,
        // tv_sales_volume 4, tv_price 5. Slot 0 is read as the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sales_volume, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }

    @NonNull
    public final ImageView image;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView salesVolume;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView title;

    public CarouselItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five ids; each cast below must match the view type declared for
        // that id, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag after it has been taken from slot 0.
        this.root.setTag(null);
        this.number = (TextView) bindings[2];
        this.price = (TextView) bindings[5];
        this.salesVolume = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        // The parameter root, not the field, is passed here.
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
        // Runs after the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @NonNull
    public static CarouselItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This string must match the root view's tag exactly; any other value, including null,
        // throws RuntimeException.
        if (!"layout/item_carouse_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarouselItemBinding(bindingComponent, view);
    }
}
