/*
 * Dialog for writing a reply: the caller sets the target id, type and parent id through show, and
 * the user types text, optionally from an emoji grid, then taps send. Send posts the trimmed text
 * with the notify flag and the login token. On success it hands the returned reply to the
 * Callback; the dialog does not dismiss itself, so the caller must.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.KeyboardAssistant;

import com.quaviRo.bingo.common.chat.adapter.EmojiAdapter;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

public class ResponseDialog extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_sent)
    QMUIRoundButton mBtnSent;
    @BindView(R.id.edit_response)
    EditText mEditResponse;
    @BindView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @BindView(R.id.rv_panel_emoji)
    RecyclerView mRvPanelEmoji;
    @BindView(R.id.cb_notify)
    CheckBox mCbNotify;

    /**
     * Target id for the comment request; only show sets it, so it is null if the dialog is shown
     * another way.
     */
    private String mRid; // 对应的id
    private String mType; // 评论类型
    /**
     * Defaults to "0", but show always overwrites it with its parentId argument.
     */
    private String mParentId = "0"; // 父评id
    private String mNickname;
    /**
     * Starts as "2", so no notice is requested unless the checkbox is checked; see
     * onCheckedChanged.
     */
    private String mReplyNotice = "2"; // 1:通知, 2:不通知
    private Callback mCallback;

    /**
     * onFailure is declared for callers, but the send request in this class calls only onSuccess.
     */
    public interface Callback {
        void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean result);
        void onFailure();
    }

    public ResponseDialog(Context context) {
        super(context);
    }

    public ResponseDialog setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

        // Builds an emoji grid of 8 columns and hands the adapter the edit text. The inset
        // decoration also uses 8 columns, with spacing taken from a dimension resource.
        mRvPanelEmoji.setLayoutManager(new GridLayoutManager(mContext, 8));
        mRvPanelEmoji.setAdapter(new EmojiAdapter(mEditResponse));
        mRvPanelEmoji.addItemDecoration(new MediaGridInset(8, getContext().getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b20), false));

        mIvEmoji.setOnClickListener(this);
        mCbNotify.setOnCheckedChangeListener(this);
        mBtnSent.setOnClickListener(this);

        initView();

        // The send button's selected state follows whether the text has non-blank content; it only
        // changes the button's look, since onClick checks for emptiness again.
        mEditResponse.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mBtnSent.setSelected(false);
                } else {
                    mBtnSent.setSelected(true);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emoji:
                // Casts the context, so the dialog must be created with an Activity; hides the
                // keyboard, then toggles the emoji panel between visible and gone.
                KeyboardAssistant.hideSystemInput((Activity) mContext);
                if (mRvPanelEmoji.getVisibility() == View.VISIBLE) {
                    mRvPanelEmoji.setVisibility(View.GONE);
                } else {
                    mRvPanelEmoji.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_sent:
                String content = mEditResponse.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast and no request is sent.
                if (TextUtils.isEmpty(content)) {
                    QToast.showToast("发送内容不能为空");
                    return;
                }
                HttpHelper.getApi().doComment(
                        mRid,
                        content,
                        mType,
                        mParentId,
                        mReplyNotice,
                        PreferencesUtils.getToken(mContext)).enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean.DataBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean.DataBean> result) {
                        // Forwards only the data part of the result; with no callback set, a
                        // successful post has no visible effect here.
                        if (mCallback != null) {
                            mCallback.onSuccess(result.getData());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_notify) {
            if (isChecked) {
                mReplyNotice = "1";
            } else {
                mReplyNotice = "2";
            }
        }
    }


    @Override
    public int getViewId() {
        return R.layout.dialog_response;
    }

    private void initView() {
        // Without a nickname the layout's own hint is kept.
        if (!TextUtils.isEmpty(mNickname)) {
            mEditResponse.setHint("回复" + mNickname);
        }
    }

    /**
     * Short form for replying without a nickname; parentId is the comment being replied to.
     */
    public void show(String rid, String type, String parentId) {
        show(rid, type, parentId, null);
    }
    public void show(String rid, String type, String parentId, String nickname) {
        mRid = rid;
        mType = type;
        mParentId = parentId;
        mNickname = nickname;
        show();
    }
}
