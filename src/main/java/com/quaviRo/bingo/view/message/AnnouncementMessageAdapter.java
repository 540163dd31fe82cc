/*
 * Renders each system message row with its type name, time, content and an unread dot, and wires
 * two actions per row. The go action marks the message read on the server and in the local item,
 * then opens a screen chosen by msg_type. For some types the screen is further chosen by otype,
 * is_release or info_type, and orders_code and ri_id are passed as extras. The delete action asks
 * for confirmation in a dialog. Only when the server call succeeds does it remove the item from
 * the list given to the constructor and refresh every row.
 */
package com.quaviRo.bingo.view.message;

import android.view.View;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.AnnouncementMessageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.mine.order.MyOrderRefundDetailActivity;
import com.quaviRo.bingo.ui.mine.order.MyOrdersActivity;
import com.quaviRo.bingo.ui.mine.order.PublishOrderDetailActivity;
import com.quaviRo.bingo.ui.mine.order.PublishOrderRefundActivity;
import com.quaviRo.bingo.ui.mine.publish.ApplyArbitrationActivity;
import com.quaviRo.bingo.ui.mine.publish.ArbitrationListActivity;
import com.quaviRo.bingo.ui.mine.publish.MyAdvOrderDetailActivity;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.publish.ReceiveOrderRequestActivity;
import com.quaviRo.bingo.ui.mine.publish.RewardMoneyRequestActivity;
import com.quaviRo.bingo.ui.mine.share.MyShareActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.myticket.TicketDetailActivity;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.evaluate2.ResponseDetailNewActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementMessageAdapter extends BaseAdapter<AnnouncementMessageBean> {
    /**
     * Holds the list reference passed to the constructor, so a removal in the delete callback
     * shrinks the caller's list as well. The initial empty ArrayList is replaced during
     * construction.
     */
    private List<AnnouncementMessageBean> data = new ArrayList<>();


    /**
     * Hands the list to the base adapter and picks the row layout through the inherited
     * mLayoutResId field.
     */
    public AnnouncementMessageAdapter(List<AnnouncementMessageBean> data) {
        super(data);
        this.data = data;
        this.mLayoutResId = R.layout.item_announcement_message;
    }

    /**
     * Runs for each row being bound. It fills the three texts, then sets both listeners, which
     * close over this item and its msg_type. Every visibility is set in both branches, so a reused
     * row view never keeps the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, final AnnouncementMessageBean item) {
        TextView mTvMessageTitle = holder.getView(R.id.tv_message_title);
        TextView mTvMessageTime = holder.getView(R.id.tv_message_time);
        TextView mTvMessageContext = holder.getView(R.id.tv_message_context);
        QMUIRadiusImageView mIvIsUnread = holder.getView(R.id.iv_is_unread);
        TextView mTvGo = holder.getView(R.id.tv_go);
        TextView mTvDelete = holder.getView(R.id.tv_delete);
        mTvMessageTitle.setText(item.getMsg_type_name());
        mTvMessageTime.setText(item.getCtime());
        mTvMessageContext.setText(item.getContent());
        final int msg_type = item.getMsg_type();
        // Types 15 and 16 get no go button. Any other value shows it, including values with no
        // case in the switch below.
        if (msg_type == 15 || msg_type == 16) {
            mTvGo.setVisibility(View.GONE);
        } else {
            mTvGo.setVisibility(View.VISIBLE);
        }
        mTvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改已读状态
                int id = item.getId();
                // The read request is fire-and-forget. The local item is set to 2 straight away,
                // without waiting for the server, and notifyDataSetChanged rebinds the rows. For
                // example, an item at is_read 1 becomes 2 on tap, so the dot check below hides it.
                changeToRead(id);
                item.setIs_read(2);
                notifyDataSetChanged();
                String orders_code = item.getOrders_code();
                String ri_id = item.getRi_id();
                int otype = item.getOtype();

                // open the page that belongs to the message type
                switch (msg_type) {
                    // Types 1 and 2 open the current user's own personal page, using the user id
                    // from preferences rather than any field of the message.
                    case 1:
                    case 2:
                        PersonalPageNewActivity.startThisActivity(mContext,
                                PreferencesUtils.getUserId(mContext));
                        break;
                    case 3: {
                        // otype 1 or 2 is forwarded unchanged as the EXTRA_IS_TASK_REWARD value.
                        // otype 3 opens ticket detail with ri_id under the key v_id. otype 15
                        // opens the publish list with the string "15". Any other otype opens
                        // nothing.
                        if (otype == 1 || otype == 2) {
                            starter().with("EXTRA_IS_TASK_REWARD", otype)
                                    .with("orders_code", orders_code)
                                    .go(MyAdvOrderDetailActivity.class);
                        } else if (otype == 3) {
                            starter().with("v_id", ri_id).with("orders_code", orders_code)
                                    .go(TicketDetailActivity.class);
                        } else if (otype == 15) {
                            starter().with(MyPublishActivity.EXTRA_OTYPE, "15").go(MyPublishActivity.class);
                        }
                        break;
                    }
                    case 4: {
                        // is_release 1 opens the receive-order request screen. Any other value
                        // opens the info detail with the same two extras in a different order.
                        if (item.getIs_release() == 1) {
                            starter().with("orders_code", orders_code).with("ri_id", ri_id).go(ReceiveOrderRequestActivity.class);
                        } else {
                            starter().with("ri_id", ri_id).with("orders_code", orders_code).go(InfoDetailActivity.class);
                        }
                        break;
                    }
                    case 5: {
                        // Unlike case 3, the task-reward extra here is always the literal 1. Any
                        // otype other than 1 goes to the reward-money request screen.
                        if (otype == 1) {
                            starter().with("EXTRA_IS_TASK_REWARD", 1).
                                    with("orders_code", orders_code).go(MyAdvOrderDetailActivity.class);
                        } else {
                            starter().with("orders_code", orders_code).
                                    with("ri_id", ri_id).go(RewardMoneyRequestActivity.class);
                        }
                        break;
                    }
                    case 6: {
                        // is_release 2 opens the arbitration application with id 0. Every other
                        // value opens the arbitration list for the same order.
                        if (item.getIs_release() == 2) {
                            starter().with("id", 0).with("orders_code", orders_code).with("ri_id", ri_id + "").go(ApplyArbitrationActivity.class);
                        } else {
                            starter().with("orders_code", orders_code).with("ri_id", ri_id).go(ArbitrationListActivity.class);
                        }
                        break;
                    }
                    // Six types share one destination, opened with no extras. Type 16 is listed
                    // here, but its go button is hidden above, so it cannot reach this line
                    // through a tap.
                    case 7:
                    case 10:
                    case 11:
                    case 13:
                    case 16:
                    case 25:
                        starter().go(MyPurseActivity2.class);
                        break;
                    // Type 15 also has its button hidden, so in practice only type 8 takes this
                    // branch.
                    case 8:
                    case 15: {
                        starter().with("ri_id", ri_id).with("orders_code", orders_code).go(InfoDetailActivity.class);
                        break;
                    }
                    // Type 12 always sends task-reward value 2, the same screen and value that
                    // case 3 reaches with otype 2.
                    case 12: {
                        starter().with("EXTRA_IS_TASK_REWARD", 2).
                                with("orders_code", orders_code).go(MyAdvOrderDetailActivity.class);
                        break;
                    }
                    case 17: {
                        starter().go(MyShareActivity.class);
                        break;
                    }
                    case 18: {
                        // related_id, not orders_code or ri_id, identifies the target here.
                        starter().with("EXTRA_ID", item.getRelated_id()).go(ResponseDetailNewActivity.class);
                        break;
                    }
                    case 19: {
                        starter().go(MainActivity.class);
                        break;
                    }
                    case 20: {
                        // info_type 1, 2 and 7 open the same info detail, and 5 or 6 open the
                        // demand/supply detail. Any other value, such as 3, opens nothing,
                        // although the message is still marked read.
                        int info_type = item.getInfo_type();
                        if (info_type == 1 || info_type == 2) {
                            starter().with("ri_id", ri_id).
                                    with("orders_code", orders_code).go(InfoDetailActivity.class);
                        } else if (info_type == 5 || info_type == 6) {
                            DemandSupplyDetailActivity.startThisActivity(mContext,ri_id, orders_code);
                        } else if (info_type == 7){
                            starter().with("ri_id", ri_id).
                                    with("orders_code", orders_code).go(InfoDetailActivity.class);
                        }
                        break;
                    }
                    case 21: {
                        PublishOrderDetailActivity.startThisActivity(mContext, orders_code);
                        break;
                    }
                    // All four refund-related types open the same refund detail with orders_code
                    // and ri_id.
                    case 22:
                    case 23:
                    case 24:
                    case 29:
                        MyOrderRefundDetailActivity.startThisActivity(mContext, orders_code, ri_id);
                        break;
                    case 26: {
                        // is_release 1 opens the refund screen. Otherwise it falls back to the
                        // orders list that case 27 also opens.
                        if (item.getIs_release() == 1) {
                            PublishOrderRefundActivity.startThisActivity(mContext, orders_code, ri_id);
                        } else {
                            MyOrdersActivity.startThisActivity(mContext);
                        }
                        break;
                    }
                    case 27: {
                        MyOrdersActivity.startThisActivity(mContext);
                        break;
                    }
                    case 28: {
                        // Same destination and extra as case 3 with otype 15.
                        starter().with(MyPublishActivity.EXTRA_OTYPE, "15").go(MyPublishActivity.class);
                        break;
                    }
                }
            }
        });
        // is_read 1 means unread and shows the dot. Any other value, including the 2 set on tap,
        // hides it.
        if (item.getIs_read() == 1) {
            mIvIsUnread.setVisibility(View.VISIBLE);
        } else {
            mIvIsUnread.setVisibility(View.GONE);
        }
        // Deletion goes through a confirmation dialog. Removal, the toast, dismissal and the
        // refresh all happen inside onSuccess, after the server confirms the delete.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog commonDialog = new CommonDialog(mContext);
                commonDialog.setTitle("\u63d0\u793a")
                        .setMessage("\u786e\u5b9a\u5220\u9664\u6d88\u606f\u5417\uff1f")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                int id = item.getId();
                                HttpHelper.getApi().msgCenterDelSysmsg(PreferencesUtils.getToken(mContext), id).enqueue(new SingleCallback<Result<String>>() {
                                    @Override
                                    public void onSuccess(Result<String> result) {
                                        // Removes the item by equality from the constructor's
                                        // list. The row position is not tracked, so the whole list
                                        // is redrawn.
                                        data.remove(item);
                                        QToast.showToast("\u5220\u9664\u6210\u529f");
                                        commonDialog.dismiss();
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onNegtiveClick() {

                                // Cancelling only closes the dialog; no request is sent.
                                commonDialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Calls the same view-message endpoint that the detail screen loads from, with an empty
     * success handler. The response is ignored, and the caller sets the local read flag itself.
     */
    public void changeToRead(int id) {
        HttpHelper.getApi().msgCenterViewSysmsg(PreferencesUtils.getToken(mContext), id).enqueue(new SingleCallback<Result<AnnouncementMessageBean>>() {
            @Override
            public void onSuccess(Result<AnnouncementMessageBean> data) {

            }
        });
    }
}
