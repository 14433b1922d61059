/*
 * Inserts a big-layout ad row after every adInterval rows of a wrapped adapter and shifts the
 * other positions so the wrapped adapter binds only its own items. For each ad row, the app config
 * picks a switch big ad view or a native big chain as the loader. With caching on, the loaded
 * wrapper view lives in the static CachedAdRegistry under a key made from position and cache tag,
 * and it moves into whichever holder binds that key next. A failed entry instead fires a refresh
 * callback that re-notifies the row. With caching off, each bind loads directly into the row.
 */
package nativeads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import adcache.CachedAdModel;
import adcache.CachedAdRegistry;
import adcache.CachedSwitchAdBig;
import adcache.CachedSwitchAdBigListener;
import adcache.CachedTimingNativeAdsBig;
import adcache.CachedTimingNativeAdsBigListener;
import adcache.SwitchAdBigListener;
import adcache.TimingNativeAdsBigListener;

import app.ads2.SwitchBigAdView;

import app.ads5.TagUtils;

public final class CachedNativeAdBigAdapter extends DelegatingAdapter {
    /**
     * Read on every count, type and bind call; adInterval must be above zero, or getItemCount
     * throws ArithmeticException.
     */
    public final BigConfig config;

    /**
     * config.adapter must be non-null, because the superclass constructor registers an observer on
     * it.
     */
    public CachedNativeAdBigAdapter(BigConfig config) {
        super(config.adapter);
        this.config = config;
    }

    @Override
    public final int getItemCount() {
        int count = super.getItemCount();
        // With interval 4, 9 items give 9 / 4 = 2 ads and 11 rows. The ads sit at rows 4 and 9,
        // and rows 10 and beyond are content.
        int numberOfAds = count / config.adInterval;
        return numberOfAds + count;
    }

    @Override
    public final int getItemViewType(int position) {
        int interval = config.adInterval;
        // Every (interval + 1)-th position is an ad slot.
        boolean adSlot = (position + 1) % (interval + 1) == 0;
        // Content positions subtract the ads before them. With interval 4, position 8 has (8 + 1)
        // / 5 = 1 earlier ad and maps to wrapped item 7; position 4 gives 5 % 5 == 0, so it is an
        // ad.
        return adSlot ? ITEM_TYPE_AD : super.getItemViewType(position - (position + 1) / (interval + 1));
    }


