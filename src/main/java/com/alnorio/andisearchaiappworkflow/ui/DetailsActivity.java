/*
 * Shows one guide item passed in the launching Intent as a serializable "guide" extra, either by
 * sending the user on to a category screen or by rendering the guide in a WebView. When the item's
 * link starts with "cat->", onCreate rebuilds the shared CategoryAdapter category list from
 * TagUtils.settingsJson, sets the static selection and MainActivity.showFirstItem, starts
 * CategoryActivity and finishes before any view setup. Otherwise it sets up the toolbar, the
 * WebView with its two nested clients, a download handler, back-key history navigation, a banner
 * ad and a favorite toggle backed by FavoriteStore. The toggle's state lives in the image view's
 * tag, "red" or "gray", which the initial check writes and the click handler reads.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alnorio.andisearchaiappworkflow.R;

import app.guide.CategoryAdapter;
import app.ads4.AdBaseActivity;
import app.ads2.SwitchAdView;
import app.ads5.TagUtils;
import app.guide2.FavoriteStore;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Category;
import model.CategoryItem;

public class DetailsActivity extends AdBaseActivity {

    /**
     * Item shown on this screen, read from the "guide" extra in onCreate and saved in
     * onSaveInstanceState; onCreate reads guide.link with no null check, so the extra is required.
     */
    public CategoryItem guide;

    public WebView webView;

    /**
     * Favorite toggle; its tag string is the only record, while the screen is open, of whether
     * guide is currently stored as a favorite.
     */
    public ImageView imageFav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The extra is cast straight to CategoryItem, so the launching Intent must put that type
        // under the "guide" key.
        guide = (CategoryItem) getIntent().getSerializableExtra("guide");

        // A "cat->" prefix marks a link to a category rather than content; for example
        // "cat->Basics" opens the category named "Basics" instead of loading a page.
        if (guide.link.startsWith("cat->")) {
            ArrayList<Category> categories = new ArrayList<>();

            try {
                // Each "Categories" entry must have "id", "name_category" and "image", or a getX
                // call throws and the loop stops.
                final JSONObject json = new JSONObject(TagUtils.settingsJson);
                final JSONArray categoriesJson = json.getJSONArray("Categories");

                for (int i = 0; i < categoriesJson.length(); i++) {
                    JSONObject category = categoriesJson.getJSONObject(i);
                    int id = category.getInt("id");
                    String namaKategori = category.getString("name_category");
                    String image = category.getString("image");

                    Category c = new Category(namaKategori, image);
                    categories.add(c);
                }

                // Assigned only after the whole array parses; on a JSONException the previous
                // static list stays in place and is what the lookup below searches.
                CategoryAdapter.categories = categories;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Set to "1" before leaving; MainActivity.onResume puts it back to "0".
            MainActivity.showFirstItem = "1";
            // replace drops every occurrence of "cat->" in the link, not only the leading one.
            String categoryName = guide.link.replace("cat->", "");

            // Falls back to the first category when no name matches
            int position = 0;
            // index counts entries as the loop walks them; with categories A, B, C and
            // categoryName "B", the loop stops at index 1 and position becomes 1.
            int index = 0;
            for (Category c : CategoryAdapter.categories) {
                if (c.name.equals(categoryName)) {
                    position = index;
                    break;
                }
                index++;
            }

            // Stored even when no category matched; SearchActivity.loadGuides filters guides on
            // this static name.
            CategoryAdapter.selectedCategory = categoryName;
            Intent intent = new Intent(this, CategoryActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
            // finish plus return means this screen never appears for category links and none of
            // the WebView setup below runs.
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.this.finish();
            }
        });

        setTitle(guide.title);

        ImageView imageView = findViewById(R.id.imgDetail);

        webView = findViewById(R.id.webviewGuide);
        webView.setWebViewClient(new ErrorHandlingWebViewClient());
        webView.setWebChromeClient(new CustomViewChromeClient());

        WebSettings settings;
        // Any exception while applying settings is swallowed; the settings after the throwing call
        // are skipped and loading still continues below.
        try {
            settings = webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setSaveFormData(false);
            settings.setSavePassword(false);

            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON);

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            // File access stays on, but script in a file URL cannot reach other file URLs or other
            // origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);

            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);

            settings.setAllowFileAccess(true);

            webView.requestDisallowInterceptTouchEvent(true);
            settings.setGeolocationEnabled(true);
            settings.setGeolocationDatabasePath("/data/data/selendroid");

        } catch (Exception e) {
        }

        // Load the guide thumb
        Picasso
            .get()
            .load(guide.image)
            .into(imageView, null);

        // Cek URL valid atau tdk
        String lnk = guide.link;

        // Only http, https and bundled-asset URLs are loaded as URLs; anything else is treated as
        // an HTML body, e.g. "<p>Hi</p>" is prefixed with a style block capping images at 100% of
        // the width.
        if (lnk.startsWith("https://") || lnk.startsWith("http://") || lnk.startsWith("file:///android_asset")) {
            webView.loadUrl(lnk);
        } else {
            // Load the guide content
            webView.loadDataWithBaseURL(null,
                    "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>" + lnk,
                    "text/html",
                    "UTF-8",
                    null);
        }

        // Hands any download the page starts to the system DownloadManager, saving to the public
        // Downloads directory under a name guessed from the URL, Content-Disposition and MIME
        // type; both guessFileName calls get the same arguments, so title and file name match.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription("Download file...");
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));

                // Lets the media scanner index the finished file, and the completion notification
                // stays visible after the download ends.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                // enqueue returns once the request is queued, so the toast confirms queuing, not
                // completion.
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();

            }
        });

        // key untuk kembali ke halaman sebelumnya
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Only the key-up of a back press is consumed, and only when the WebView has
                // history, so each press steps one page back; otherwise false leaves the key to
                // the activity's default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }

                return false;
            }
        });

        LinearLayout layBanner = findViewById(R.id.layBanner);
        SwitchAdView ad = new SwitchAdView(this, layBanner, "DetailsActivity", -876123);
        ad.loadAd();

        imageFav = findViewById(R.id.imgFav);

        boolean isFav = false;
        // The guide counts as a favorite if any stored item equals() it; a null list from
        // FavoriteStore means nothing is stored.
        ArrayList<CategoryItem> favorites = FavoriteStore.loadFavorites(this);

        if (favorites != null) {
            for (CategoryItem i : favorites) {
                if (i.equals(guide)) {
                    isFav = true;
                    break;
                }
            }
        }

        Resources resources = getResources();

        // "red" means stored as a favorite and "gray" means not; the click handler compares these
        // case-insensitively.
        if (isFav) {
            imageFav.setBackground(resources.getDrawable(R.drawable.ic_baseline_favorite_24_white));
            imageFav.setTag("red");
        } else {
            imageFav.setBackground(resources.getDrawable(R.drawable.ic_favorite_border_black_24dp));
            imageFav.setTag("gray");
        }

        imageFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reloads the stored list on each click instead of reusing the one read in
                // onCreate, so changes saved elsewhere since then are kept; add appends without
                // checking for an equal entry.
                if (imageFav.getTag().toString().equalsIgnoreCase("gray")) {
                    ArrayList<CategoryItem> favorites = FavoriteStore.loadFavorites(DetailsActivity.this);
                    // A null list means nothing has been stored yet, so a new one is started.
                    if (favorites == null) {
                        favorites = new ArrayList<>();
                    }
                    favorites.add(guide);
                    FavoriteStore.saveFavorites(DetailsActivity.this, favorites);
                    imageFav.setTag("red");
                    imageFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24_white));
                } else {
                    ArrayList<CategoryItem> favorites = FavoriteStore.loadFavorites(DetailsActivity.this);
                    // remove drops only the first equal entry; with nothing stored, only the tag
                    // and icon change.
                    if (favorites != null) {
                        favorites.remove(guide);
                        FavoriteStore.saveFavorites(DetailsActivity.this, favorites);
                    }
                    imageFav.setTag("gray");
                    imageFav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });
    }

    /**
     * Keeps every link navigation inside this WebView by loading it directly and returning true,
     * and on a load error shows a toast and replaces the page with about:blank.
     */
    public class ErrorHandlingWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailsActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Shows fullscreen content such as video over the window's decor view; the fields carry state
     * from onShowCustomView to onHideCustomView, which undoes each step in turn.
     */
    public class CustomViewChromeClient extends WebChromeClient {

        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public int originalSystemUiVisibility;
        public int originalOrientation;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster unless a custom view is showing; otherwise the poster is decoded from a
            // fixed resource id.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Needs a prior onShowCustomView, since it calls customViewCallback without a null check;
         * restores the saved UI flags and orientation before notifying the callback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(originalOrientation);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while a view is already up hides the current one and drops the
            // new view rather than swapping them.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            // Saved before the flags change so onHideCustomView can restore the exact prior UI
            // state and orientation.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView())
                .addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while the layout-stable flags
            // keep the layout size fixed.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "guide" key used by the launching Intent.
        outState.putSerializable("guide", guide);
    }

}
