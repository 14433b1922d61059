// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK): shows the media
// content as a plain placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK renders the content's image or video; this stub shows its toString text, and null
     * clears the view.
     */
    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        removeAllViews();
        if (mediaContent != null) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(0xFFE8F0FE);
            label.setTextColor(0xFF1A1A1A);
            label.setText(mediaContent.toString());
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
