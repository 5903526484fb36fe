/*
 * Binds the user-center header from a User that may be null. With a user, it shows the id,
 * nickname, avatar, notice dot and the saved-money text built from the coupon amount. With null,
 * it shows a default avatar and the login button. The click handlers pick the login, profile or
 * message screen using the same null check. setUser swaps the user and calls notifyChanged so the
 * row gets bound again.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.soldador.pig.databinding.ItemUsercenterHeaderBinding;
import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.MessageActivity;
import com.quavanor.huizhaoquan.ui.ProfileActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;

public class UserHeaderItem extends ItemBinder<ItemUsercenterHeaderBinding> {

    private User user;

    public UserHeaderItem(User user) {
        this.user = user;

    }

    @Override
    public void bind(@NonNull ItemUsercenterHeaderBinding holder, int position) {
        if (user != null) {
            holder.tvUserId.setText("ID " + user.getUserid());
            holder.tvNickname.setText(user.getNickname());

            Glide.with(holder.getRoot().getContext()).load(user.getAvatar()).into(holder.ivAvatar);
            // The notice dot shows only when the notice point is exactly the string "1"; null or
            // any other value hides it.
            holder.ivNotice.setVisibility("1".equals(user.getNotice_point()) ? View.VISIBLE : View.GONE);
            holder.tvSaved.setText("已为您节省" + user.getCoupon_money() + "元");
        } else {
            holder.ivAvatar.setImageResource(R.drawable.ic_user_top_header);
            holder.ivNotice.setVisibility(View.GONE);
        }
        // Visibility is set for both states, so a recycled view that was last bound in the other
        // state is fully reset.
        holder.tvUserId.setVisibility(user != null ? View.VISIBLE : View.GONE);
        holder.tvNickname.setVisibility(user != null ? View.VISIBLE : View.GONE);
        holder.tvSaved.setVisibility(user != null ? View.VISIBLE : View.GONE);

        holder.btnLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        holder.btnLogin.setOnClickListener(v -> {
            Intent i = new Intent(holder.getRoot().getContext(), LoginActivity.class);
            holder.getRoot().getContext().startActivity(i);
        });

        // The lambda reads the user field when it is clicked, so after setUser it follows the
        // current value.
        holder.ivAvatar.setOnClickListener(v -> {
            if (user != null) {
                Intent i = new Intent(holder.getRoot().getContext(), ProfileActivity.class);
                holder.getRoot().getContext().startActivity(i);
            } else {
                Intent i = new Intent(holder.getRoot().getContext(), LoginActivity.class);
                holder.getRoot().getContext().startActivity(i);
            }
        });

        holder.ivMessage.setOnClickListener(v -> {
            Intent i = new Intent(holder.getRoot().getContext(), MessageActivity.class);
            holder.getRoot().getContext().startActivity(i);
            // The stored notice point is reset to "0" through the user DAO. This call does not
            // hide the dot already bound.
            AppDatabase.getInstance(holder.getRoot().getContext()).getUserDao().updateNoticePoint("0");
        });
    }

    public void setUser(User user) {
        this.user = user;
        notifyChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.item_usercenter_header;
    }


}
