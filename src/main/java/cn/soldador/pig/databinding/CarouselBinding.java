/*
 * Holds direct references to the views of one inflated layout: a root LinearLayout, a RecyclerView
 * and a TextView. The constructor looks the views up once through mapBindings. bind() checks the
 * view's layout tag before building an instance. There are no bound variables, so
 * executeBindings() only clears the dirty flag.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

public class CarouselBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings returns. The constructor reads
        // slot 0 as the root, so these numbers start at 1.
        sViewsWithIds.put(R.id.tv_today_buy, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView todayBuy;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public CarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size: the root plus the two ids above. tv_today_buy lands in index 1 and
        // recycler_view in index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the plain tag the root carried once the root has been read from slot 0.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.todayBuy = (TextView) bindings[1];
        // Here root is the constructor parameter, not the same-named field.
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
        requestRebind();
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact layout string is accepted. A null or different
        // tag throws RuntimeException with the tag in its message.
        if (!"layout/item_carousel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarouselBinding(bindingComponent, view);
    }
}
