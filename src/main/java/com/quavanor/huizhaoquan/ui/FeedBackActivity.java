/*
 * Runs a support chat screen: it loads paged message history from the API, shows it in one list
 * with a row of tappable canned replies in another, and posts typed text or a picked picture back
 * as new messages. onCreate wires the send button, the pull-to-refresh and both lists, then
 * fetches the first page; each refresh fetches the next page and puts it at the front. A picture
 * goes through openAlbum, the permission callback when storage permission is missing, then
 * onActivityResult, which stores picturePath and calls sendMessage with no text. The messages list
 * is shared by the adapter, the loaders and copy, and is only changed on the main thread.
 */
package com.quavanor.huizhaoquan.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.util.FilePathUtils;
import com.quavanor.huizhaoquan.util.ToastUtils;
import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.FeedBackAdapterItem;
import com.quavanor.huizhaoquan.adapter.FeedBackHeplerAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.FeedBackMessage;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.recyclerview.SpeedyLinearLayoutManager;
import com.quavanor.huizhaoquan.ui.widget.EditTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, FeedBackAdapterItem.CopyListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview2)
    RecyclerView mQuickReplyRecyclerView;
    @BindView(R.id.et_message_editor)
    EditText mEditor;
    @BindView(R.id.tv_message_send)
    TextView mTextSend;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Canned reply texts filled by loadQuickReplies; a tap on one sends it unchanged as a text
     * message.
     */
    private List<String> quickReplies;
    private BaseRecyclerAdapter<String> quickReplyAdapter;
    /**
     * Backing list of messageAdapter; each fetched page is inserted at the front and each message
     * returned by a send is appended at the end.
     */
    private ArrayList<FeedBackMessage> messages;
    private BaseRecyclerAdapter<FeedBackMessage> messageAdapter;
    /**
     * Path of the picture chosen in the picker; sendMessage reads it whenever it is called with
     * empty text, so it must be set before that call.
     */
    private String picturePath;
    /**
     * Number of history pages loaded so far; loadMessages requests page + 1 and increments it only
     * after a successful response.
     */
    private int page = 0;
    /**
     * Rebuilt by copy with the content of every image message, in list order.
     */
    private ArrayList<String> imageUrls;

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("在线客服");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.tv_message_send)
    public void sendEditorText() {
        sendMessage(mEditor.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the send button only while the editor holds text, because sendMessage treats
        // empty text as a picture upload.
        EditTextWatcher.textChanges(mEditor).subscribe(charSequence -> {
            mTextSend.setEnabled(charSequence.length() > 0);
        });
        imageUrls = new ArrayList<>();
        initRefresh();
        initMessageList();
        initQuickReplies();
        // Fetches the first history page (page 1) right away; later pages come from
        // pull-to-refresh.
        loadMessages();
    }

    public void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green, R.color.purple);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the one openAlbum uses for the storage permission; on a grant the
        // picker opens with request code 1, the same as when permission was already held, and a
        // denial does nothing.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @OnClick(R.id.iv_feedback_add)
    public void openAlbum() {
        // The picker is launched only once write-storage permission is held; otherwise the
        // permission callback opens it after the grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // Drops the previous picture's path before a new pick.
            picturePath = null;
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, 1);
        }
    }

    private void initMessageList() {
        messages = new ArrayList<>();
        messageAdapter = new BaseRecyclerAdapter<FeedBackMessage>(this, messages) {
            @Override
            public AdapterItem<FeedBackMessage> createAdapterItem() {
                FeedBackAdapterItem feedBackAdapterItem = new FeedBackAdapterItem();
                feedBackAdapterItem.setListener(FeedBackActivity.this);
                return feedBackAdapterItem;
            }

            // Admin messages and user messages use different item types
            @Override
            public int getItemViewType(int position, FeedBackMessage o) {
                return o.getIs_admin() == 1 ? 0 : 1;
            }
        };
        SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(this, 100f);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void copy(String url) {
        // Collects the content of every message flagged is_image == 1 into imageUrls, replacing
        // what was there before.
        imageUrls.clear();
        for (FeedBackMessage message : messages) {
            if (message.getIs_image() == 1) {
                imageUrls.add(message.getContent());
                if (url.equals(message.getContent())) {

                }
            }
        }

    }

    private void initQuickReplies() {
        // The request starts before quickReplies exists, but its result is delivered through the
        // main thread, which is busy with onCreate until this method has assigned the list and
        // adapter.
        loadQuickReplies();
        quickReplies = new ArrayList<>();
        quickReplyAdapter = new BaseRecyclerAdapter<String>(this, quickReplies) {
            @Override
            public AdapterItem<String> createAdapterItem() {
                return new FeedBackHeplerAdapterItem();
            }
        };
        // The position indexes quickReplies directly, so the tapped text takes the same send path
        // as typed text.
        quickReplyAdapter.setOnItemClickListener((view, position) -> {
            sendMessage(quickReplies.get(position));
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mQuickReplyRecyclerView.setLayoutManager(layoutManager);
        mQuickReplyRecyclerView.setAdapter(quickReplyAdapter);
    }

    private void loadQuickReplies() {
        // Loads on an IO thread and delivers to the main thread; a failure is ignored and the
        // reply row stays empty.
        addDisposable(ApiClient.getService().getFeedBackHelpers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            quickReplies.addAll(response.getItems());
                            quickReplyAdapter.notifyDataSetChanged();
                        },
                        error -> {

                        }));

    }

    private void loadMessages() {
        // Requests page + 1 and inserts the result at the front of messages. After the first page
        // the list jumps to its last item; after later pages it jumps to the top, where the new
        // rows are. Example: a first load of 20 items scrolls to position 19 and leaves page at 1,
        // and the next refresh asks for page 2.
        ApiClient.getService().getFeedBackList(page + 1).observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResponseModel<List<FeedBackMessage>> response) -> {
                    List<FeedBackMessage> feedBackMessages = response.getItems();
                    messages.addAll(0, feedBackMessages);
                    messageAdapter.notifyDataSetChanged();
                    // The refresh indicator is cleared on success, error and completion, so it
                    // stops whichever way the request ends.
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if (page == 0) {
                        mRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                    } else {
                        mRecyclerView.scrollToPosition(0);
                    }
                    // Incremented only here, so a failed load asks for the same page on the next
                    // refresh.
                    page++;

                }, error -> {
                    ToastUtils.show(FeedBackActivity.this, error.getMessage());
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, () -> {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Turns the picked content URI into a file path; sendMessage(null) then takes
                    // the picture branch because the text is empty.
                    picturePath = FilePathUtils.getPathFromUri(this, data.getData());
                    // A picture whose file can't be found is not sent.
                    if (picturePath != null) {
                        sendMessage(null);
                    }
                }
                break;
        }
    }

    private void sendMessage(String content) {
        MultipartBody.Part body = null;
        String type;
        // Empty or null text means a picture: the file at picturePath goes as the multipart part
        // named file with type 1; otherwise body stays null and type is 0.
        if (TextUtils.isEmpty(content)) {
            // No text: send the picked picture instead
            type = "1";
            File file = new File(picturePath);
            final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        } else {
            type = "0";
        }
        // Common parameters plus type and content are signed together and turned into request
        // bodies; content is put even when it is null for a picture.
        Map<String, String> params = ApiClient.commonParams();
        params.put("type", type);
        params.put("content", content);
        params = ApiClient.signParams(params);
        Map<String, RequestBody> bodies = ApiClient.toRequestBodies(params);
        addDisposable(ApiClient.getService().sendFeedBack(bodies, body)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((BaseResponseModel<List<FeedBackMessage>> response) -> {
                    // The first returned message is appended at the end, the editor is cleared and
                    // the list scrolls down to it.
                    messages.add(response.getItems().get(0));
                    messageAdapter.notifyDataSetChanged();
                    mEditor.setText("");
                    mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    // A second returned message is shown only if its content is non-empty, and
                    // only after a 700 ms delay on a Handler created on the main thread, so it
                    // appears below the first.
                    if (response.getItems().size() > 1 && !TextUtils.isEmpty(response.getItems().get(1).getContent())) {
                        new Handler().postDelayed(() -> {
                            messages.add(response.getItems().get(1));
                            messageAdapter.notifyDataSetChanged();
                            mEditor.setText("");
                            mRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                        }, 700);
                    }
                }, error -> {
                    ToastUtils.show(FeedBackActivity.this, error.getMessage());
                }));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads the next page (page + 1) and prepends it, rather than reloading
        // the whole list.
        loadMessages();
    }
}
