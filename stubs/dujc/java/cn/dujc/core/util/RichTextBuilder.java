// Stand-in for the cn.dujc base library, written from the app's calls: builds styled text part by part.
package cn.dujc.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RichTextBuilder {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public RichTextBuilder() {
    }

    public RichTextBuilder addTextPart(CharSequence text) {
        if (text != null) mBuilder.append(text);
        return this;
    }

    public RichTextBuilder addTextPart(char c) {
        mBuilder.append(c);
        return this;
    }

    public RichTextBuilder addTextPart(Context context, @ColorRes int color, CharSequence text) {
        return addPart(text, new ForegroundColorSpan(ContextCompat.getColor(context, color)));
    }

    public RichTextBuilder addPart(CharSequence text, Object... spans) {
        if (text == null) return this;
        int start = mBuilder.length();
        mBuilder.append(text);
        if (spans != null) {
            for (Object span : spans) mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public RichTextBuilder addImage(Drawable d) {
        return d == null ? this : addImage(d, d.getIntrinsicWidth(), d.getIntrinsicHeight(), DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    /** The image scaled to the text height of the view. */
    public RichTextBuilder addImage(Drawable d, TextView sizeRef) {
        if (d == null) return this;
        int height = (int) sizeRef.getTextSize();
        int width = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * height / d.getIntrinsicHeight() : height;
        return addImage(d, width, height, DynamicDrawableSpan.ALIGN_BOTTOM);
    }

    public RichTextBuilder addImage(Drawable d, int width, int height, int verticalAlignment) {
        if (d == null) return this;
        d.setBounds(0, 0, width, height);
        return addPart(" ", new ImageSpan(d, verticalAlignment));
    }

    public Styles styles() {
        return new Styles();
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }

    public class Styles {
        private final List<Object> mSpans = new ArrayList<>();

        public Styles addStyle(Context context, @ColorRes int color) {
            mSpans.add(new ForegroundColorSpan(ContextCompat.getColor(context, color)));
            return this;
        }

        public Styles addStyleScale(float proportion) {
            mSpans.add(new RelativeSizeSpan(proportion));
            return this;
        }

        public RichTextBuilder fillContent(CharSequence content) {
            return addPart(content, mSpans.toArray());
        }
    }
}
