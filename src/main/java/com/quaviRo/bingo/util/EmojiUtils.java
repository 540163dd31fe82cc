package com.quaviRo.bingo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvovio.bingo.R;

/**
 * The chat emotions. A message carries an emotion as its name, e.g. "[微笑]"; shown, each name
 * becomes its image at the size of the text.
 */
public class EmojiUtils {

    /**
     * Names and images at the same index belong together.
     */
    public static final String[] emotionName = {
            "[微笑]", "[大笑]", "[害羞]", "[惊讶]", "[难过]", "[生气]", "[点赞]", "[爱心]"
    };

    public static final Integer[] emotionRes = {
            R.mipmap.emoji_smile, R.mipmap.emoji_laugh, R.mipmap.emoji_shy, R.mipmap.emoji_surprise,
            R.mipmap.emoji_sad, R.mipmap.emoji_angry, R.mipmap.emoji_good, R.mipmap.emoji_love
    };

    /**
     * Shows text in the view with its emotion names drawn as images.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(getSmiledText(textView.getContext(), text, textView.getTextSize()));
    }

    /**
     * The text with every emotion name replaced by its image, size pixels high. Null gives "".
     */
    public static CharSequence getSmiledText(Context context, String text, float size) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int bound = (int) size;
        for (int i = 0; i < emotionName.length; i++) {
            String name = emotionName[i];
            int start = text.indexOf(name);
            while (start >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, emotionRes[i]);
                if (drawable != null) {
                    drawable.setBounds(0, 0, bound, bound);
                    spannable.setSpan(new ImageSpan(drawable), start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = text.indexOf(name, start + name.length());
            }
        }
        return spannable;
    }
}
