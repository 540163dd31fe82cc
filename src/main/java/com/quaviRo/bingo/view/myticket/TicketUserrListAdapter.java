/*
 * Adapter over TicketReceiverBean items that inflates item_ticket_receiver for each row; convert
 * binds no fields, so each row shows the layout as inflated.
 */
package com.quaviRo.bingo.view.myticket;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.TicketReceiverBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class TicketUserrListAdapter extends BaseAdapter<TicketReceiverBean> {

    public TicketUserrListAdapter(List<TicketReceiverBean> data) {
        super(data);
        mLayoutResId = R.layout.item_ticket_receiver;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketReceiverBean item) {

    }
}
