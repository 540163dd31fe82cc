/*
 * Runs a one-to-one chat screen with a single peer whose client id, nickname, avatar and status
 * arrive as intent extras. initBasic counts open screens, reads the extras, connects the chat
 * socket for the peer and registers a listener that puts the peer's incoming messages at the top
 * of the list. Outgoing text, emoji-panel input, picked images and info cards all go through
 * create, which puts the message into the shared list and posts it through sendMessage's HTTP
 * call, recording the server time or a failure mark. reload pages history by record id into the
 * same list. onDestroy unregisters the listener and closes the socket once the last open chat
 * screen is gone.
 */
package com.quaviRo.bingo.common.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.KeyboardAssistant;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.chat.adapter.ChatAdapter;
import com.quaviRo.bingo.common.chat.adapter.EmojiAdapter;
import com.quaviRo.bingo.common.chat.pop.ChatWindow;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.entity.ChatEntity;
import com.quaviRo.bingo.entity.ChatInfoEntity;
import com.quaviRo.bingo.entity.ChatListEntity;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.OtherUserBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.SentMessageEntity;
import com.quaviRo.bingo.entity.UserOnlineEntity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;
import com.zhangke.websocket.SocketListener;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 聊天
 */
public class ChatActivity extends BaseListActivity implements KeyboardAssistant.OnKeyboardShowingChangeListener, BaseQuickAdapter.OnItemChildClickListener, IEvent {

    /**
     * Keys written by newIntent and read back in initBasic; both sides must use the same strings.
     */
    private static final String EXTRA_AVATAR = "avatar";
    private static final String EXTRA_CLIENT = "to_client";
    private static final String EXTRA_NICKNAME = "nickname";
    private static final String EXTRA_STATUS = "status";

    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * 底部面板：表情、+
     */
    @BindView(R.id.fl_panel)
    FrameLayout mFlPanel;
    @BindView(R.id.qmui_btn_send)
    QMUIRoundButton mQmuiBtnSend;
    @BindView(R.id.qmui_fl_input_layout)
    QMUIRoundFrameLayout mQmuiFlInputLayout;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * 表情布局
     */
    @BindView(R.id.rv_panel_emoji)
    RecyclerView mRvPanelEmoji;
    @BindView(R.id.v_panel_list)
    View mVPanelList;

    /**
     * Peer client id, defaulting to an empty string; when it is empty, the status, user-info and
     * read calls return before making any request.
     */
    private String mToClient;
    /**
     * 头像
     */
    private String mAvatar;
    private String mNickname;
    private String mStatus;
    private ChatAdapter mAdapter;
    private ChatWindow mChatWindow;
    /**
     * Created anew in each onDenied and dismissed in onActivityResult when the user comes back
     * from the app settings screen.
     */
    private PermissionDialog mPermissionDialog;
    //输入框是否为空
    private boolean mInputEmpty = true;
    //输入框缩小时大小
    private int mInputLayoutRightShorter;
    //输入框扩大时大小
    private int mInputLayoutRightLonger;
    /**
     * Kept so onDestroy can unregister the exact listener instance that initBasic added.
     */
    private SocketListener mSocketListener;

    private KeyboardAssistant mKeyboardAssistant;
    /**
     * Last keyboard height copied onto the bottom panel; it stays 0 until the first
     * onKeyboardShowing.
     */
    private int mKeyboardHeight = 0;
    /**
     * Set by the emoji and more buttons and cleared by the next onKeyboardShowing, so that call
     * can tell a panel toggle apart from a plain keyboard show.
     */
    private boolean mSwitchingKeyboard = false;

    /**
     * Backing list shared with the adapter; index 0 is the newest message because the layout
     * manager is reversed.
     */
    private final List<ChatListEntity> mList = new ArrayList<>();

    /**
     * Shared by all instances: incremented in initBasic and decremented in onDestroy, so the
     * socket is closed only when no chat screen remains.
     */
    private static int sOpenCount = 0;

