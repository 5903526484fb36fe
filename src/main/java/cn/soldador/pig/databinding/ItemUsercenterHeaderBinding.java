/*
 * Binds the item_usercenter_header layout and exposes its avatar, user id, nickname, saved,
 * notice, message and login views as fields. sViewsWithIds maps each view id to a slot in the
 * array that mapBindings() fills, and the constructor reads the views back from those slots.
 * bind() accepts only a root still tagged for this layout.
 */
package cn.soldador.pig.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import cn.soldador.pig.R;

public class ItemUsercenterHeaderBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the id views take slots 1 to 7. The count of 8 passed to
        // mapBindings() must be the highest slot plus one.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_id, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_saved, 4);
        sViewsWithIds.put(R.id.iv_notice, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
    }

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSaved;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final TextView btnLogin;

    public ItemUsercenterHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException. For the same reason the root must be a RelativeLayout.
        this.ivAvatar = (ImageView) bindings[1];
        this.tvUserId = (TextView) bindings[2];
        this.tvNickname = (TextView) bindings[3];
        this.tvSaved = (TextView) bindings[4];
        this.ivNotice = (ImageView) bindings[5];
        this.ivMessage = (ImageView) bindings[6];
        this.btnLogin = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemUsercenterHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag from the root, so binding the same view twice fails
        // here.
        if (!"layout/item_usercenter_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUsercenterHeaderBinding(bindingComponent, view);
    }
}
