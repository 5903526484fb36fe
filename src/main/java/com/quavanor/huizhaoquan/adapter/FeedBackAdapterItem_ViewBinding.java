/*
 * Binds and releases FeedBackAdapterItem's eight view fields. Five views are required and fail the
 * lookup if absent. Title, divider and link are optional and stay null on layouts that lack them,
 * which lets one item type serve both message sides. unbind nulls every field and throws when
 * called a second time.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackAdapterItem_ViewBinding implements Unbinder {
  private FeedBackAdapterItem target;

  @UiThread
  public FeedBackAdapterItem_ViewBinding(FeedBackAdapterItem target, View source) {
    this.target = target;

    target.mUserCover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'mUserCover'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mContent'", TextView.class);
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.iv_message_thumb, "field 'mThumb'", ImageView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTextView'", TextView.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    // A plain findViewById with no type check, since the field is a plain View. It returns null
    // when the layout has no divider.
    target.mDivider = source.findViewById(R.id.divider);
    target.mLinkTextView = Utils.findOptionalViewAsType(source, R.id.tv_link, "field 'mLinkTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches repeat calls.
    this.target = null;

    target.mUserCover = null;
    target.mUserName = null;
    target.mContent = null;
    target.mThumb = null;
    target.mTimeTextView = null;
    target.mTitleTextView = null;
    target.mDivider = null;
    target.mLinkTextView = null;
  }
}
