/*
 * Click listener that sets the temporary open-ad disable, then starts a plain-text ACTION_SEND
 * intent carrying a Play Store link to this app's package.
 */
package app.ads4;

import android.content.Intent;
import android.view.View;

import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;

public final class ShareAppClickListener implements View.OnClickListener {

    public final IntroMenuActivityAd activity;

    public ShareAppClickListener(IntroMenuActivityAd activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.disableOpenAdTemporarily();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "I have found this awesome app, "
                        + "you can download at : https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
        // The text/plain type lets the system match apps that accept shared text for this
        // ACTION_SEND intent.
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }
}
