/*
 * Connects FeedBackActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view by id, assigns it to the activity, and attaches debouncing click
 * listeners that call sendEditorText and openAlbum. It keeps the two clicked views so unbind can
 * detach their listeners, then clears every field it set. The base binding is set up first in the
 * constructor and torn down last in unbind.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FeedBackActivity target;

  private View messageSendView;

  private View feedbackAddView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuickReplyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mQuickReplyRecyclerView'", RecyclerView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.et_message_editor, "field 'mEditor'", EditText.class);
    // One lookup serves both the mTextSend field and the click method, so the found view is cast
    // to TextView in a separate step.
    view = Utils.findRequiredView(source, R.id.tv_message_send, "field 'mTextSend' and method 'sendEditorText'");
    target.mTextSend = Utils.castView(view, R.id.tv_message_send, "field 'mTextSend'", TextView.class);
    // Kept only so unbind can remove this listener.
    messageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendEditorText();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback_add, "method 'openAlbum'");
    feedbackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mQuickReplyRecyclerView = null;
    target.mEditor = null;
    target.mTextSend = null;
    target.mSwipeRefreshLayout = null;

    messageSendView.setOnClickListener(null);
    messageSendView = null;
    feedbackAddView.setOnClickListener(null);
    feedbackAddView = null;

    super.unbind();
  }
}
