/*
 * Lets an image view derive its height from its measured width and a settable width:height ratio,
 * square by default, applied after the normal measure pass.
 */
package com.ronald.magenta.oreo.iconpack.p2.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by a set ratio.
 */
public class HeaderView extends AppCompatImageView {
    private int ratioX = 1;
    private int ratioY = 1;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int x, int y) {
        this.ratioX = x;
        this.ratioY = y;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer arithmetic truncates: ratio 16:9 at width 1080 gives 1080 * 9 / 16 = 607.
        setMeasuredDimension(width, width * ratioY / ratioX);
    }
}