    /**
     * NEW_TASK is added so the intent can also be started from a context that is not an activity.
     */
    public static Intent newIntent(Context context, String toClient, String nickname, String avatar, String status) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CLIENT, toClient);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_STATUS, status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context, String toClient, String nickname, String avatar, String status) {
        context.startActivity(newIntent(context, toClient, nickname, avatar, status));
    }

    public static void start(Activity activity, int requestCode, String toClient, String nickname, String avatar, String status) {
        Intent intent = newIntent(activity, toClient, nickname, avatar, status);
        // Clears NEW_TASK again, because starting for a result with that flag would return a
        // cancel result at once instead of waiting for this screen.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (mSocketListener != null) {
            ChatHelper.removeListener(mSocketListener);
        }
        // Leaving the last chat screen closes the socket for the current token, so messages stop
        // arriving after it is gone.
        if (--sOpenCount <= 0) {
            sOpenCount = 0;
            ChatHelper.closeAndDisconnect(PreferencesUtils.getToken(mActivity));
        }
        super.onDestroy();
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Counted first so every onDestroy has a matching increment.
        sOpenCount++;
        mToClient = extras().get(EXTRA_CLIENT, "");
        mAvatar = extras().get(EXTRA_AVATAR);
        mNickname = extras().get(EXTRA_NICKNAME, "聊天");
        mStatus = extras().get(EXTRA_STATUS, null);
        // The two right margins of the input box: the shorter one is used when the more button
        // shows, the longer one when the send button shows.
        mInputLayoutRightShorter = getResources().getDimensionPixelOffset(R.dimen.b70);
        mInputLayoutRightLonger = getResources().getDimensionPixelOffset(R.dimen.b110);
        // initAdapter reads mAvatar, so the extras are read before the base setup runs.
        super.initBasic(savedInstanceState);
        // Finishes every other chat screen, so only this one stays on the stack.
        ActivityStackUtil.getInstance().finishSameButThis(this);
        // Touches reach this assistant through dispatchTouchEvent; initUI sets its outside-touch
        // listener, so this must come before initUI.
        mKeyboardAssistant = new KeyboardAssistant(this, true, this)
                .setOutsideTouchable(true)
                .connect(mRootView);
        initLogic();
        initUI();

        //监听消息
        ChatHelper.connect(mToClient, ChatHelper.BindType.CHAT);
        //接受消息
        mSocketListener = new ChatListener() {
            @Override
            public void onReceiveMessage(String s, ChatEntity chatEntity) {
                if (mAdapter != null && chatEntity != null) {
                    // Only messages whose from_client equals the current peer are shown; messages
                    // from others are dropped. Inserting at 0 and scrolling to 0 puts the new
                    // message at the bottom of the reversed list.
                    if (!TextUtils.isEmpty(mToClient) && mToClient.equals(chatEntity.getFrom_client())) {
                        mAdapter.addData(0, new ChatListEntity(chatEntity));
                        RecyclerView view = getRecyclerView();
                        if (view != null)
                            view.scrollToPosition(0);
                    }
                }
            }
        };
        ChatHelper.addListener(mSocketListener);
    }

    @Override
    public BaseQuickAdapter initAdapter() {

        // Own avatar comes from the stored login and is null when no login is saved.
        LoginBean loginBean = PreferencesUtils.getLoginUser(mActivity);
        String  myAvatar = loginBean!=null?loginBean.getAvatar():null;
        mAdapter = new ChatAdapter(mList, mAvatar,myAvatar);
        // Built-in load-more is turned off; older history comes through reload instead.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // reverseLayout true draws position 0 at the bottom, so the newest-first list reads like a
        // chat.
        return new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mKeyboardAssistant != null) {
            mKeyboardAssistant.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onKeyboardShowing(int height) {
        if (mFlPanel != null) {
            // Sizes the panel to the keyboard so emoji or more pages take the keyboard's place.
            // Example: the first show at 800 px sets the panel to 800 px and hides it.
            if (mKeyboardHeight != height) {
                ViewGroup.LayoutParams layoutParams = mFlPanel.getLayoutParams();
                mKeyboardHeight = height;
                layoutParams.height = height;
                mFlPanel.setLayoutParams(layoutParams);
                mFlPanel.setVisibility(View.GONE);
            }
            // The panel is hidden unless this show follows a panel toggle and one of its pages is
            // visible.
            if (!mSwitchingKeyboard || (mRvPanelEmoji.getVisibility() == View.GONE && mVPanelList.getVisibility() == View.GONE))
                mFlPanel.setVisibility(View.GONE);
            mSwitchingKeyboard = false;
        }
    }

    @Override
    public void onKeyboardHiding() {
    }

    @Override
    public void onKeyboardShowingGoHiding() {
    }

    @Override
    public void onMyEvent(int type, Object data) {
        switch (type) {
            // Dismisses the list window, then sends the received entity as JSON with the "info"
            // type.
            case 10086:
                if (data instanceof ChatInfoEntity) {
                    if (mChatWindow != null && mChatWindow.isShowing()) {
                        mChatWindow.dismiss();
                    }
                    String content = GsonUtil.toJsonString((ChatInfoEntity) data);
                    create(content, "info", null);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_error:
                ChatListEntity entity = (ChatListEntity) getItem(position);
                if (entity != null) {
                    // Retry from the error icon: clears the send time, redraws the row, and
                    // resends without scrolling.
                    entity.setSend_time(null);
                    mAdapter.notifyItemChanged(position);
                    sendMessage(entity, false);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onBackPressed() {
        // Back closes the open panel first and leaves the screen only on a second press.
        if (mFlPanel != null && mFlPanel.getVisibility() == View.VISIBLE) {
            mFlPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadMore() {
        // Only refreshes the list, since load-more is disabled in initAdapter.
        notifyDataSetChanged(true);
    }

    @Override
    public void reload() {
        // The last list item is the oldest message, and its record id asks the server for older
        // records. With an empty list the index is -1; when no ChatListEntity comes back, recordId
        // stays null and "0" is sent, which loadData treats as a first page.
        Object data = getItem(mList.size() - 1);
        String recordId = null;
        if (data instanceof ChatListEntity) {
            recordId = ((ChatListEntity) data).getRecord_id();
        }
        loadData(TextUtils.isEmpty(recordId) ? "0" : recordId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code created in onGranted; the first compressed picture is uploaded
        // and then sent as an image message.
        if (requestCode == starter().getRequestCode(ChatActivity.class) && data != null) {
            //相册选择图片
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> files) {
                    if (files != null && !files.isEmpty()) {
                        final File pic = files.get(0);
                        //上傳
                        uploadPic(pic);
                    }
                }
            });
        } else if (requestCode == Constants.APP_SETTINGS_RC) {
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE:
                // The request code is registered with starter here so onActivityResult can
                // recognise the picker result.
                PickerHelper.pickImage(mActivity, 1, true, starter().newRequestCode(ChatActivity.class));
                break;

            default:
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        super.onDenied(requestCode, perms);
        // Its positive button opens this app's details settings page, and coming back from there
        // is handled under APP_SETTINGS_RC.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(perms);
    }

    @OnClick({R.id.iv_emoji, R.id.qmui_btn_send, R.id.iv_more, R.id.ll_my_publish, R.id.ll_my_mission, R.id.ll_my_favorite, R.id.ll_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击表情
            case R.id.iv_emoji:
                // Toggles the emoji page: it hides the keyboard and shows the panel with emojis
                // only, or hides the panel and brings the keyboard back.
                mSwitchingKeyboard = true;
                if (mFlPanel.getVisibility() != View.VISIBLE) {
                    KeyboardAssistant.hideSystemInput(mActivity);
                    mFlPanel.setVisibility(View.VISIBLE);
                    mRvPanelEmoji.setVisibility(View.VISIBLE);
                    mVPanelList.setVisibility(View.GONE);
                } else {
                    mFlPanel.setVisibility(View.GONE);
                    KeyboardAssistant.showSystemInput(mActivity);
                }
                break;
            //点击+
            case R.id.iv_more:
                // Same toggle as the emoji button, but it shows the list page instead.
                mSwitchingKeyboard = true;
                if (mFlPanel.getVisibility() != View.VISIBLE) {
                    KeyboardAssistant.hideSystemInput(mActivity);
                    mFlPanel.setVisibility(View.VISIBLE);
                    mRvPanelEmoji.setVisibility(View.GONE);
                    mVPanelList.setVisibility(View.VISIBLE);
                } else {
                    mFlPanel.setVisibility(View.GONE);
                    KeyboardAssistant.showSystemInput(mActivity);
                }
                break;
            //点击发送
            case R.id.qmui_btn_send:
                String content = mEtContent.getText().toString();
                // Empty text is not sent; clearing the box makes afterTextChanged swap the send
                // button back to the more button.
                if (!TextUtils.isEmpty(content)) {
                    create(content, "text", null);
                    mEtContent.setText("");
                }
                break;
            //点击我的发布和日记
            case R.id.ll_my_publish:
                // Window positions follow showListWindow: 1 publish and diary, 0 missions, 2
                // likes.
                showListWindow(view, 1);
                break;
            //点击我的任务
            case R.id.ll_my_mission:
                showListWindow(view, 0);
                break;
            //点击获赞
            case R.id.ll_my_favorite:
                showListWindow(view, 2);
                break;
            //点击拍照
            case R.id.ll_take_photo:
                // On grant, onGranted opens the image picker; on denial, onDenied shows the
                // settings dialog.
                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
        }
    }

    private void initLogic() {
        String status = mStatus;
        updateTitle();
        // Fetches the peer profile only when the nickname or avatar is missing.
        if (TextUtils.isEmpty(mNickname) || TextUtils.isEmpty(mAvatar)) {
            loadUserInfo();
        }
        // Marks the conversation read; on success it sets RESULT_OK for the caller.
        isRead();
    }

    private void initUI() {
        // Eight-column emoji grid with an inset between cells; EmojiAdapter gets the input box.
        mRvPanelEmoji.setLayoutManager(new GridLayoutManager(mActivity, 8));
        mRvPanelEmoji.setAdapter(new EmojiAdapter(mEtContent));
        mRvPanelEmoji.addItemDecoration(new MediaGridInset(8, getResources().getDimensionPixelOffset(R.dimen.b20), false));
        mEtContent.addTextChangedListener(new TextWatcherImpl() {

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                // Reacts only when the box changes between empty and non-empty, so the layout is
                // not touched on every keystroke.
                if (empty != mInputEmpty) {
                    mInputEmpty = empty;
                    //输入框是否为空，不为空时显示发送按钮
                    if (empty) {
                        mQmuiBtnSend.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mQmuiFlInputLayout.getLayoutParams();
                        params.rightMargin = mInputLayoutRightShorter;
                        mQmuiFlInputLayout.setLayoutParams(params);
                    } else {
                        mQmuiBtnSend.setVisibility(View.VISIBLE);
                        mIvMore.setVisibility(View.GONE);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mQmuiFlInputLayout.getLayoutParams();
                        params.rightMargin = mInputLayoutRightLonger;
                        mQmuiFlInputLayout.setLayoutParams(params);
                    }
                }
            }
        });
        mKeyboardAssistant.setOnKeyboardOutTouchListener(new KeyboardAssistant.OnKeyboardOutTouchListener() {
            @Override
            public boolean handleOutTouchKeyboard() {
                if (mFlPanel.getVisibility() == View.VISIBLE) {
                    mFlPanel.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 展示弹窗
     *
     * @param position 0:我的任务 1:我的发布和日记 2:获赞
     */
    private void showListWindow(View view, int position) {
        // One window is created lazily and reused, and it is shown only if it is not showing
        // already.
        if (mChatWindow == null) {
            mChatWindow = new ChatWindow(mActivity);
        }
        if (!mChatWindow.isShowing()) {
            mChatWindow.show(view, position);
        }

    }

    private void updateTitle() {
        if (TextUtils.isEmpty(mStatus)) {
            setTitle(mNickname);
        } else {
            // Example: nickname "Ann" and status "online" give the title "Ann(online)".
            setTitle(StringUtil.concat(mNickname, '(', mStatus, ')'));
        }
    }

    /**
     * 構造消息，增加到鏈表
     *
     * @param type    text,enmoji,images,info
     */
    private ChatListEntity create(String content, String type, File pic) {
        ChatListEntity entity = new ChatListEntity();
        entity.setType("1");
        entity.setSend_type(type);
        entity.imageFile = pic;
        ChatEntity.DataEntity data = new ChatEntity.DataEntity();
        // Only these four types fill the content; any other type leaves it empty, and sendMessage
        // returns without a request.
        if ("text".equals(type)) {
            data.setText(content);
        } else if ("enmoji".equals(type)) {
            data.setEnmoji(content);
        } else if ("images".equals(type)) {
            data.setImages(content);
        } else if ("info".equals(type)) {
            data.setInfo(content);
        }
        entity.setSend_type(type);
        entity.setContent(data);
        // The message shows at once at the bottom, before the server answers; sendMessage then
        // scrolls to it on success.
        mList.add(0, entity);
        mAdapter.notifyItemInserted(0);
        sendMessage(entity, true);
        return entity;
    }

    /**
     * 查詢在線狀態,取消狀態
     */
    private void loadUserStatus() {
        if (TextUtils.isEmpty(mToClient)) {
            return;
        }
        // Asks only about the current peer; the first entry's status replaces mStatus and
        // refreshes the title.
        HttpHelper.getApi().isOnline(PreferencesUtils.getToken(mActivity), Collections.singletonList(mToClient)).enqueue(new SingleCallback<Result<List<UserOnlineEntity>>>() {
            @Override
            public void onSuccess(Result<List<UserOnlineEntity>> result) {
                if (result != null) {
                    List<UserOnlineEntity> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        UserOnlineEntity online = list.get(0);
                        mStatus = online.getStatus();
                        updateTitle();
                    }
                }
            }
        });
    }

    /**
     * 查询用户信息
     */
    private void loadUserInfo() {
        if (TextUtils.isEmpty(mToClient)) {
            return;
        }
        HttpHelper.getApi().getUserInfo(PreferencesUtils.getToken(mActivity), mToClient).enqueue(new SingleCallback<Result<OtherUserBean>>() {
            @Override
            public void onSuccess(Result<OtherUserBean> result) {
                if (result != null) {
                    OtherUserBean userInfo = result.getData();
                    if (userInfo != null) {
                        mAvatar = userInfo.getAvatar();
                        mNickname = userInfo.getNickname();
                        // Updates the peer avatar in the adapter, with null as the second
                        // argument, and then the title.
                        mAdapter.updateAvatar(mAvatar, null);
                        updateTitle();
                    }
                }
            }
        });
    }

    private void isRead() {
        if (TextUtils.isEmpty(mToClient)) {
            return;
        }
        HttpHelper.getApi().isRead(PreferencesUtils.getToken(mActivity), mToClient).enqueue(new SingleCallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> result) {
                // Success sets RESULT_OK; a failure is ignored without showing anything.
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(String code, String msg, Result<Object> result) {
            }
        });
    }

    /**
     * 查询聊天记录列表
     */
    private void loadData(final String recordId) {
        HttpHelper.getApi().getChatRecord(PreferencesUtils.getToken(mActivity), mToClient, recordId).enqueue(new SingleCallback<Result<List<ChatListEntity>>>() {
            @Override
            public void onSuccess(Result<List<ChatListEntity>> result) {
                if (result != null) {
                    List<ChatListEntity> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        // A null or "0" record id means a first page, which replaces the list;
                        // other ids append older records after the current ones. An empty response
                        // leaves the list as it is but still refreshes.
                        if (TextUtils.isEmpty(recordId) || "0".equals(recordId)) {
                            mList.clear();
                        }
                        mList.addAll(list);
                    }
                }
                notifyDataSetChanged(true);
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMessage(final ChatListEntity entity, final boolean goEnd) {
        // Returns without a request when the entity, its type or its content is missing, or when
        // the type is not one of the four known types.
        if (entity == null) {
            return;
        }
        String type = entity.getSend_type();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String message = null;
        ChatEntity.DataEntity content = entity.getContent();
        if (content == null) {
            return;
        }
        if ("text".equals(type)) {
            message = content.getText();
        } else if ("enmoji".equals(type)) {
            message = content.getEnmoji();
        } else if ("images".equals(type)) {
            message = content.getImages();
        } else if ("info".equals(type)) {
            message = content.getInfo();
        } else {
            return;
        }
        // The text, emoji, image URL or info JSON is sent as the message body together with the
        // peer id and type.
        HttpHelper.getApi().message(PreferencesUtils.getToken(mActivity), message, mToClient, type).enqueue(new SingleCallback<Result<SentMessageEntity>>() {
            @Override
            public void onSuccess(Result<SentMessageEntity> result) {
                if (result != null) {
                    SentMessageEntity sentMessage = result.getData();
                    if (sentMessage != null) {
                        // Copies the server's read flag and send time onto the entity that is
                        // already in the list, then redraws.
                        entity.setIs_read(sentMessage.getIs_read());
                        entity.setSend_time(sentMessage.getTime());
                    }
                }
                notifyDataSetChanged(true);
                if (goEnd) {
                    getRecyclerView().scrollToPosition(0);
                }
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(String code, String msg, Result<SentMessageEntity> result) {
                super.onFailure(code, msg, result);
                // On failure the send time becomes "0", and the list is refreshed and scrolled to
                // the newest row.
                entity.setSend_time("0");
                notifyDataSetChanged(true);
                getRecyclerView().scrollToPosition(0);
            }
        });
    }

    private void uploadPic(final File pic) {
        // Uploads one file; the first returned URL becomes an "images" message that keeps the
        // local file attached.
        HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), Collections.singletonList(pic.getAbsolutePath()), new HttpHelper.OnUploadFilesCallback() {
            @Override
            public void onUploaded(List<String> urls) {
                if (urls != null && !urls.isEmpty()) {
                    String url = urls.get(0);
                    create(url, "images", pic);
                }
            }
        });
    }
}
