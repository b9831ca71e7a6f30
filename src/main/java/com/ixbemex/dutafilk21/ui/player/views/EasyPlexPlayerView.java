/*
 * A FrameLayout that derives its height from its measured width whenever aspectRatio is positive.
 * Its constructor adds a subtitle TextView pinned bottom-centre over the content. setAspectRatio
 * stores the ratio and requests a layout pass, so onMeasure applies the new value.
 */
package com.ixbemex.dutafilk21.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The surface of the player screen: it keeps the video at the chosen aspect ratio and holds the
 * subtitle line drawn over the video.
 */
public class EasyPlexPlayerView extends FrameLayout {

    /** Width over height; 0 lets the view fill its parent. */
    public float aspectRatio;
    private final TextView subtitleView;

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new TextView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
    }

    public View getSubtitleView() {
        return subtitleView;
    }

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width size of 0 or a ratio of 0 or less skips this step, and the parent's height spec
        // is kept.
        if (aspectRatio > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 with a ratio of 16/9 (about 1.778) gives 607.5, truncated
            // to 607. The width spec itself is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
