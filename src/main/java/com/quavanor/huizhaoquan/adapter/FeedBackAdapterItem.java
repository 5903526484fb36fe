/*
 * Renders one feedback chat message. View type 0 picks a left-side layout and any other value a
 * right-side one. After bindViews, bind fills the sender name, avatar and time for both sides. On
 * the left it also shows or hides an optional title with divider, and an optional link that opens
 * a web page. A message is either an image, whose tap goes to the CopyListener set by setListener,
 * or HTML text, which can be long-pressed to copy and may carry one tappable span that copies the
 * whole text.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.FeedBackMessage;
import com.quavanor.huizhaoquan.model.SpanBean;
import com.quavanor.huizhaoquan.ui.WebViewActivity;
import com.quavanor.huizhaoquan.util.DateUtils;
import com.quavanor.huizhaoquan.util.SpanUtils;
import com.quavanor.huizhaoquan.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

public class FeedBackAdapterItem implements AdapterItem<FeedBackMessage> {
    @BindView(R.id.iv_user_cover)
    CircleImageView mUserCover;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_message_content)
    TextView mContent;
    @BindView(R.id.iv_message_thumb)
    ImageView mThumb;
    @BindView(R.id.tv_time)
    TextView mTimeTextView;
    /**
     * Nullable because the right-side layout lacks these three views, so they stay null there.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @Nullable
    @BindView(R.id.divider)
    View mDivider;
    @Nullable
    @BindView(R.id.tv_link)
    TextView mLinkTextView;

    public interface CopyListener {
        void copy(String content);
    }

    /**
     * Set through setListener. bind calls it when an image thumbnail is tapped, passing the
     * message content, which for image messages is the address loaded into the thumbnail.
     */
    private CopyListener listener;

    public void setListener(CopyListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for null or empty text. Otherwise it replaces the clipboard text and shows a
     * toast confirming the copy.
     */
    public static void copyToClipboard(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            ToastUtils.show(context, "复制成功");
        }
    }

    /**
     * Text and thumbnail are exclusive: exactly one of the two is visible.
     */
    private void showThumb(boolean isImage) {
        mContent.setVisibility(isImage ? View.GONE : View.VISIBLE);
        mThumb.setVisibility(isImage ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Any view type other than 0 falls to the right-side layout.
        return viewType == 0 ? R.layout.left_message_item : R.layout.right_message_item;
    }

    @Override
    public void bind(Context context, int adapterPosition, FeedBackMessage item, int viewType) {
        // Only the left-side layout has the title, divider and link views
        if (viewType == 0) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                mTitleTextView.setVisibility(View.VISIBLE);
                mTitleTextView.setText(item.getTitle());
                mDivider.setVisibility(View.VISIBLE);
            } else {
                mTitleTextView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getAction_name())) {
                mLinkTextView.setVisibility(View.VISIBLE);
                mLinkTextView.setText(item.getAction_name());
                // The listener is replaced on each bind, so it always opens the URL of the item
                // currently shown.
                mLinkTextView.setOnClickListener((view -> {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", item.getUrl());
                    context.startActivity(intent);
                }));
            } else {
                mLinkTextView.setVisibility(View.GONE);
            }
        }
        mUserName.setText(item.getNickname());
        Glide.with(context).load(item.getImage()).into(mUserCover);
        // The time is in seconds. Multiplying by 1000L as a long gives milliseconds, e.g. 1
        // becomes 1000, before it is formatted as month-day hour:minute.
        mTimeTextView.setText(DateUtils.format(item.getTime() * 1000L, new SimpleDateFormat("MM-dd HH:mm")));
        final String content = item.getContent();
        if (1 == item.getIs_image()) {
            showThumb(true);
            Glide.with(context).load(content).into(mThumb);
            // This handler is replaced on each bind and cleared in the text branch, so a reused
            // row never keeps a stale tap action.
            mThumb.setOnClickListener(v -> listener.copy(content));
        } else {
            showThumb(false);
            mThumb.setOnClickListener(null);
            // The HTML is rendered first. The span handling below works on the raw content string,
            // not on this rendered text.
            mContent.setText(Html.fromHtml(content));
            // Text inside <span>...</span> becomes a clickable part that copies the message
            if (content.contains("span")) {
                // Example for "Hi <span>ok</span>": indexOf finds "<span>" at 3, so start is 9 and
                // end is 11, giving "ok", and the prefix is substring(0, 3) = "Hi ". If "span"
                // appears without "<span>", indexOf returns -1 and start becomes 5.
                int start = content.indexOf("<span>") + "<span>".length();
                int end = content.indexOf("</span>");
                // Guards against a missing or misplaced closing tag. When the check fails, the
                // rendered HTML from above stays as it is.
                if (end > start) {
                    String spanContent = content.substring(start, end);
                    // LinkMovementMethod lets the clickable span receive taps.
                    mContent.setMovementMethod(LinkMovementMethod.getInstance());
                    SpanUtils.setSpans(mContent, new SpanBean[]{
                            SpanBean.create(content.substring(0, start - "<span>".length()))
                                    .setColor(R.color.text_content_color),
                            SpanBean.create(spanContent).setColor(R.color.blue2)
                                    .setRunnable(() -> {
                                        copyToClipboard(context, content);
                                    })});
                }
            }
            mContent.setOnLongClickListener(v -> {
                copyToClipboard(context, content);
                // Returning false leaves the long click unconsumed, so other long-click handling
                // still runs.
                return false;
            });
        }
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
