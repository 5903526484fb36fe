/*
 * Binds a slideshow item view whose FrameLayout root holds a pager, two cover images and a page
 * indicator. bind checks the root's tag and then constructs the binding. The constructor maps the
 * root plus four views found by id into five slots. The pager is cast to the UltraViewPager
 * library type and the indicator to the app's IconPageIndicator. invalidateAll and executeBindings
 * set and clear the flag that hasPendingBindings reports, and no view is written by the pass.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.indicator.IconPageIndicator;
import com.tmall.ultraviewpager.UltraViewPager;

public class ItemSlideshowBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IconPageIndicator indicator;
    @NonNull
    public final ImageView ivBottomCover;
    @NonNull
    public final ImageView ivTopCover;
    /**
     * Nonzero from the start, so hasPendingBindings() is true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final UltraViewPager viewPager;

    @NonNull
    public static ItemSlideshowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or null tag throws RuntimeException and no binding is created.
        if (!"layout/item_slideshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSlideshowBinding(bindingComponent, view);
        }
    }

    public ItemSlideshowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // root view at index 0, id-tagged views at the indices given in sViewsWithIds
        Object views[] = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Slot 4, from R.id.indicator, must be an IconPageIndicator, or the cast throws during
        // construction.
        indicator = (IconPageIndicator)views[4];
        ivBottomCover = (ImageView)views[3];
        ivTopCover = (ImageView)views[2];
        rootLayout = (FrameLayout)views[0];
        // The root's tag is cleared after bind has already matched it.
        rootLayout.setTag(null);
        // Slot 1, from R.id.viewPager, must be an UltraViewPager in the layout.
        viewPager = (UltraViewPager)views[1];
        setRootTag(view);
        // Runs after every field is assigned, then requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write to the flag.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a nonzero flag so hasPendingBindings() is true, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static  {
        sIncludes = null;
        // Four ids fill slots 1 to 4, and the root at 0 gives the five entries mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.iv_top_cover, 2);
        sViewsWithIds.put(R.id.iv_bottom_cover, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
}
