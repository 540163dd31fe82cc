/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (served by no registry).
 * The app only creates it, gives it an id and a click listener, and shows an image in it, so it is
 * a plain image view that fits the picture; pinch zoom is not offered.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
