/*
 * Positive-button handler of the plain exit confirmation. It finishes the activity and then may
 * open the configured affiliate link, at most once every seven days. The link must start with
 * "http", the checked package must be installed, and AppLiveState.isAppLive must be true. The date
 * of the last opening is kept as a dd/MM/yyyy string under "waktu" in a private preferences file.
 * On the first run that key is missing, so the link opens and today's date is stored.
 */
package app.ads4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import config.AppConfig;
import app.review.ActivityHolder;

import app.review.AppLiveState;

import app.ads5.TagUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ShopeeDialogClickListener implements DialogInterface.OnClickListener {

    public final ExitDialogActivity activity;

    public ShopeeDialogClickListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() only marks the activity to close, so the same activity can still start the
        // intents below.
        activity.finish();

        final ActivityHolder holder = new ActivityHolder(activity);
        final String shopeeUrl = TagUtils.loadAdsModel(activity).appConfig.shopeeAffiliate;

        if (shopeeUrl.startsWith("http")) {
            // Shopee must be installed and the affiliate switch turned on
            boolean openShopee = false;
            try {
                // The lookup throws NameNotFoundException when the package is missing, which
                // leaves openShopee false; the live flag is read only when the package is found.
                holder.activity.getPackageManager().getPackageInfo("com.shopee.id", PackageManager.GET_ACTIVITIES);
                openShopee = AppLiveState.isAppLive;
            } catch (PackageManager.NameNotFoundException e) {
                // Shopee is not installed
            }
            if (openShopee) {
                SharedPreferences sharedPref =
                        holder.activity.getSharedPreferences("shopeePreference", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPref.edit();
                Log.d(TagUtils.logTag(holder), "shopee installed");

                DateFormat format;
                // A missing key yields the "kosong" default, which marks that the link has never
                // been opened.
                final String timeShared = sharedPref.getString("waktu", "kosong");

                Log.d(TagUtils.logTag(holder), "timeShared = " + timeShared);

                if (timeShared.equals("kosong")) {
                    Log.d(TagUtils.logTag(holder), "timeShared.equals(\"kosong\"), buka affShopee & atur preference");
                    holder.activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(shopeeUrl)));
                    format = new SimpleDateFormat("dd/MM/yyyy");
                    // Today's date is stored as the start of the seven-day wait.
                    editor.putString("waktu", format.format(Calendar.getInstance().getTime()));
                    editor.apply();
                } else {
                    Date now;
                    final String today = new SimpleDateFormat(
                            "dd/MM/yyyy").format(Calendar.getInstance().getTime());
                    Log.d(TagUtils.logTag(holder), "timeShared tidak kosong = " + today);

                    DateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // The key was found above, so the today default matters only if the key is
                    // removed in between; it would give a difference of 0.
                    final String inActiveDate = sharedPref.getString("waktu",
                            new SimpleDateFormat(
                                    "dd/MM/yyyy").format(Calendar.getInstance().getTime()));

                    long differenceInDays;
                    try {
                        now = dayFormat.parse(today);
                        Date oldDate = dayFormat.parse(inActiveDate);

                        long diff = now.getTime() - oldDate.getTime();
                        // Both strings parse to midnight, so the difference is whole days; a
                        // stored date seven calendar days back gives 604800000 ms, which converts
                        // to 7.
                        differenceInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unparsable stored value counts as 0 days, so the link is not opened
                        // and the stored date stays as it is.
                        differenceInDays = 0L;
                    }

                    int dateDifference = (int) differenceInDays;

                    Log.d(TagUtils.logTag(holder),
                            "dateDifference = " + String.valueOf(dateDifference));

                    // Seven or more days since the last opening opens the link again and resets
                    // the stored date to today; fewer days do nothing.
                    if (dateDifference >= 7) {
                        Log.d(TagUtils.logTag(holder), "dateDifference >=7, buka shopee & atur preference ");
                        holder.activity.startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(shopeeUrl)));
                        format = new SimpleDateFormat("dd/MM/yyyy");

                        editor.putString("waktu",
                                format.format(Calendar.getInstance().getTime()));
                        editor.apply();
                    }
                }
            }
        }
    }
}
