package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.ConditionView;

/**
 * Caches two child views of one layout, a divider View and a ConditionView, under a LinearLayout
 * root. The constructor pulls them out of the mapBindings array by slot number, tags the root with
 * this binding and marks it dirty. bind() checks the layout tag first. Since nothing is bound,
 * executeBindings() only zeroes the dirty flag.
 */
public class ConditionBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // divider takes slot 1 and conditionView slot 2; slot 0 is read as the root.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.conditionView, 2);
    }

    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final View divider;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public ConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover the root and the two ids. conditionView is read from index 2 and divider
        // from index 1, matching the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.conditionView = (ConditionView) bindings[2];
        // Typed as a plain View, so the divider's layout element can be any view class without
        // breaking this cast.
        this.divider = (View) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag after the root is read from slot 0.
        this.root.setTag(null);
        // root here is the constructor parameter, not the field of the same name.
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

    /**
     * Setting 1 makes hasPendingBindings() true again. requestRebind() is called outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @NonNull
    public static ConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout string by throwing
        // RuntimeException, which includes the actual tag.
        if (!"layout/item_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConditionBinding(bindingComponent, view);
    }
}
