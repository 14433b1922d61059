/*
 * Wraps another RecyclerView adapter and inserts an ad row after every adInterval content rows.
 * The remaining positions are shifted so the wrapped adapter sees only its own indices. For each
 * ad row, app config picks the loader: a switch-ad view or a native chain. Either one loads
 * straight into the row or goes through the static CachedAdRegistry. With caching on, the loaded
 * view is kept under a key made from the position and cache tag, so a rebound row, or another
 * adapter with the same tag, reuses it instead of loading again. A failed cached ad fires a
 * refresh callback that re-notifies the row.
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
import adcache.CachedSwitchAd;
import adcache.CachedSwitchAdListener;
import adcache.CachedTimingNativeAds;
import adcache.CachedTimingNativeAdsListener;
import adcache.TimingNativeAdsListener;
import adcache.SwitchAdListener;

import app.ads2.SwitchAdView;

import app.ads5.TagUtils;

/**
 * Decorator class that adds ads for an existing
 *  Adapter.
 *
 */
public final class CachedNativeAdAdapter extends DelegatingAdapter {
    /**
     * Read on every count, type and bind call, so adInterval must be set above zero before the
     * adapter is used; with 0, the division in getItemCount throws ArithmeticException.
     */
    public final Config config;

    /**
     * config.adapter must be non-null, because the superclass constructor registers an observer on
     * it straight away.
     */
    public CachedNativeAdAdapter(Config config) {
        super(config.adapter);
        this.config = config;
    }

    @Override
    public final int getItemCount() {
        int count = super.getItemCount();
        // One ad per full group of adInterval items. With interval 4, 10 items give 10 / 4 = 2 ads
        // and 12 rows, and 7 items give 1 ad and 8 rows, so a trailing partial group gets no ad. 8
        // items end with an ad at row 9.
        int numberOfAds = count / config.adInterval;
        return numberOfAds + count;
    }

    @Override
    public final int getItemViewType(int position) {
        int interval = config.adInterval;
        // Every (interval + 1)-th position is an ad slot.
        boolean adSlot = (position + 1) % (interval + 1) == 0;
        // A content position is shifted down by the number of ad slots before it. With interval 4,
        // position 7 has (7 + 1) / 5 = 1 earlier ad, so it maps to wrapped item 6. Position 9
        // gives (9 + 1) % 5 == 0, so it is an ad.
        return adSlot ? ITEM_TYPE_AD : super.getItemViewType(position - (position + 1) / (interval + 1));
    }


