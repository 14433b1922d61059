package app.ads.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import config.AdConfig;
import a7.WeightedAdNetwork;

import app.review.AesDecryptor;
import app.review.AppLiveState;

import app.ads5.AdConfigResponse;
import app.ads5.TagUtils;

import id.dalvaro.khanza.app.IklanApp;
import id.dalvaro.khanza.core.activity.BlankActivity;

import app.ads4.SplashActivity;

import app.ads.json.AdConfigParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Loads the ad settings JSON, applies it and runs the start gate. The static fields are shared by
 * every instance, and each constructor call overwrites isDebug.
 */
public final class SettingsLoader {
    public static String developerId;
    public static String developerName = "Awesome Developer";
    public static boolean isDebug = false;
    public static String mainServerUrl;
    public final Activity activity;
    /**
     * Comes from the settings' appLiveStore. Only "true" and "false" force AppLiveState.isAppLive.
     * Any other value, such as the default "auto", leaves the checked value unless isDebug is set.
     */
    public String appLiveOverride = "auto";
    public boolean settingsLoaded = false;
    public String serverUrl;
    /**
     * Counts the calls to resolveAccess. The gate runs only on the second.
     */
    public int readyCount = 0;
    /**
     * Taken once in the constructor, so later changes in connectivity are not seen.
     */
    public boolean isOnline = false;