    /**
     * Each ad bind creates a new loader object keyed by this outer position; content rows go to
     * the wrapped adapter after the same shift as getItemViewType.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (getItemViewType(position) == ITEM_TYPE_AD) {
            // The cast holds for ITEM_TYPE_AD because onCreateViewHolder builds a BigAdViewHolder
            // for that type.
            BigAdViewHolder adView = (BigAdViewHolder) holder;

            // The holder's context is cast to Activity, so it must be one. useSwitchAds chooses
            // the switch big ad path; otherwise the native big chain runs.
            if (TagUtils.loadAdsModel((Activity) adView.context).appConfig.useSwitchAds) {

                // For example, position 4 with the default tag gives
                // "cached_adapter_big_4CachedNativeAdBigAdapter". The big prefix keeps these keys
                // apart from the small adapter's keys even when both share a tag.
                String keyCache = "cached_adapter_big_" + position + config.cacheTag;
                CachedSwitchAdBig cachedSwitchAdBig = new CachedSwitchAdBig(config.layoutRes, (Activity) adView.context, adView.adContainer, keyCache, config.cacheTag);
                // The callback holds the outer position, so a refresh targets this ad row.
                cachedSwitchAdBig.callback = new BigCachedAdRefreshCallback(this, position);
                if (TagUtils.loadAdsModel(cachedSwitchAdBig.activity).appConfig.cachedAdEnabled) {
                    Log.d(TagUtils.logTag(cachedSwitchAdBig), "Initiate CachedSwitchAdBig ..");

                    // Moves a cached ad to this holder, out of its previous container first so
                    // the view has a single parent.
                    if (CachedAdRegistry.has(cachedSwitchAdBig.keyCache)) {
                        Log.d(TagUtils.logTag(cachedSwitchAdBig), "keyCache : " + cachedSwitchAdBig.keyCache + " tersedia, menggunakan iklan cached!");

                        CachedAdModel cachedAd = CachedAdRegistry.get(cachedSwitchAdBig.keyCache);

                        if (cachedAd != null) {
                            // Adding adLayout to the new container later would throw
                            // IllegalStateException while the old container still owns it.
                            cachedAd.container.removeView(cachedAd.adLayout);
                            // The entry now follows the holder that shows it, so the tail below
                            // updates this row.
                            cachedAd.container = cachedSwitchAdBig.container;
                        }

                    } else {
                        Log.d(TagUtils.logTag(cachedSwitchAdBig), "keyCache : " + cachedSwitchAdBig.keyCache + " tidak tersedia, load iklan!");
                        // The wrapper, not the holder's container, is what the registry keeps and
                        // moves between rows.
                        LinearLayout adsContainer = new LinearLayout(cachedSwitchAdBig.activity);
                        adsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        adsContainer.setGravity(Gravity.CENTER);
                        adsContainer.setOrientation(LinearLayout.HORIZONTAL);
                        CachedAdModel newEntry = new CachedAdModel();
                        newEntry.key = cachedSwitchAdBig.keyCache;
                        newEntry.container = cachedSwitchAdBig.container;
                        newEntry.adLayout = adsContainer;
                        // Registered before loading, so the lookup below finds the entry and
                        // another bind of the key does not start a second load.
                        CachedAdRegistry.cachedAds.add(newEntry);
                        SwitchBigAdView switchBigAdView = new SwitchBigAdView(cachedSwitchAdBig.activity, newEntry.adLayout, cachedSwitchAdBig.tag, cachedSwitchAdBig.layoutRes);
                        // The listener gets the loader object and the entry, so load results can
                        // be applied to the shared entry.
                        switchBigAdView.listener = new CachedSwitchAdBigListener(cachedSwitchAdBig, newEntry);
                        switchBigAdView.loadAd();

                    }

                    // Runs for both hit and miss. A failed entry fires the refresh callback set
                    // above; otherwise the container is cleared and the wrapper added, even while
                    // its ad is still loading.
                    CachedAdModel cachedAd = CachedAdRegistry.get(cachedSwitchAdBig.keyCache);

                    if (cachedAd != null) {
                        if (cachedAd.failed) {
                            if (cachedSwitchAdBig.callback != null)
                                cachedSwitchAdBig.callback.onFinished();
                            else {
                                cachedAd.container.removeAllViews();
                                cachedAd.container.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Clearing first removes any view a previous bind of this recycled
                            // holder left behind.
                            cachedAd.container.removeAllViews();
                            cachedAd.container.addView(cachedAd.adLayout);
                        }
                    }
                }else{
                    // Uncached path: loads into the holder's container, so every bind loads a new
                    // ad.
                    SwitchBigAdView switchBigAdView = new SwitchBigAdView(cachedSwitchAdBig.activity, cachedSwitchAdBig.container, cachedSwitchAdBig.tag, cachedSwitchAdBig.layoutRes);
                    switchBigAdView.listener = new SwitchAdBigListener(0, cachedSwitchAdBig);
                    switchBigAdView.loadAd();
                }
            } else {

                // Built the same way from its own prefix, position and tag, so each position and
                // tag has one registry entry on this path.
                String keyCache = "cached_adapter_big" + position + config.cacheTag;
                CachedTimingNativeAdsBig cachedTimingNativeAdsBig = new CachedTimingNativeAdsBig(this.config.layoutRes, (Activity) adView.context, adView.adContainer, keyCache, this.config.cacheTag);
                // BigNativeAdRefreshCallback re-notifies this outer position when a failed cached
                // native ad is found.
                cachedTimingNativeAdsBig.callback = new BigNativeAdRefreshCallback(this, position);

                if (TagUtils.loadAdsModel(cachedTimingNativeAdsBig.activity).appConfig.cachedAdEnabled) {
                    Log.d(TagUtils.logTag(cachedTimingNativeAdsBig), "Initiate CachedTimingNativeAdsBig ..");

                    // Same hit and miss handling as the switch path, with a native big chain as
                    // the loader.
                    if (CachedAdRegistry.has(cachedTimingNativeAdsBig.keyCache)) {
                        Log.d(TagUtils.logTag(cachedTimingNativeAdsBig), "keyCache : " + cachedTimingNativeAdsBig.keyCache + " tersedia, menggunakan iklan cached!");

                        CachedAdModel cachedAd = CachedAdRegistry.get(cachedTimingNativeAdsBig.keyCache);

                        if (cachedAd != null) {
                            cachedAd.container.removeView(cachedAd.adLayout);
                            cachedAd.container = cachedTimingNativeAdsBig.container;
                        }

                    } else {
                        Log.d(TagUtils.logTag(cachedTimingNativeAdsBig), "keyCache : " + cachedTimingNativeAdsBig.keyCache + " tidak tersedia, load iklan!");
                        LinearLayout adsContainer = new LinearLayout(cachedTimingNativeAdsBig.activity);
                        adsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        adsContainer.setGravity(Gravity.CENTER);
                        adsContainer.setOrientation(LinearLayout.HORIZONTAL);

                        CachedAdModel newEntry = new CachedAdModel();
                        newEntry.key = cachedTimingNativeAdsBig.keyCache;
                        newEntry.container = cachedTimingNativeAdsBig.container;
                        newEntry.adLayout = adsContainer;
                        CachedAdRegistry.cachedAds.add(newEntry);

                        // The chain loads into the entry's wrapper, so the ad stays with the entry
                        // when rows are recycled.
                        NativeBigChain nativeBigChain = new NativeBigChain(cachedTimingNativeAdsBig.activity, newEntry.adLayout, cachedTimingNativeAdsBig.tag, cachedTimingNativeAdsBig.layoutRes);
                        nativeBigChain.listener = new CachedTimingNativeAdsBigListener(cachedTimingNativeAdsBig, newEntry);
                        nativeBigChain.loadAd();
                    }

                    // A failed entry fires onFailed; otherwise the wrapper goes into the emptied
                    // container.
                    CachedAdModel cachedAd = CachedAdRegistry.get(cachedTimingNativeAdsBig.keyCache);

                    if (cachedAd != null) {
                        if (cachedAd.failed) {
                            if (cachedTimingNativeAdsBig.callback != null)
                                cachedTimingNativeAdsBig.callback.onFailed();
                            else {
                                cachedAd.container.removeAllViews();
                                cachedAd.container.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            cachedAd.container.removeAllViews();
                            cachedAd.container.addView(cachedAd.adLayout);
                        }
                    }
                }
                else{

                    // Uncached native path: loads into the holder's container and registers
                    // nothing.
                    NativeBigChain nativeBigChain = new NativeBigChain(cachedTimingNativeAdsBig.activity, cachedTimingNativeAdsBig.container, cachedTimingNativeAdsBig.tag, cachedTimingNativeAdsBig.layoutRes);
                    nativeBigChain.listener = new TimingNativeAdsBigListener(0, cachedTimingNativeAdsBig);
                    nativeBigChain.loadAd();
                }
            }
        } else {
            // With interval 4, position 6 binds wrapped item 6 - 7 / 5 = 5.
            int interval = config.adInterval;
//          Adjust indices to compensate for ads.
            super.onBindViewHolder(holder, position - (position + 1) / (interval + 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The same container layout as the small adapter; its R.id.layAds view becomes the ad
            // container.
            View adView = inflater.inflate(R.layout.wadah_native_ads, parent, false);
            return new BigAdViewHolder(adView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Holds the row's ad container and the context that the bind casts to Activity.
     */
    public static final class BigAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public Context context;