    /**
     * Ad rows build a new loader object on each bind, keyed by this outer position; content rows
     * are forwarded with the same shift as getItemViewType.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (getItemViewType(position) == ITEM_TYPE_AD) {
            // The cast relies on onCreateViewHolder returning an AdViewHolder for ITEM_TYPE_AD.
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            // The holder's context must be an Activity, because both the ads model lookup and the
            // loaders take one; any other context fails the cast. useSwitchAds selects the
            // switch-ad path, otherwise the native chain path runs.
            if (TagUtils.loadAdsModel((Activity) adViewHolder.context).appConfig.useSwitchAds) {
                // The key joins prefix, outer position and cache tag. For example, position 4 with
                // the default tag gives "cached_adapter_4CachedNativeAdAdapter", so the same
                // position under the same tag always lands on the same registry entry.
                String keyCache = "cached_adapter_" +position +  config.cacheTag;
                CachedSwitchAd cachedSwitchAdSmall = new CachedSwitchAd(config.layoutRes, (Activity) adViewHolder.context, adViewHolder.adContainer, keyCache, config.cacheTag);
                // The callback keeps the outer position, so a refresh redraws this ad row and not
                // a wrapped item.
                cachedSwitchAdSmall.callback = new CachedAdRefreshCallback(this, position);
                // With caching off, the else branch loads into the holder's container and
                // registers nothing.
                if (TagUtils.loadAdsModel(cachedSwitchAdSmall.activity).appConfig.cachedAdEnabled) {
                    Log.d(TagUtils.logTag(cachedSwitchAdSmall), "Initiate CachedSwitchAd ..");

                    // A cached entry is moved to the new holder's container. Its old container is
                    // cleared of just this ad view first, so the view has only one parent.
                    if (CachedAdRegistry.has(cachedSwitchAdSmall.keyCache)) {
                        Log.d(TagUtils.logTag(cachedSwitchAdSmall), "keyCache : " + cachedSwitchAdSmall.keyCache + " tersedia, menggunakan iklan cached!");

                        CachedAdModel cachedAd = CachedAdRegistry.get(cachedSwitchAdSmall.keyCache);

                        if (cachedAd != null) {
                            // Without this removal, adding adLayout to the new container below
                            // would throw IllegalStateException, because a view can have only one
                            // parent.
                            cachedAd.container.removeView(cachedAd.adLayout);
                            // The entry now points at the holder that is showing it, so the tail
                            // below and later binds work on this row's container.
                            cachedAd.container = cachedSwitchAdSmall.container;
                        }

                    } else {
                        Log.d(TagUtils.logTag(cachedSwitchAdSmall), "keyCache : " + cachedSwitchAdSmall.keyCache + " tidak tersedia, load iklan!");
                        // A separate wrapper layout is what gets cached and moved between rows;
                        // the loader renders into it rather than into the recycled holder
                        // container.
                        LinearLayout adsContainer = new LinearLayout(cachedSwitchAdSmall.activity);
                        adsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        adsContainer.setGravity(Gravity.CENTER);
                        adsContainer.setOrientation(LinearLayout.HORIZONTAL);
                        CachedAdModel newEntry = new CachedAdModel();
                        newEntry.key = cachedSwitchAdSmall.keyCache;
                        newEntry.container = cachedSwitchAdSmall.container;
                        newEntry.adLayout = adsContainer;
                        // The entry is registered before loadAd, so the lookup after this branch
                        // finds it, and a later bind of the same key reuses it instead of starting
                        // a second load.
                        CachedAdRegistry.cachedAds.add(newEntry);
                        SwitchAdView switchAdSmallView = new SwitchAdView(cachedSwitchAdSmall.activity, newEntry.adLayout, cachedSwitchAdSmall.tag, cachedSwitchAdSmall.layoutRes);
                        // The listener receives both the loader object and the new entry, so load
                        // results can be applied to the shared entry.
                        switchAdSmallView.listener = new CachedSwitchAdListener(cachedSwitchAdSmall, newEntry);
                        switchAdSmallView.loadAd();

                    }

                    // Shared tail for hit and miss: the entry is read back from the registry. When
                    // it is marked failed, the refresh callback set above runs. Otherwise the
                    // container is emptied and the wrapper attached, whether or not its ad has
                    // finished loading.
                    CachedAdModel cachedAd = CachedAdRegistry.get(cachedSwitchAdSmall.keyCache);

                    if (cachedAd != null) {
                        if (cachedAd.failed) {
                            if (cachedSwitchAdSmall.callback != null)
                                cachedSwitchAdSmall.callback.onFinished();
                            else {
                                cachedAd.container.removeAllViews();
                                cachedAd.container.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // removeAllViews drops whatever an earlier bind of this recycled
                            // holder left, such as another position's wrapper, before this key's
                            // wrapper is added.
                            cachedAd.container.removeAllViews();
                            cachedAd.container.addView(cachedAd.adLayout);
                        }
                    }
                }else{
                    // Uncached path: the view loads into the holder's own container, so nothing
                    // survives a rebind and each bind starts a new load.
                    SwitchAdView switchAdSmallView = new SwitchAdView(cachedSwitchAdSmall.activity, cachedSwitchAdSmall.container, cachedSwitchAdSmall.tag, cachedSwitchAdSmall.layoutRes);
                    switchAdSmallView.listener = new SwitchAdListener(cachedSwitchAdSmall);
                    switchAdSmallView.loadAd();
                }
            } else {
                // Same key format as the switch path, so a position and tag map to one registry
                // entry whichever loader kind is configured.
                String keyCache = "cached_adapter_" +position +  config.cacheTag;
                CachedTimingNativeAds cachedTimingNativeAds = new CachedTimingNativeAds(config.layoutRes, (Activity) adViewHolder.context, adViewHolder.adContainer, keyCache, config.cacheTag);
                // NativeAdRefreshCallback re-notifies this outer position when the bind finds a
                // failed cached native ad.
                cachedTimingNativeAds.callback = new NativeAdRefreshCallback(this, position);

                if (TagUtils.loadAdsModel(cachedTimingNativeAds.activity).appConfig.cachedAdEnabled) {
                    Log.d(TagUtils.logTag(cachedTimingNativeAds), "Initiate CachedTimingNativeAds ..");

                    // Same hit and miss handling as the switch path, with a native chain as the
                    // loader.
                    if (CachedAdRegistry.has(cachedTimingNativeAds.keyCache)) {
                        Log.d(TagUtils.logTag(cachedTimingNativeAds), "keyCache : " + cachedTimingNativeAds.keyCache + " tersedia, menggunakan iklan cached!");

                        CachedAdModel cachedAd = CachedAdRegistry.get(cachedTimingNativeAds.keyCache);

                        if (cachedAd != null) {
                            cachedAd.container.removeView(cachedAd.adLayout);
                            cachedAd.container = cachedTimingNativeAds.container;
                        }

                    } else {
                        Log.d(TagUtils.logTag(cachedTimingNativeAds), "keyCache : " + cachedTimingNativeAds.keyCache + " tidak tersedia, load iklan!");
                        LinearLayout adsContainer = new LinearLayout(cachedTimingNativeAds.activity);
                        adsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        adsContainer.setGravity(Gravity.CENTER);
                        adsContainer.setOrientation(LinearLayout.HORIZONTAL);

                        CachedAdModel newEntry = new CachedAdModel();
                        newEntry.key = cachedTimingNativeAds.keyCache;
                        newEntry.container = cachedTimingNativeAds.container;
                        newEntry.adLayout = adsContainer;
                        CachedAdRegistry.cachedAds.add(newEntry);

                        // The chain loads into the wrapper held by the new entry, not into the
                        // holder, so the ad can later move to other rows.
                        NativeChain nativeChain = new NativeChain(cachedTimingNativeAds.activity, newEntry.adLayout, cachedTimingNativeAds.tag, cachedTimingNativeAds.layoutRes);
                        nativeChain.listener = new CachedTimingNativeAdsListener(cachedTimingNativeAds, newEntry);
                        nativeChain.loadAd();
                    }

                    // As in the switch path: a failed entry fires onFailed, otherwise the wrapper
                    // is placed in the emptied container.
                    CachedAdModel cachedAd = CachedAdRegistry.get(cachedTimingNativeAds.keyCache);

                    if (cachedAd != null) {
                        if (cachedAd.failed) {
                            if (cachedTimingNativeAds.callback != null)
                                cachedTimingNativeAds.callback.onFailed();
                            else {
                                cachedAd.container.removeAllViews();
                                cachedAd.container.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            cachedAd.container.removeAllViews();
                            cachedAd.container.addView(cachedAd.adLayout);
                        }
                    }
                } else {

                    // Uncached native path: the chain loads directly into the holder's container,
                    // and nothing is registered.
                    NativeChain nativeChain = new NativeChain(cachedTimingNativeAds.activity, cachedTimingNativeAds.container, cachedTimingNativeAds.tag, cachedTimingNativeAds.layoutRes);
                    nativeChain.listener = new TimingNativeAdsListener(0, cachedTimingNativeAds);
                    nativeChain.loadAd();
                }
            }
        } else {
            // Same shift as getItemViewType: with interval 4, position 5 binds wrapped item 5 - 6
            // / 5 = 4.
            int interval = config.adInterval;
//          Adjust indices to compensate for ads.
            super.onBindViewHolder(holder, position - (position + 1) / (interval + 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The inflated layout must contain R.id.layAds, which AdViewHolder looks up as the ad
            // container; all other view types are created by the wrapped adapter.
            View adView = inflater.inflate(R.layout.wadah_native_ads, parent, false);
            return new AdViewHolder(adView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Keeps the row's ad container and the context that the bind casts to Activity.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public Context context;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.layAds);
            context = itemView.getContext();
        }
    }

    /**
     * View type returned for ad slots; content rows report the wrapped adapter's own types.
     */
    private static final int ITEM_TYPE_AD = 900;

