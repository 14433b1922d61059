/*
 * Prepares the ads splash base class and then moves on to the main screen. onCreate builds the
 * main and backup server URLs from string resources and may decrypt them, depending on flags in an
 * assets config file. It publishes the URLs to SettingsLoader and TagUtils, then either shows a
 * consent dialog that cannot be dismissed or calls consentCallback.proceed directly.
 * onLoadingFinished copies TagUtils.settingsJson into AppConfig fields and, on the first run only,
 * seeds up to five random favorites. It then launches the drawer activity or the plain main
 * activity. addUniqueItem guards the seeding through the shared seededItems list and
 * maxSeedFavorites.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.ads.init.SettingsLoader;
import app.ads.init.ConsentCallback;
import app.ads2.SplashCallback;
import app.ads5.TagUtils;
import app.guide2.AppConfig;
import app.guide2.FavoriteStore;
import app.review.AesDecryptor;
import app.review.Unused;

import region.ConsentRegions;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.newui.MainNavDrawerActivity;

import consent.ConsentDialog;
import consent.ConsentManager;
import consent.ConsentProvider;
import consent.ConsentTargetImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CategoryItem;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends app.ads4.SplashActivity {

    /**
     * This is the upper bound on favorites seeded on the first run, and onLoadingFinished lowers
     * it when the Data array is shorter.
     */
    public int maxSeedFavorites = 5;  // Default value
    /**
     * Both addUniqueItem and onLoadingFinished use this list, and nothing here clears it.
     */
    public final ArrayList<CategoryItem> seededItems = new ArrayList<>();  // List untuk menyimpan item yang berhasil ditambahkan
    /**
     * onCreate turns each URL from a resource string into a base URL ending in a slash, followed
     * by the package name and then .json or .php.
     */
    public String jsonUrl, backupServerUrl, privacyPolicyUrl;
    /**
     * This is true only when the disableAds resource is exactly "true", and it is copied to
     * TagUtils.adsDisabled.
     */
    public boolean disableAdsFlag;

    @Override
    public final void onLoadingFinished() {
        try {
            // A missing key or a wrong type anywhere below throws JSONException. That skips the
            // rest of this block, including clearing the first-run flag, but the next activity is
            // still launched.
            JSONObject json = new JSONObject(TagUtils.settingsJson);

            // Fails with JSONException when the ads settings block is missing
            json.getJSONObject("ads").getJSONObject("settings");

            JSONObject appSettings = json.getJSONObject("app_settings");
            AppConfig.hideDescription = appSettings.getBoolean("hide_short_desc_category_activity_list");
            AppConfig.categoryActivityListViewMode = appSettings.getString("category_activity_list_view_mode");
            AppConfig.recentListViewMode = appSettings.getString("recent_fragment_list_view_mode");
            AppConfig.favoriteListViewMode = appSettings.getString("favorite_fragment_list_view_mode");
            AppConfig.categoryFragmentListViewMode = appSettings.getString("category_fragment_list_view_mode");
            AppConfig.enableBannerAds = appSettings.getBoolean("enable_banner_ads");
            AppConfig.navigationMode = appSettings.getString("navigation_mode");

            AppConfig.nativeAdInterval = appSettings.getInt("item_interval_native_ad_list");

            // The booleans are stored as the strings "1" and "0".
            AppConfig.enableMoreApp = appSettings.getBoolean("enable_more_app") ? "1" : "0";
            AppConfig.enableCategory = appSettings.getBoolean("enable_category") ? "1" : "0";

            SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);

            // Dapatkan nilai SharedPreference dengan nama "first" dengan default true
            boolean first = sharedPreferences.getBoolean("first", true);
            if (first) {
                JSONArray rawData = json.getJSONArray("Data");

                // Pastikan jumlah data tidak melebihi maksimal `maxSeedFavorites`
                int totalDataCount = rawData.length();
                // Caps the seed count at five but never above what exists; for example, 3 entries
                // give maxSeedFavorites = 3.
                maxSeedFavorites = Math.min(totalDataCount, 5);  // Menentukan apakah jumlah data lebih sedikit atau sama dengan maxSeedFavorites

                int attempts = 0;
                int maxAttempts = 100;  // Batasi percobaan agar tidak infinite loop

                if (totalDataCount > 0) {
                    // Always makes exactly maxAttempts random draws; addUniqueItem rejects repeats and
                    // anything past maxSeedFavorites, so at most maxSeedFavorites are added and
                    // possibly fewer.
                    while (attempts < maxAttempts) {
                        // A fresh Random is used for each draw, so indices can repeat, and
                        // addUniqueItem filters out the repeats.
                        int randomIndex = new Random().nextInt(rawData.length());
                        JSONObject item = rawData.getJSONObject(randomIndex);

                        // Every entry needs all six keys, because one missing key throws and stops
                        // the seeding and everything after it in the try block.
                        CategoryItem categoryItem = new CategoryItem(
                                item.getInt("id"),
                                item.getString("name_category"),
                                item.getString("title"),
                                item.getString("image"),
                                item.getString("link"),
                                item.getString("description")
                        );

                        // Tambahkan item hanya jika belum ada dan jumlahnya belum melebihi maxSeedFavorites
                        if (addUniqueItem(categoryItem)) {
                            // Tambahkan ke favorit jika item berhasil ditambahkan
                            ArrayList<CategoryItem> favs = FavoriteStore.loadFavorites(this);
                            // A null load counts as an empty list, so the first seeded item starts
                            // a new favorites list.
                            if (favs == null) favs = new ArrayList<>();
                            favs.add(categoryItem);
                            // Favorites are loaded and saved again for each accepted item, not
                            // once after the loop.
                            FavoriteStore.saveFavorites(this, favs);
                        }

                        attempts++;
                    }
                }
            }

            // Set nilai SharedPreference setelah proses selesai
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // This runs after every successful parse, so later launches skip seeding, while a
            // JSONException earlier leaves "first" true and seeding is tried again on the next
            // launch.
            editor.putBoolean("first", false);  // Ganti nilai "first" ke false

            editor.apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any navigation_mode other than "navigation_drawer" opens MainActivity.
        Intent intent = AppConfig.navigationMode.equals("navigation_drawer") ? new Intent(getBaseContext(), MainNavDrawerActivity.class) : new Intent(getBaseContext(), MainActivity.class);

        launchNext(intent);
    }

    /**
     * Accepts an item only while below maxSeedFavorites and only if no kept item has the same id
     * and link together; same id with a different link counts as new.
     */
    public final boolean addUniqueItem(CategoryItem newItem) {
        // The size is checked before the scan, so a full list rejects the item without comparing
        // anything.
        if (seededItems.size() >= maxSeedFavorites) {
            return false;  // Jika sudah melebihi maxSeedFavorites, berhenti menambahkan item
        }

        for (CategoryItem item : seededItems) {
            if (newItem.id == item.id && newItem.link.equals(item.link)) {
                return false;  // Item sudah ada, tidak ditambahkan
            }
        }

        // Only accepted items grow the list, and its size is what the check above compares.
        seededItems.add(newItem);  // Item unik, ditambahkan
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Copied to TagUtils.localVersionCode after the URLs are built.
        versionCode = 12;

        jsonUrl = getString(R.string.serverUrls);
        // Ending in the package name plus .json also means ending in .json, so this appends the
        // package file name exactly when that ending is missing; for example, "a/" becomes "a/"
        // plus the package name and ".json".
        if(!jsonUrl.endsWith(".json") || !jsonUrl.endsWith(getPackageName()+".json")) jsonUrl += getPackageName()+".json";

        backupServerUrl = getString(R.string.backUpServer);

        privacyPolicyUrl = getString(R.string.privacyPolicyUrl);

        disableAdsFlag = getString(R.string.disableAds).equals("true");

        appName = getString(R.string.app_name);
        developerName = getString(R.string.developerName);
        drawableIconId = R.mipmap.ic_launcher;

        List<String> jsonFiles = new ArrayList<>();
        try {
            // List semua file di root folder assets
            String[] assetFiles = getAssets().list("");
            for (String file : assetFiles) {
                if (file.endsWith(".json")) {
                    jsonFiles.add(file); // Hanya tambahkan file dengan ekstensi .json
                }
            }
        } catch (IOException e) {
            Log.e(TagUtils.logTag(Unused.class.getSimpleName()), "Error reading assets path =" + " ->" + e.getMessage());
        }

        // The loop only checks that this file is among the root assets, reads it once and then
        // breaks.
        String fileName = "heaven_encrypt_config.json";
        for (String file : jsonFiles) {
            if (!file.equals(fileName)) continue;
            // Handle file JSON yang ditemukan di assets
            try {
                InputStream is = getAssets().open(fileName);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                String jsonString = new String(buffer, StandardCharsets.UTF_8);
                // Parse JSON string dengan JSONObject
                JSONObject json = new JSONObject(jsonString);
                // A missing encrypt_config throws and leaves all three flags unchanged, and each
                // flag is overwritten only when its own key is present.
                JSONObject encryptConfig = json.getJSONObject("encrypt_config");

                if (encryptConfig.has("set_server_url_encrypted"))
                    serverUrlEncrypted = encryptConfig.getBoolean("set_server_url_encrypted");

                if (encryptConfig.has("set_json_from_server_encrypted"))
                    serverJsonEncrypted = encryptConfig.getBoolean("set_json_from_server_encrypted");

                if (encryptConfig.has("set_json_from_assets_encrypted"))
                    assetsJsonEncrypted = encryptConfig.getBoolean("set_json_from_assets_encrypted");

            } catch (IOException | JSONException e) {
                e.printStackTrace(); // Tangani error jika file tidak ditemukan atau JSON tidak valid
            }
            break;
        }

        // can also use onesignal
        if (getIntent().getStringExtra("onesignal_data") != null)
            onesignalData = getIntent().getStringExtra("onesignal_data");

        SettingsLoader settingsLoader = new SettingsLoader(this, false);

        // A null developerName is stored as an empty string.
        if (developerName != null) {
            SettingsLoader.developerName = developerName;
        } else {
            SettingsLoader.developerName = "";
        }

        // Both branches first strip the package file name and then append it once at the end, so
        // it never appears twice.
        if (serverUrlEncrypted) {
            jsonUrl = jsonUrl.replace(getPackageName() + ".json", "");
            // With the separator, the part before it is decrypted as the base URL and the part
            // after must decrypt to the package name; otherwise startup stops with a
            // RuntimeException.
            if (jsonUrl.contains(":_epjson_:")) {
                String enKey = jsonUrl.split(":_epjson_:")[1];
                jsonUrl = jsonUrl.split(":_epjson_:")[0];
                jsonUrl = AesDecryptor.decrypt(jsonUrl);

                if (!AesDecryptor.decrypt(enKey).equals(getPackageName())) {
                    throw new RuntimeException("The AppId from serverUrl is not match with the key used for encryption!");
                }
            } else {
                // Without the separator, only the URL is decrypted and the package name is not
                // checked.
                jsonUrl = AesDecryptor.decrypt(jsonUrl);
            }

            // This leaves exactly one trailing slash: "a/b" and "a/b/" both become "a/b/" before
            // the package file name is added.
            if (!jsonUrl.endsWith("/")) jsonUrl += "/";
            jsonUrl = jsonUrl + getPackageName() + ".json";
        } else {
            jsonUrl = jsonUrl.replace(getPackageName() + ".json", "");
            if (!jsonUrl.endsWith("/")) jsonUrl += "/";
            jsonUrl = jsonUrl + getPackageName() + ".json";
        }
        // The backup URL goes through the same steps as the main URL, with a .php file name, and
        // is controlled by the same serverUrlEncrypted flag.
        if (serverUrlEncrypted) {
            backupServerUrl = backupServerUrl.replace(getPackageName() + ".php", "");
            if (backupServerUrl.contains(":_epjson_:")) {
                String enKey = backupServerUrl.split(":_epjson_:")[1];
                backupServerUrl = backupServerUrl.split(":_epjson_:")[0];
                backupServerUrl = AesDecryptor.decrypt(backupServerUrl);

                if (!AesDecryptor.decrypt(enKey).equals(getPackageName())) {
                    throw new RuntimeException("The AppId from backupServerUrl is not match with the key used for encryption!");
                }
            } else {
                backupServerUrl = AesDecryptor.decrypt(backupServerUrl);
            }

            if (!backupServerUrl.endsWith("/")) backupServerUrl += "/";
            backupServerUrl = backupServerUrl + getPackageName() + ".php";
        } else {
            backupServerUrl = backupServerUrl.replace(getPackageName() + ".php", "");
            if (!backupServerUrl.endsWith("/")) backupServerUrl += "/";
            backupServerUrl = backupServerUrl + getPackageName() + ".php";
        }
        TagUtils.localVersionCode = versionCode;
        // The final main URL goes to both SettingsLoader.mainServerUrl and settingsLoader.serverUrl.
        SettingsLoader.mainServerUrl = settingsLoader.serverUrl = jsonUrl;

        TagUtils.backupServerUrl = backupServerUrl;
        TagUtils.adsDisabled = disableAdsFlag;

        // consentCallback holds both settingsLoader and splashCallback, and it is reached either
        // through the dialog's target or through the direct proceed call below.
        SplashCallback splashCallback = new SplashCallback(this);
        ConsentManager consentManager = new ConsentManager(settingsLoader.activity, appName, privacyPolicyUrl);
        ConsentCallback consentCallback = new ConsentCallback(settingsLoader, splashCallback);

        // Consent is asked only once and only in the listed regions
        String country = Locale.getDefault().getCountry();
        boolean inConsentRegion = false;
        for (int region : ConsentRegions.allRegions()) {
            if (ConsentRegions.countryCode(region).equalsIgnoreCase(country)) {
                inConsentRegion = true;
                break;
            }
        }
        if (inConsentRegion) {
            // The dialog appears only while the stored "nilaiGdpr" value still equals the "kosong"
            // default, and any other stored value goes straight to proceed.
            if (consentManager.pref.getString("nilaiGdpr", "kosong").equals("kosong")) {
                ArrayList<ConsentProvider> providers = new ArrayList<>();
                providers.add(new ConsentProvider("Admob", "https://policies.google.com/privacy"));
                providers.add(new ConsentProvider("Applovin", "https://www.applovin.com/privacy"));
                providers.add(new ConsentProvider("Unity", "https://unity3d.com/legal/privacy-policy"));
                providers.add(new ConsentProvider("Iron Source",
                        "https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/"));
                providers.add(new ConsentProvider("Start.io", "https://www.start.io/policy/privacy-policy/"));
                providers.add(new ConsentProvider("Facebook", "https://www.facebook.com/privacy/explanation"));
                providers.add(new ConsentProvider("Vungle", "https://vungle.com/privacy/"));

                ConsentDialog.DialogConfig dialogConfig = new ConsentDialog.DialogConfig(consentManager.context, providers);
                dialogConfig.target = new ConsentTargetImpl(consentManager, consentCallback);
                dialogConfig.libName = consentManager.appName;
                dialogConfig.learnHowUrl = consentManager.privacyUrl;
                dialogConfig.showPersonalisedButton = true;
                dialogConfig.showNonPersonalisedButton = true;
                dialogConfig.agreeText = "Agree";
                dialogConfig.backText = "Back";
                dialogConfig.overrideExplanation = "Please note that data we collect is not your sensitive data, this data is general data we use for serve targeted ads only. This data include but not limited to : Advertising ID & Location";
                dialogConfig.overrideSource = "LearnHow";

                // The dialog cannot be cancelled, so startup continues only through the target
                // built on consentCallback.
                consentManager.dialog = new ConsentDialog(dialogConfig.context, dialogConfig);
                consentManager.dialog.setCancelable(false);
                consentManager.dialog.show();
                // Returning here keeps proceed from being called until the dialog's target acts.
                return;
            }
        } else {
            // Outside the listed regions the value becomes "no_need", so a later run inside a
            // listed region also skips the dialog because the value is no longer the default.
            SharedPreferences.Editor gdprEditor = consentManager.pref.edit();
            gdprEditor.putString("nilaiGdpr", "no_need");
            gdprEditor.apply();
        }
        // This is reached outside the listed regions, or inside them when a consent value is
        // already stored.
        consentCallback.proceed();
    }
}
