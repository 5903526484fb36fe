/*
 * Shared base for the view-only bindings. It tracks one pending-rebind flag under the binding's
 * own lock: executeBindings clears it and invalidateAll sets it. It refuses every variable and
 * every field change.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The bindings of this app bind views only: no variables and no observed fields. Their only
 * state is whether a rebind is pending.
 */
public abstract class BaseBinding extends ViewDataBinding {

    /** -1 keeps hasPendingBindings() true until the first executeBindings(). */
    private long dirtyFlags = -1;

    protected BaseBinding(DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
        // Running the bindings only clears the flag, because there is nothing to copy into the
        // views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending. requestRebind() is called after the
            // lock is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