    /**
     * Mutable settings read on every call: layoutRes is the ad design passed to the loaders, and
     * cacheTag ends every cache key.
     */
    public static final class Config {
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        /**
         * Number of content rows between ads; must be above zero.
         */
        public int adInterval;
        public int layoutRes = R.layout.design_native_ads_small;
        public String cacheTag = CachedNativeAdAdapter.class.getSimpleName();
    }

    /**
     * Holds the configuration for adding ads to the supplied adapter.
     * <p/>
     * The default interval is 4, for 3 ads interspersed per 12 content items.
     */
    public static final class Builder {
        /**
         * This is the same object the adapter reads, so a later setCacheTag changes the keys of
         * binds that follow.
         */
        public final Config params;

        public Builder(Config config) {
            this.params = config;
        }

        /**
         * Creates a new Builder that supplies a suggested adInterval of 4.
         */
        public static Builder create(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            Config config = new Config();
            config.adapter = adapter;
            // With 4, every fifth row is an ad.
            config.adInterval = 4;
            return new Builder(config);
        }

        /**
         * Agar iklan cached dapat ditampilkan pada semua adapter dengan tag yang sama,
         * maka untuk setiap adapter yang Anda buat, harus memanggil method ini dengan parameter yang sama.
         * <p>
         * Note : tag kosong diabaikan
         */
        public final void setCacheTag(String cacheTag) {
            // A non-empty tag replaces the class-name default. Since it ends every cache key,
            // adapters given the same tag share cached ads for equal positions. A null tag throws
            // NullPointerException.
            if (cacheTag.isEmpty()) return;
            this.params.cacheTag = cacheTag;
        }
    }
}