    /**
     * Reads "<package name>.json" from the assets. An IOException, such as a missing file, goes to
     * onSourceFailed. A bad JSON goes through JsonLoadCallback.
     */
    public final void loadDataFromAssets(final AssetCallback callback) {
        Log.d(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "Get loadDataFromAssets : " + activity.getPackageName() + ".json");
        InputStream inputStream;
        try {
            inputStream = activity.getAssets().open(activity.getPackageName() + ".json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String jsonFromAssets = new String(buffer, StandardCharsets.UTF_8);
            applyJsonConfig(SplashActivity.assetsJsonEncrypted, jsonFromAssets, new JsonLoadCallback(callback));
        } catch (IOException e) {
            Log.d(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "loadDataFromAssets IOException: " + e.getMessage());
            callback.onSourceFailed();
        }
    }

    /**
     * Synchronized so the calls from the two paths are counted one at a time. The checks run in
     * order, and the first that applies ends the gate: crash flag, redirect, maintenance, blank
     * screen, blocked locale, then the store-live rule. Only a gate that passes reaches
     * callback.apply. A third call does nothing.
     */
    public final synchronized void resolveAccess(final ModeCallback callback) {
        readyCount++;
        // only the second call goes on
        if (readyCount == 2) {
            // The override is applied before the checks, so the store-live rule sees the forced
            // value.
            if (appLiveOverride.equals("true")) {
                Log.d(TagUtils.logTag(SettingsLoader.this), "AppLive set override 'true' -> applive sesungguhnya = " + AppLiveState.isAppLive);
                AppLiveState.isAppLive = true;
            } else if (appLiveOverride.equals("false")) {
                Log.d(TagUtils.logTag(SettingsLoader.this), "AppLive set override 'false' -> applive sesungguhnya = " + AppLiveState.isAppLive);
                AppLiveState.isAppLive = false;
            } else if (isDebug) {
                Log.d(TagUtils.logTag(SettingsLoader.this), "AppLive set override 'true' because isDebug=true -> applive sesungguhnya = " + AppLiveState.isAppLive);
                AppLiveState.isAppLive = true;
            }

            if (TagUtils.loadAdsModel(activity).appConfig.makeAppCrash){
                throw new IllegalArgumentException("App is trying to access json from server, but currently server denied with exception, please check server configuration!");
            }
            // Redirects only when the value is not "off" and starts with "http". The activity
            // finishes and the callback is never called.
            if (!TagUtils.loadAdsModel(activity).appConfig.redirectAppTo.equals("off") && TagUtils.loadAdsModel(activity).appConfig.redirectAppTo.startsWith("http")) {
                Uri uri = Uri.parse(TagUtils.loadAdsModel(activity).appConfig.redirectAppTo);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            if (TagUtils.loadAdsModel(activity).appConfig.makeAppUnderMaintenance) {
                new AlertDialog.Builder(activity)
                        .setTitle("Under Maintenance!")
                        .setMessage("Sorry, but the server is currently under maintenance. Please try re opening the app later!")
                        .setPositiveButton(android.R.string.yes, new MaintenanceListener(this))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
                return;
            }
            if (TagUtils.loadAdsModel(activity).appConfig.makeAppBlank) {
                Intent intent = new Intent(activity, BlankActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            if (TagUtils.loadAdsModel(activity).appConfig.checkLocale) {
                // Compared by country code, ignoring case, so a blocked "us" matches "US".
                String currLocale = activity.getResources().getConfiguration().locale.getCountry();
                for (String locale : TagUtils.loadAdsModel(activity).appConfig.blockedLocales) {
                    if (currLocale.equalsIgnoreCase(locale)) {
                        throw new IllegalStateException("Not correct server response, crash because locale list set! -> currLocale = " + currLocale + ", serverLocale = "+locale);
                    }
                }
            }
            if (TagUtils.loadAdsModel(activity).appConfig.crashWhenNotLiveOnPlayStore) {
                // When offline, the gate ends in the no-internet dialog before isAppLive is read.
                if (!isOnline) {
                    new AlertDialog.Builder(activity)
                            .setTitle("No Internet!")
                            .setMessage("Sorry, but the app need to connect to the internet to working properly!")
                            .setPositiveButton(android.R.string.yes, new NoInternetListener(this))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .show();
                    return;
                }
                if (!AppLiveState.isAppLive) {
                    throw new IllegalArgumentException("App is trying to access json from server, but currently server denied with exception because app not live, please check server configuration!");
                }
            }

            // In "all" mode, the callback waits for every network's init first.
            if (TagUtils.loadAdsModel(activity).appConfig.initAdsMode.equals("all")) {
                AdInitializer.initAllAds(activity, TagUtils.loadAdsModel(activity).appConfig.initAllAdsTime, new InitAllCallback(SettingsLoader.this, callback));
            } else {
                callback.apply(settingsLoaded);
            }
        }
    }

    /**
     * Decrypts if asked, parses and validates, saves the JSON, then builds TagUtils.adNetworkOrder
     * from names joined by "->", such as "admob->fan". Each call ends in exactly one of onSuccess
     * or onFailure, unless a step throws.
     */
    public final void applyJsonConfig(boolean useEncrypt, String jsonContent, final JsonCallback callback) {
        String settingsJson = "";

        if (useEncrypt) {
            // Encrypted form: settings, the separator, then the package part. The second part must
            // decrypt to this app's package name, or loading stops with an exception.
            if (jsonContent.contains(":_epjson_:")) {
                String jsonEnc_a = jsonContent.split(":_epjson_:")[0];
                String jsonEnc_b = jsonContent.split(":_epjson_:")[1];
                settingsJson = AesDecryptor.decrypt(jsonEnc_a);
                String decryptFromPackName = AesDecryptor.decrypt(jsonEnc_b);
                if (!decryptFromPackName.equals(activity.getPackageName()))
                    throw new RuntimeException("The AppId from JSON is not match with the key used for encryption!");
            } else {
                settingsJson = AesDecryptor.decrypt(jsonContent);
            }
        } else {
            settingsJson = jsonContent;
        }

        AdConfigResponse response = null;
        if (settingsJson != null && !settingsJson.isEmpty()) {
            response = AdConfigParser.parse(settingsJson);
            if (response != null) {
                // Set as soon as parsing succeeds, before appConfig and adConfigs are checked.
                AdConfigParser.config = response;
            }
        }
        //cek jika json response ok
        if (response == null) {
            callback.onFailure();
            return;
        }

        if (response.appConfig == null) {
            callback.onFailure();
            return;
        }

        if (response.adConfigs == null) {
            callback.onFailure();
            return;
        }

        Log.d(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "Baca json sukses,, init beberapa variabel yg di perlukan..");

        //simpan data json ini ke shared preference
        Log.i("logadsjson", "Menyimpan json ke sharedPreference..");
        // The JSON is saved only after validation passes.
        SharedPreferences sharedPref = activity.getSharedPreferences("preferenceKeyForJson", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("preferenceKeyDataForJson", settingsJson);
        editor.apply();

        TagUtils.settingsJson = settingsJson;

        appLiveOverride = response.appConfig.appLiveStore;

        // Any value other than "off" only logs. Nothing is initialised here.
        if (!response.appConfig.oneSignalAppId.equals("off")) {
            Log.d(TagUtils.logTag(SettingsLoader.this), "OneSignal set TRUE/ENABLE from json");
            // Casts to IklanApp, which throws if the manifest does not set it.
            IklanApp application = (IklanApp) activity.getApplication();
            String oneSignalAppId = response.appConfig.oneSignalAppId;
            Log.d(TagUtils.logTag(application), "Init onesignal with appid from json : " + oneSignalAppId);
            Log.e(TagUtils.logTag(application), "Lib onesignal tdk ditemukan, mengabaikan init onesignal!");
        } else {
            Log.d(TagUtils.logTag(SettingsLoader.this), "OneSignal set FALSE/DISABLE from json");
        }

        if (response.appConfig.adNetworkOrder.equals("percent_order")) {

            Log.d(TagUtils.logTag(SettingsLoader.this), "Urutan ads percent_order dipilih, adnetwork akan diurutkan berdasarkan persentase kemungkinan");
            List<AdConfig> configs = response.adConfigs;
            String networkOrder = "";
            ArrayList<WeightedAdNetwork> networks = new ArrayList<>();
            // Only networks with a positive percent and a supported name are kept. So each weight
            // is at least 1, and nextInt never gets zero.
            for (AdConfig config : configs) {
                if (config.percent > 0 && isSupportedAdNetwork(config.name))
                    networks.add(new WeightedAdNetwork(config.name, config.percent));
            }

            // weighted random pick without replacement
            int size = networks.size();
            // Weighted pick without replacement. With admob at 60 and fan at 40, a draw of 0 to 59
            // puts admob first and 60 to 99 puts fan first. The winner is removed and the rest are
            // drawn again, so each network appears once.
            for (int i = 0; i < size; i++) {
                int totalWeight = 0;
                for (WeightedAdNetwork network : networks) {
                    totalWeight += network.weight;
                }

                int randomWeight = new Random().nextInt(totalWeight);

                // The draw is below totalWeight, so some index is always chosen.
                int chosenIndex = -1;
                int currentWeight = 0;
                for (int j = 0; j < networks.size(); j++) {
                    currentWeight += networks.get(j).weight;
                    if (randomWeight < currentWeight) {
                        chosenIndex = j;
                        break;
                    }
                }

                if (networkOrder.equals("")) {
                    networkOrder = networks.get(chosenIndex).name;
                } else {
                    networkOrder = networkOrder + "->" + networks.get(chosenIndex).name;
                }
                networks.remove(chosenIndex);
            }
            TagUtils.adNetworkOrder = networkOrder;

        } else {
            Log.d(TagUtils.logTag(SettingsLoader.this), "Urutan ads big_order dipilih, adnetwork akan diurutkan value terbesar ke terendah");
            List<AdConfig> configs = response.adConfigs;
            String networkOrder = "";
            ArrayList<WeightedAdNetwork> networks = new ArrayList<>();
            for (AdConfig config : configs) {
                if (config.percent > 0 && isSupportedAdNetwork(config.name))
                    networks.add(new WeightedAdNetwork(config.name, config.percent));
            }

            // AdOrderComparator sets the order. Collections.sort is stable, so ties keep their
            // list order.
            Collections.sort(networks, new AdOrderComparator());

            for (WeightedAdNetwork network : networks) {
                if (networkOrder.equals("")) {
                    networkOrder = network.name;
                } else {
                    networkOrder = networkOrder + "->" + network.name;
                }
            }
            TagUtils.adNetworkOrder = networkOrder;
        }

        Log.d(TagUtils.logTag(SettingsLoader.this), "Urutan ads : " + TagUtils.adNetworkOrder);
        callback.onSuccess();
    }

    /**
     * Matches by prefix, so a name such as "admob2" also counts. Any other name is logged and left
     * out of the order.
     */
    public final boolean isSupportedAdNetwork(String name) {
        if (name.startsWith("admob")) {
            return true;
        } else if (name.startsWith("fan")) {
            return true;
        } else {
            Log.e(TagUtils.logTag(this), "AdNetwork : '" + name + "' tidak dikenal, kemungkinan typo??");
            return false;
        }
    }

    public SettingsLoader(Activity act, boolean debug) {
        isDebug = debug;
        // Only warns and goes on. The IklanApp cast in applyJsonConfig would still throw.
        if (!(act.getApplication() instanceof IklanApp)) {
            Toast.makeText(act, "IklanApp not set at Manifest!!!", Toast.LENGTH_LONG).show();
            Log.e(TagUtils.logTag(this), "IklanApp not set at Manifest!!!");
        }
        activity = act;

        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        isOnline = activeNetwork != null &&
                activeNetwork.isConnected() &&
                activeNetwork.isAvailable();
    }

    /**
     * Exactly one of these ends each settings source.
     */
    public interface AssetCallback {
        void onSourceFailed();

        void onSettingsApplied();
    }

    public interface JsonCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Gets the result of the start gate.
     */
    public interface ModeCallback {
        void apply(boolean settingsLoaded);
    }

    /** Told once the settings are loaded and the start gate passed (true), or not (false). */
    public interface ServerResultListener {
        void onServerResult(boolean success);
    }

}
