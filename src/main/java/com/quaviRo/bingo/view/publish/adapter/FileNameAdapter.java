/*
 * Binds file attachment entries into item_file_name rows, showing the file's name and an icon
 * picked from its extension string. Several extensions share one icon: doc, docx and wps map to
 * the doc icon, xls and xlsx to the spreadsheet icon, and txt and text to the text icon.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.InfoPayBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class FileNameAdapter extends BaseAdapter<InfoPayBean.FileArrBean> {

    public FileNameAdapter(List<? extends InfoPayBean.FileArrBean> data) {
        super(R.layout.item_file_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPayBean.FileArrBean item) {
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        TextView tvFileName = helper.getView(R.id.tv_file_name);
        // A null extension does no harm, because each check calls equals on the literal; null
        // fails every test and ends with the cleared icon.
        String extInfo = item.getExt_info();
        // The extension match is exact and case-sensitive, so "DOC" or ".pdf" matches nothing.
        // When nothing matches, the icon is cleared.
        if ("doc".equals(extInfo) || "docx".equals(extInfo) || "wps".equals(extInfo)) {
            ivFileType.setImageResource(R.mipmap.icon_doc);
        } else if ("xls".equals(extInfo) || "xlsx".equals(extInfo)) {
            ivFileType.setImageResource(R.mipmap.icon_xls);
        } else if ("pdf".equals(extInfo)) {
            ivFileType.setImageResource(R.mipmap.icon_pdf);
        } else if ("mp4".equals(extInfo)) {
            ivFileType.setImageResource(R.mipmap.icon_mp4);
        } else if ("txt".equals(extInfo) || "text".equals(extInfo)) {
            ivFileType.setImageResource(R.mipmap.icon_txt);
        } else {
            ivFileType.setImageDrawable(null);
        }
        tvFileName.setText(item.getName());
    }
}
