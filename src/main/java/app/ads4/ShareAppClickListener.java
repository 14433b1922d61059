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
        final IntroMenuActivityAd activity = this.activity;
        // Called before the chooser opens so that coming back afterwards does not bring up an open
        // ad.
        activity.disableOpenAdTemporarily();
        Intent i = new Intent();
        i.setAction("android.intent.action.SEND");
        // The link is built from this app's own package name, so it points at whichever build is
        // running.
        i.putExtra("android.intent.extra.TEXT",
                "I have found this awesome app, "
                        + "you can download at : https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
        i.setType("text/plain");
        activity.startActivity(i);
    }
}
