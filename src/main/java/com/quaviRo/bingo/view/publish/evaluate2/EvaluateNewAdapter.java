/*
 * Binds a two-level list of comments to an expandable list: each group row is a top-level comment
 * and each child row is one of its replies. The data list passed to the constructor is read on
 * every call, so callers change it in place and then notify the adapter. Each bound row stores its
 * group and child positions in view tags and routes clicks to one shared listener. That listener
 * reads the tags back and forwards delete, reply, like and reply-detail actions to the registered
 * MyClickListener. The detail flag changes only the wording and the threshold of the tip under the
 * last reply.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.util.EmojiUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class EvaluateNewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; every count and lookup reads it live, and each element's
     * getSon() and its data list must be non-null.
     */
    private List<EvaluateBean.DataBeanX> mList;
    /**
     * May stay null, in which case mOnClickListener ignores every click.
     */
    private MyClickListener mMyClickListener;
    /**
     * When true, the last reply's tip offers to expand as soon as any replies exist; when false,
     * it links to all replies only when there are more than two.
     */
    private boolean isDetail;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.mMyClickListener = myClickListener;
    }

    public EvaluateNewAdapter(Context context, List<EvaluateBean.DataBeanX> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's reply count is the size of its son data list, so a group with an empty list
        // shows no child rows.
        return mList.get(groupPosition).getSon().getData().size();
    }

    @Override
    public EvaluateBean.DataBeanX getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public EvaluateBean.DataBeanX.SonBean.DataBean getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getSon().getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The list view finds each expanded group again by this id after the data changes, so it
        // follows the comment, not its position.
        return System.identityHashCode(mList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, so they repeat across groups and shift when a reply is
        // removed.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is not reused, so every view below
        // starts from its layout defaults; any branch that sets nothing, such as an unknown auth
        // type, keeps those defaults.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_parent_new, parent, false);
        GroupViewHolder holder = new GroupViewHolder();
        itemView.setTag(holder);
        holder.mView = itemView;
        holder.mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        holder.mTvNickname = itemView.findViewById(R.id.tv_nickname);
        holder.mIvIsVerified = itemView.findViewById(R.id.iv_is_verified);
        holder.mBtnIsLoginer = itemView.findViewById(R.id.btn_is_loginer);
        holder.mBtnIsAuthor = itemView.findViewById(R.id.btn_is_author);
        holder.mTvAddress = itemView.findViewById(R.id.tv_address);
        holder.mTvDate = itemView.findViewById(R.id.tv_date);
        holder.mTvDelete = itemView.findViewById(R.id.tv_delete);
        holder.mTvResponse = itemView.findViewById(R.id.tv_response);
        holder.mTvLikeNum = itemView.findViewById(R.id.tv_like_num);
        holder.mIvLike = itemView.findViewById(R.id.iv_like);
        holder.mLinearLike = itemView.findViewById(R.id.linear_like);
        holder.mViewLine = itemView.findViewById(R.id.view_line);
        holder.mExpandCollapse = itemView.findViewById(R.id.expand_collapse);

        // Positions are stored at bind time so the shared click listener can tell which comment
        // was tapped; group rows set only the group tag, which is all the three group callbacks
        // take.
        holder.mLinearLike.setTag(R.id.tag_group, groupPosition);
        holder.mTvDelete.setTag(R.id.tag_group, groupPosition);
        holder.mTvResponse.setTag(R.id.tag_group, groupPosition);

        holder.mLinearLike.setOnClickListener(mOnClickListener);
        holder.mTvDelete.setOnClickListener(mOnClickListener);
        holder.mTvResponse.setOnClickListener(mOnClickListener);

        EvaluateBean.DataBeanX dataBeanX = mList.get(groupPosition);
        // The divider under a comment shows only when it has no replies; otherwise the last reply
        // row draws it, so each thread ends with one divider.
        if (dataBeanX.getSon().getData().size() == 0) {
            holder.mViewLine.setVisibility(View.VISIBLE);
        } else {
            holder.mViewLine.setVisibility(View.GONE);
        }

        // Comment text is limited to three lines before it collapses.
        holder.mExpandCollapse.setMaxLineCount(3);
        holder.mExpandCollapse.setText(EmojiUtils.getSmiledText(mContext, dataBeanX.getContent(), mContext.getResources().getDimension(cn.dujc.b720.R.dimen.b26)));


        ImageHelper.loadAvatar(holder.mIvAvatar, dataBeanX.getAvatar());

        holder.mTvNickname.setText(dataBeanX.getNickname());
        if ("1".equals(dataBeanX.getIs_publisher())) {
            holder.mBtnIsAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnIsAuthor.setVisibility(View.GONE);
        }

        // Auth types 1, 2 and 3 each pick a badge; any other value leaves the layout's default
        // image.
        if ("1".equals(dataBeanX.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);

        } else if ("2".equals(dataBeanX.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified2);

        } else if ("3".equals(dataBeanX.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        }

        // Own comments (is_me "1") get the self badge and the delete action instead of reply;
        // values other than "1" and "0" leave all three views at their layout visibility.
        if ("1".equals(dataBeanX.getIs_me())) {
            holder.mTvResponse.setVisibility(View.GONE);
            holder.mBtnIsLoginer.setVisibility(View.VISIBLE);
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else if ("0".equals(dataBeanX.getIs_me())) {
            holder.mTvResponse.setVisibility(View.VISIBLE);
            holder.mBtnIsLoginer.setVisibility(View.GONE);
            holder.mTvDelete.setVisibility(View.GONE);
        }

        if ("1".equals(dataBeanX.getIs_favor())) {
            holder.mIvLike.setImageResource(R.mipmap.icon_praise_selected);
        } else {
            holder.mIvLike.setImageResource(R.mipmap.icon_praise);
        }

        holder.mTvAddress.setText(StringUtil.concat(dataBeanX.getProvince(), dataBeanX.getCity()));
        holder.mTvDate.setText(dataBeanX.getTime());
        // A like count of exactly "0" is replaced by the label 首赞; any other string, including an
        // empty one, is shown as is.
        holder.mTvLikeNum.setText("0".equals(dataBeanX.getFavor_num()) ? "首赞" : dataBeanX.getFavor_num());
        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_child_new, parent, false);
        ChildViewHolder holder = new ChildViewHolder();
        itemView.setTag(holder);

        holder.mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        holder.mTvNickname = itemView.findViewById(R.id.tv_nickname);
        holder.mIvIsVerified = itemView.findViewById(R.id.iv_is_verified);
        holder.mBtnIsLoginer = itemView.findViewById(R.id.btn_is_loginer);
        holder.mBtnIsAuthor = itemView.findViewById(R.id.btn_is_author);
        holder.mTvAddress = itemView.findViewById(R.id.tv_address);
        holder.mTvDate = itemView.findViewById(R.id.tv_date);
        holder.mTvChildDelete = itemView.findViewById(R.id.tv_child_delete);
        holder.mTvResponseChild = itemView.findViewById(R.id.tv_response_child);
        holder.mTvLikeNum = itemView.findViewById(R.id.tv_like_num);
        holder.mIvLike = itemView.findViewById(R.id.iv_like);
        holder.mTvResponseDetail = itemView.findViewById(R.id.tv_response_detail);
        holder.mViewLine = itemView.findViewById(R.id.view_line);
        holder.mLinearLikeChild = itemView.findViewById(R.id.linear_like_child);
        holder.mTvTip = itemView.findViewById(R.id.tv_tip);
        holder.mExpandCollapse = itemView.findViewById(R.id.expand_collapse);

        // total is the group's reply count as a string, kept apart from the size of the loaded
        // reply list; it is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        String total = mList.get(groupPosition).getSon().getTotal();

        // Only the last loaded reply carries the tip and the thread divider. In detail mode, total
        // "3" shows 展开3条回复> and "0" hides the tip. Otherwise, total "5" shows 查看全部5条回复> and "2"
        // hides it, because the tip appears only above two.
        if (childPosition == mList.get(groupPosition).getSon().getData().size() - 1) {
            // Both branches below override this VISIBLE.
            holder.mTvTip.setVisibility(View.VISIBLE);
            if (isDetail) {
                if (!TextUtils.isEmpty(total) && Integer.valueOf(total) > 0) {
                    holder.mTvTip.setVisibility(View.VISIBLE);
                    holder.mTvTip.setText(StringUtil.format("展开%s条回复>", total));
                } else {
                    holder.mTvTip.setVisibility(View.GONE);
                }

            } else {
                if (!TextUtils.isEmpty(total) && Integer.valueOf(total) > 2) {
                    holder.mTvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvTip.setVisibility(View.GONE);
                }
                holder.mTvTip.setText(StringUtil.format("查看全部%s条回复>", total));
            }
            holder.mViewLine.setVisibility(View.VISIBLE);
        } else {
            holder.mViewLine.setVisibility(View.GONE);
            holder.mTvTip.setVisibility(View.GONE);
        }

        EvaluateBean.DataBeanX.SonBean.DataBean dataBean = mList.get(groupPosition).getSon().getData().get(childPosition);
        if ("1".equals(dataBean.getIs_publisher())) {
            holder.mBtnIsAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnIsAuthor.setVisibility(View.GONE);
        }


        holder.mExpandCollapse.setMaxLineCount(3);
        CharSequence replyContent;
        CharSequence content;
        content = "";
        // A reply aimed at another reply gets a suffix. When the target has both a nickname and
        // content, the suffix is //@nickname: with the name in blue, HTML-escaped so that
        // characters like < stay text. A target missing either field gives an empty suffix, and a
        // missing target gives null; TextUtils.isEmpty treats both as empty, so neither appends
        // anything.
        if (dataBean.getReply_content() != null) {
            if (!TextUtils.isEmpty(dataBean.getReply_content().getContent()) && !TextUtils.isEmpty(dataBean.getReply_content().getNickname())) {
                replyContent = Html.fromHtml("//" +
                        String.format("<font color=\"blue\">%s</font>", "@" + TextUtils.htmlEncode(dataBean.getReply_content().getNickname())) +
                        String.format("<font color=\"black\">%s</font>", ":"));
            } else {
                replyContent = "";
            }
        } else {
            replyContent = null;
        }
        holder.mExpandCollapse.setText(EmojiUtils.getSmiledText(mContext, dataBean.getContent(), mContext.getResources().getDimension(cn.dujc.b720.R.dimen.b26)));
        // The suffix and then the target's own text are appended after the reply's text is set;
        // for the reply "ok" to Ann's "hi", the result reads ok//@Ann:hi.
        holder.mExpandCollapse.getmText().append(TextUtils.isEmpty(replyContent) ? "" : replyContent);
        holder.mExpandCollapse.getmText().append(
                !TextUtils.isEmpty(replyContent) ? EmojiUtils.getSmiledText(mContext, dataBean.getReply_content().getContent(),
                        mContext.getResources().getDimension(cn.dujc.b720.R.dimen.b26)) : content
        );

        // The reply's own reply count picks which action shows: "3" shows the detail link 3回复 and
        // hides the reply button, while "0" does the reverse; Integer.valueOf throws on null or
        // non-numeric input.
        String responseDetailNum = "0".equals(dataBean.getNum()) ? "0" : dataBean.getNum();
        if (Integer.valueOf(responseDetailNum) > 0) {
            holder.mTvResponseDetail.setVisibility(View.VISIBLE);
            holder.mTvResponseChild.setVisibility(View.GONE);
            holder.mTvResponseDetail.setText(dataBean.getNum() + "回复");
        } else {
            holder.mTvResponseChild.setVisibility(View.VISIBLE);
            holder.mTvResponseDetail.setVisibility(View.GONE);
        }

        ImageHelper.loadAvatar(holder.mIvAvatar, dataBean.getAvatar());
        holder.mTvNickname.setText(dataBean.getNickname());

        if ("1".equals(dataBean.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
        } else if ("2".equals(dataBean.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
        } else if ("3".equals(dataBean.getAuth_type())) {
            holder.mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        }

        // This runs after the count check, so an own reply loses the reply button even when the
        // count made it visible; for "0" the count's choice stands.
        if ("1".equals(dataBean.getIs_me())) {
            holder.mTvResponseChild.setVisibility(View.GONE);
            holder.mBtnIsLoginer.setVisibility(View.VISIBLE);
            holder.mTvChildDelete.setVisibility(View.VISIBLE);
        } else if ("0".equals(dataBean.getIs_me())) {
            holder.mBtnIsLoginer.setVisibility(View.GONE);
            holder.mTvChildDelete.setVisibility(View.GONE);
        }

        if ("1".equals(dataBean.getIs_favor())) {
            holder.mIvLike.setImageResource(R.mipmap.icon_praise_selected);
        } else {
            holder.mIvLike.setImageResource(R.mipmap.icon_praise);
        }

        holder.mTvAddress.setText(StringUtil.concat(dataBean.getProvince(), dataBean.getCity()));
        // Falls back to ctime when time is null or empty.
        holder.mTvDate.setText(TextUtils.isEmpty(dataBean.getTime()) ? dataBean.getCtime() : dataBean.getTime());
        holder.mTvLikeNum.setText("0".equals(dataBean.getFavor_num()) ? "首赞" : dataBean.getFavor_num());

        // Both positions are tagged on each clickable view so the shared listener can find the
        // reply; they are the positions at the time of binding.
        holder.mLinearLikeChild.setTag(R.id.tag_group, groupPosition);
        holder.mLinearLikeChild.setTag(R.id.tag_child, childPosition);
        holder.mTvChildDelete.setTag(R.id.tag_group, groupPosition);
        holder.mTvChildDelete.setTag(R.id.tag_child, childPosition);
        holder.mTvResponseDetail.setTag(R.id.tag_group, groupPosition);
        holder.mTvResponseDetail.setTag(R.id.tag_child, childPosition);
        holder.mTvResponseChild.setTag(R.id.tag_group, groupPosition);
        holder.mTvResponseChild.setTag(R.id.tag_child, childPosition);
        holder.mTvTip.setTag(R.id.tag_group, groupPosition);
        holder.mTvTip.setTag(R.id.tag_child, childPosition);

        holder.mTvTip.setOnClickListener(mOnClickListener);
        holder.mLinearLikeChild.setOnClickListener(mOnClickListener);
        holder.mTvChildDelete.setOnClickListener(mOnClickListener);
        holder.mTvResponseDetail.setOnClickListener(mOnClickListener);
        holder.mTvResponseChild.setOnClickListener(mOnClickListener);
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the views of one group row; it is filled once per inflation and stored as the row's
     * tag.
     */
    public class GroupViewHolder {
        View mView;
        QMUIRadiusImageView mIvAvatar;
        TextView mTvNickname;
        ImageView mIvIsVerified;
        QMUIRoundButton mBtnIsLoginer;
        QMUIRoundButton mBtnIsAuthor;
        TextView mTvAddress;
        TextView mTvDate;
        TextView mTvDelete;
        TextView mTvResponse;
        TextView mTvLikeNum;
        ImageView mIvLike;
        LinearLayout mLinearLike;
        View mViewLine;
        CollapsibleTextView mExpandCollapse;
    }

    /**
     * Holds the views of one reply row; like the group holder, it is filled once per inflation and
     * set as the row's tag.
     */
    public class ChildViewHolder {
        QMUIRadiusImageView mIvAvatar;
        TextView mTvNickname;
        ImageView mIvIsVerified;
        QMUIRoundButton mBtnIsLoginer;
        QMUIRoundButton mBtnIsAuthor;
        TextView mTvAddress;
        TextView mTvDate;
        TextView mTvChildDelete;
        TextView mTvResponseChild;
        TextView mTvLikeNum;
        ImageView mIvLike;
        TextView mTvResponseDetail;
        View mViewLine;
        LinearLayout mLinearLikeChild;
        TextView mTvTip;
        CollapsibleTextView mExpandCollapse;
    }

    /**
     * Public aliases of the tag keys, so callers can read the positions from the view passed to
     * their callbacks.
     */
    public static final int EXTRA_CHILD_POSITION = R.id.tag_child;
    public static final int EXTRA_GROUP_POSITION = R.id.tag_group;
    /**
     * Shared by every row: reads the position tags, defaults a missing one to 0, and dispatches by
     * view id. Nothing happens while no MyClickListener is set, and ids outside the switch are
     * ignored.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMyClickListener != null) {
                Object tagChild = v.getTag(R.id.tag_child);
                Object tagGroup = v.getTag(R.id.tag_group);

                int childPosition = 0;
                int groupPosition = 0;
                if (tagChild != null) {
                    childPosition = (int) tagChild;
                }

                if (tagGroup != null) {
                    groupPosition = (int) tagGroup;
                }

                switch (v.getId()) {
                    case R.id.tv_delete://父删除
                        mMyClickListener.delete(EvaluateNewAdapter.this, v, groupPosition);
                        break;
                    case R.id.tv_response://父回复
                        mMyClickListener.response(EvaluateNewAdapter.this, v, groupPosition);
                        break;
                    case R.id.linear_like://父赞
                        mMyClickListener.like(EvaluateNewAdapter.this, v, groupPosition);
                        break;
                    case R.id.tv_child_delete://子删除
                        mMyClickListener.childDelete(EvaluateNewAdapter.this, v, groupPosition, childPosition);
                        break;
                    case R.id.tv_response_child://子回复
                        mMyClickListener.childResponse(EvaluateNewAdapter.this, v, groupPosition, childPosition);
                        break;
                    case R.id.linear_like_child://子赞
                        mMyClickListener.childLike(EvaluateNewAdapter.this, v, groupPosition, childPosition);
                        break;
                    case R.id.tv_response_detail://回复详情
                    // The tip under the last reply and the reply-count link lead to the same
                    // detail callback.
                    case R.id.tv_tip:
                        mMyClickListener.responseDetail(EvaluateNewAdapter.this, v, groupPosition, childPosition);
                        break;
                }
            }
        }
    };

    /**
     * Callbacks for row actions: position is the group index and childPosition is the index within
     * that group's loaded replies, both as tagged when the row was bound.
     */
    public interface MyClickListener {
        void delete(EvaluateNewAdapter adapter, View view, int position);

        void response(EvaluateNewAdapter adapter, View view, int position);

        void like(EvaluateNewAdapter adapter, View view, int position);

        void responseDetail(EvaluateNewAdapter adapter, View view, int position, int childPosition);

        void childResponse(EvaluateNewAdapter adapter, View view, int position, int childPosition);

        void childLike(EvaluateNewAdapter adapter, View view, int position, int childPosition);

        void childDelete(EvaluateNewAdapter adapter, View view, int position, int childPosition);
    }
}
