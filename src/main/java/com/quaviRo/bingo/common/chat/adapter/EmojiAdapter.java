/*
 * Lists one item per drawable in EmojiUtils.emotionRes. Tapping an item appends the matching emoji
 * text, sized to the field's text size, to the EditText given at construction.
 */
package com.quaviRo.bingo.common.chat.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.util.EmojiUtils;
import com.pelvovio.bingo.R;

import java.util.Arrays;

public class EmojiAdapter extends BaseAdapter<Integer> {

    private EditText mEditText;

    public EmojiAdapter(EditText editText) {
        // emotionRes and emotionName must stay in the same order, because a click at position i
        // inserts emotionName[i] for the image bound from emotionRes[i].
        super(Arrays.asList(EmojiUtils.emotionRes));
        mEditText = editText;
        mLayoutResId = R.layout.item_emoji_image;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Integer item) {
        // The position is read at click time rather than bind time, so a moved holder inserts the
        // emoji it currently shows. With a null EditText, clicks do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {            //将表情插入到输入框中
                if (mEditText != null) {
                    mEditText.append(EmojiUtils.getSmiledText(mContext, EmojiUtils.emotionName[helper.getAdapterPosition()], mEditText.getTextSize()));
                }
            }
        });
        ImageView iv_image = helper.getView(R.id.iv_image);
        iv_image.setImageResource(item);
    }
}