        public BigAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.layAds);
            context = itemView.getContext();
        }
    }

    /**
     * View type for ad slots; every other type comes from the wrapped adapter.
     */
    private static final int ITEM_TYPE_AD = 900;

    /**
     * Settings read on every call: layoutRes is the big ad design passed to the loaders, and
     * cacheTag ends every cache key.
     */
    public static final class BigConfig {
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public int adInterval;
        public int layoutRes = R.layout.design_native_ads_big;
        public String cacheTag = CachedNativeAdBigAdapter.class.getSimpleName();
    }

    public static final class BigBuilder {
        /**
         * The adapter reads this same object, so later setters change the keys of the binds that
         * follow.
         */
        public final BigConfig params;

        public BigBuilder(BigConfig config) {
            this.params = config;
        }

        /**
         * Creates a new Builder that supplies a suggested adInterval of 4.
         */
        public static BigBuilder create(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            BigConfig config = new BigConfig();
            config.adapter = adapter;
            config.adInterval = 4;
            return new BigBuilder(config);
        }


        /**
         * Agar iklan cached dapat ditampilkan pada semua adapter dengan tag yang sama,
         * maka untuk setiap adapter yang Anda buat, harus memanggil method ini dengan parameter yang sama.
         * <p>
         * Note : tag kosong diabaikan
         */
        public final void setCacheTag(String cacheTag) {
            // A non-empty tag replaces the class-name default and ends every key, so adapters with
            // equal tags share cached ads per position. A null tag throws NullPointerException.
            if (cacheTag.isEmpty())
                return;
            this.params.cacheTag = cacheTag;
        }
    }
}
