package cn.soldador.pig.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.ConditionView;

public class ConditionBinding extends android.a.g {

    @Nullable
    private static final android.a.g.b_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // divider takes slot 1 and conditionView slot 2. The constructor casts both from these
        // slots.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.conditionView, 2);
    }

    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final View divider;

    /**
     * -1 keeps c() true until b() first clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public ConditionBinding(@NonNull android.a.d_2 bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 covers slots 0 to 2.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // conditionView requires a ConditionView at slot 2. divider is cast only to View, so any
        // view type there passes.
        this.conditionView = (ConditionView) bindings[2];
        this.divider = (View) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Setting 1 makes c() true again. e() is called outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        e();
    }

    @NonNull
    public static ConditionBinding bind(@NonNull View view, @Nullable android.a.d_2 bindingComponent) {
        // Only a view tagged exactly "layout/item_condition_0" is accepted.
        if (!"layout/item_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConditionBinding(bindingComponent, view);
    }
}
