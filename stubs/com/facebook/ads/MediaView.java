// Stand-in for com.facebook.ads.MediaView (Audience Network SDK): shows a plain placeholder once an ad is
// registered with it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void show(String text) {
        removeAllViews();
        addView(StandIn.label(getContext(), text), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
