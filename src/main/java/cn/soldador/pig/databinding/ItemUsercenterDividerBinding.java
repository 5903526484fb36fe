/*
 * Binds the item_usercenter_divider layout, which has no views with ids. bind() checks the root's
 * layout tag. The constructor then maps only the root, clears that tag, stores the binding on the
 * root and marks a rebind as pending.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.soldador.pig.R;

public class ItemUsercenterDividerBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ItemUsercenterDividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 1 holds just the root at index 0, and the empty sViewsWithIds asks for no
        // other views.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemUsercenterDividerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // After construction the root's tag is no longer this string, so a second bind() on the
        // same view throws.
        if (!"layout/item_usercenter_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUsercenterDividerBinding(bindingComponent, view);
    }
}
