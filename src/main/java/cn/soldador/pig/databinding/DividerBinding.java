package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldador.pig.R;

/**
 * Holds the single TextView of one divider layout, with a RelativeLayout root. The constructor
 * reads both from a two-slot mapBindings array and marks the binding dirty. bind() checks the
 * layout tag before construction. Nothing is bound, so executeBindings() only clears the flag.
 */
public class DividerBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_content takes slot 1; the constructor reads slot 0 as the root.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    @NonNull
    public final TextView content;

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll() replaces it with 1
     * straight away.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout root;

    public DividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and tv_content.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once it has been read.
        this.root.setTag(null);
        this.content = (TextView) bindings[1];
        // Passes the constructor parameter root, not the field.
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
        // Called after the flag is set and outside the lock.
        requestRebind();
    }

    @NonNull
    public static DividerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws RuntimeException.
        if (!"layout/item_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividerBinding(bindingComponent, view);
    }
}
