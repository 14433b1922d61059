/*
 * Starts the AdMob and Audience Network SDKs for an ad config and reports through a callback
 * whether the network ended up initialized. For each name, three flags (in progress, done,
 * succeeded) live in AdNetworkInitState's shared lists, read and written through lookup methods
 * that create missing entries. initAd routes a config by the prefix of its name to initAdmob or
 * initFan, polling every 100 ms while an init for that name is marked in progress. initAllAds
 * starts every enabled network at once and hands the caller's callback to ForceTrueRunnable after
 * a fixed delay. initAdmob and initFan keep state under the fixed keys "admob" and "fan", so once
 * a key is marked done they report the stored result instead of calling the SDK again.
 */
package app.ads.init;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import config.AdConfig;
import app.review.AppLiveState;
import app.ads.state.InitStateEntry;
import app.ads.state.LoadStateEntry;
import app.ads.state.WaitStateEntry;
import app.ads5.TagUtils;
import app.ads.result.InitResultHolder;

import java.util.List;

public final class AdInitializer {
    /**
     * Set by initAllAds once it has started every init. While it is true, initAd answers true
     * without looking at any network state.
     */
    public static boolean allAdsInitialized;

    /**
     * In this class a false result means init is disabled for the config, the app is not live, the
     * type is unknown, or the succeeded flag was not set.
     */
    public interface InitCallback {
        void onResult(boolean result);
    }

    // Each lookup adds a missing entry with a default value before reading it.
    public static boolean isInitialized(String name) {
        boolean exists = false;
        for (InitStateEntry entry : AdNetworkInitState.initStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initStates.add(new InitStateEntry(name, false));
        }

        // Returns the value of the first entry whose name matches. These methods add an entry only
        // when none matches, so they create no duplicate names.
        for (InitStateEntry entry : AdNetworkInitState.initStates) {
            if (entry.name.equals(name)) {
                return entry.value;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * Same lookup-or-create as isInitialized but on the succeeded list, so a name never set reads
     * as false.
     */
    public static boolean isInitSucceeded(String name) {
        boolean exists = false;
        for (WaitStateEntry entry : AdNetworkInitState.initSucceededStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initSucceededStates.add(new WaitStateEntry(name, false));
        }

        for (WaitStateEntry entry : AdNetworkInitState.initSucceededStates) {
            if (entry.name.equals(name)) {
                return entry.value;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * Same lookup-or-create on the in-progress list; a name never set reads as not in progress.
     */
    public static boolean isInitInProgress(String name) {
        boolean exists = false;
        for (LoadStateEntry entry : AdNetworkInitState.initInProgressStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initInProgressStates.add(new LoadStateEntry(name, false));
        }

        for (LoadStateEntry entry : AdNetworkInitState.initInProgressStates) {
            if (entry.name.equals(name)) {
                return entry.value;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * A new entry is created already true, and an existing one is overwritten to true. No method
     * in this class sets a done flag back to false.
     */
    public static void setInitDone(String name) {
        boolean exists = false;
        for (InitStateEntry entry : AdNetworkInitState.initStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initStates.add(new InitStateEntry(name, true));
        }

        for (InitStateEntry entry : AdNetworkInitState.initStates) {
            if (entry.name.equals(name)) {
                entry.value = true;
                return;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * When the name is absent the entry is created with value, and the second pass then writes the
     * same value again, so the result is identical either way.
     */
    public static void setInitSucceeded(String name, boolean value) {
        boolean exists = false;
        for (WaitStateEntry entry : AdNetworkInitState.initSucceededStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initSucceededStates.add(new WaitStateEntry(name, value));
        }

        for (WaitStateEntry entry : AdNetworkInitState.initSucceededStates) {
            if (entry.name.equals(name)) {
                entry.value = value;
                return;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * Same create-or-overwrite pattern as setInitSucceeded, on the in-progress list.
     */
    public static void setInitInProgress(String name, boolean value) {
        boolean exists = false;
        for (LoadStateEntry entry : AdNetworkInitState.initInProgressStates) {
            if (entry.name.equals(name)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            AdNetworkInitState.initInProgressStates.add(new LoadStateEntry(name, value));
        }

        for (LoadStateEntry entry : AdNetworkInitState.initInProgressStates) {
            if (entry.name.equals(name)) {
                entry.value = value;
                return;
            }
        }
        throw new RuntimeException("PairWait failed!");
    }

    /**
     * Answers true at once when init is disabled for this config or initAllAds has already run.
     * Otherwise it routes by name prefix: for example, "admob_banner" goes to initAdmob,
     * "fan_native" goes to initFan, and any other name answers false.
     */
    public static void initAd(AdConfig config, Activity activity, InitCallback callback) {
        CountDownTimer timer;
        if (AdUtils.isInitDisabled(activity, config) || AdInitializer.allAdsInitialized) {
            callback.onResult(true);
            return;
        }
        String type = config.name;

        if (type.startsWith("admob")) {
            // This in-progress check is keyed by the full config name, while initAdmob writes its
            // flags under the fixed key "admob".
            if (!isInitInProgress(type)) {
                initAdmob(config, activity, callback);
            } else {
                // Waits until the init in progress for this network ends, or the timeout elapses.
                timer = new CountDownTimer(config.timeout * 1000L + 100L, 100L) {
                    @Override
                    public void onTick(long l) {
                        if (!isInitInProgress(type)) {
                            initAdmob(config, activity, callback);
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.e(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                                new StringBuilder("Wait Init TimeOut -> ").append(type).toString());
                        // On timeout initAdmob is called anyway, so the callback still gets an
                        // answer even if the other init never clears its flag.
                        initAdmob(config, activity, callback);
                    }
                };
                timer.start();
            }
        } else if (type.startsWith("fan")) {
            if (!isInitInProgress(type)) {
                initFan(config, activity, callback);
            } else {
                // Same wait as the admob branch, calling initFan once the name is no longer in
                // progress or the timer runs out.
                timer = new CountDownTimer(config.timeout * 1000L + 100L, 100L) {
                    @Override
                    public void onTick(long l) {
                        if (!isInitInProgress(type)) {
                            initFan(config, activity, callback);
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        String tag = TagUtils.logTag(AdInitializer.class.getSimpleName());
                        Log.d(tag, "Wait Init TimeOut -> " + type);
                        initFan(config, activity, callback);
                    }
                };
                timer.start();
            }
        } else {
            // An unrecognized prefix answers false without touching any state.
            Log.e(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                    "Init ads failed : AdsType '" + type + "' tidak dikenali");
            callback.onResult(false);
        }
    }

    /**
     * With ads turned off and debug on, it answers true without starting anything. Otherwise it
     * starts each enabled network with InitResultHolder collecting the answers, and posts
     * ForceTrueRunnable with the caller's callback after timeoutSeconds; for example, 3 gives a
     * delay of 3000 ms.
     */
    public static void initAllAds(Activity activity, int timeoutSeconds, InitAllCallback callback) {
        if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                    "Init All Ads network : " + "disable ads from strings.xml and isDebug=true");
            callback.onResult(true);
            return;
        }
        Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                "Init All Ads network...");
        InitResultHolder initResult = new InitResultHolder();
        // Configs are processed in the order TagUtils.loadAdsModel lists them. Only names present
        // in TagUtils.adNetworkOrder are started.
        List<AdConfig> configList = TagUtils.loadAdsModel(activity).adConfigs;
        boolean isFirstAdmob = true;

        for (AdConfig config : configList) {
            // Every enabled type is cleared as not in progress before its init, so earlier
            // in-progress flags do not hold it back.
            if (TagUtils.adNetworkOrder.contains(config.name)) {
                setInitInProgress(config.name, false);
                if (config.name.startsWith("admob")) {
                    // Only the first admob entry triggers initialization.
                    if (isFirstAdmob) {
                        isFirstAdmob = false;
                        initAdmob(config, activity, initResult);
                    }
                } else if (config.name.startsWith("fan")) {
                    // Every fan entry calls initFan. Once the "fan" key is marked done, later
                    // calls report the stored result instead of calling the SDK.
                    initFan(config, activity, initResult);
                }
            }
        }

        // Set as soon as the inits have been started, not when they finish. From then on initAd
        // answers true without waiting for any network.
        allAdsInitialized = true;
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new ForceTrueRunnable(callback), timeoutSeconds * 1000L);
    }

    /**
     * State is kept under the fixed key "admob" whatever the config type, so every admob variant
     * shares one init-done, init-succeeded and init-in-progress flag.
     */
    public static void initAdmob(AdConfig config, Activity activity, InitCallback callback) {
        CountDownTimer timer;
        String type = "admob";
        // A disabled config answers false here, while initAd answers true for the same check.
        if (AdUtils.isInitDisabled(activity, config)) {
            callback.onResult(false);
            return;
        }
        // For example, when mustLiveAtStore is true and isAppLive is false, this is false and the
        // SDK is started only in debug mode.
        boolean liveAllowed = !config.mustLiveAtStore || AppLiveState.isAppLive;
        if (config.waitForInit) {
            // The key is marked in progress before the done check, so a waiting initAd call sees
            // it during the whole init. The already-initialized branch below clears it again.
            setInitInProgress(type, true);
            if (!isInitialized(type)) {
                if (liveAllowed || SettingsLoader.isDebug) {
                    Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                            "RealInit" + " " + "Admob");
                    // The SDK completion callback creates an AdmobInitListener and calls
                    // onComplete. The poll below ends early only if that marks the "admob" key
                    // done.
                    MobileAds.initialize(activity, status -> new AdmobInitListener().onComplete());
                    // Polls every 100 ms for the listener to mark init done. If it has not by the
                    // timeout, init is forced to done and the succeeded flag is reported as is.
                    timer = new CountDownTimer(config.timeout * 1000L, 100L) {
                        @Override
                        public void onTick(long l) {
                            if (isInitialized(type)) {
                                // The result is the succeeded flag, which the listener is expected
                                // to set; initialization finishing alone does not make it true.
                                callback.onResult(isInitSucceeded(type));
                                cancel();
                            }
                        }

                        @Override
                        public void onFinish() {
                            Log.e(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                                    "RealInit TimeOut -> admob");
                            // Forcing done sends later calls down the already-initialized branch,
                            // which reports the stored succeeded flag (false unless something set
                            // it) instead of calling the SDK again. For example, a timeout of 10
                            // polls up to 100 times before reaching here.
                            setInitDone(type);
                            setInitInProgress(type, false);
                            callback.onResult(isInitSucceeded(type));
                        }
                    };
                    timer.start();
                } else {
                    // Not live and not debug: the key is marked done and failed, so later calls
                    // answer false from stored state without retrying, even if the app becomes
                    // live afterwards.
                    setInitDone(type);
                    setInitSucceeded(type, false);
                    setInitInProgress(type, false);
                    callback.onResult(false);
                }
            } else {
                // Already done: the in-progress flag set just above is cleared, and the earlier
                // outcome is reported.
                setInitInProgress(type, false);
                callback.onResult(isInitSucceeded(type));
            }
        } else {
            if (!isInitialized(type)) {
                if (liveAllowed || SettingsLoader.isDebug) {
                    Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                            "RealInit" + " " + "Admob Without wait");
                    // Without waiting, success is recorded right after the SDK call, before its
                    // listener runs. This path does not touch the in-progress flag.
                    MobileAds.initialize(activity, status -> new AdmobInitNoOpListener().onComplete());
                    setInitDone(type);
                    setInitSucceeded(type, true);
                    callback.onResult(true);
                } else {
                    setInitDone(type);
                    setInitSucceeded(type, false);
                    callback.onResult(false);
                }
            } else {
                callback.onResult(isInitSucceeded(type));
            }
        }
    }

    /**
     * Same state machine as initAdmob under the fixed key "fan", using the Audience Network init
     * builder. The SDK is started with FanInitListener when waiting, and with FanInitNoOpListener
     * otherwise.
     */
    public static void initFan(AdConfig config, Activity activity, InitCallback callback) {
        CountDownTimer timer;
        String type = "fan";
        if (AdUtils.isInitDisabled(activity, config)) {
            callback.onResult(false);
            return;
        }
        boolean liveAllowed = !config.mustLiveAtStore || AppLiveState.isAppLive;
        if (config.waitForInit) {
            setInitInProgress(type, true);
            if (!isInitialized(type)) {
                if (liveAllowed || SettingsLoader.isDebug) {
                    Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                            "RealInit" + " " + "Fan");
                    // In debug mode the SDK debugger and test mode are switched on before
                    // initialize, so they apply to this init.
                    if (SettingsLoader.isDebug) {
                        AdSettings.turnOnSDKDebugger(activity);
                        AdSettings.setTestMode(true);
                    }
                    AudienceNetworkAds.buildInitSettings(activity)
                            .withInitListener(new FanInitListener())
                            .initialize();
                    // Polls every 100 ms for up to config.timeout seconds. It answers early only
                    // if the "fan" key gets marked done.
                    timer = new CountDownTimer(config.timeout * 1000L, 100L) {
                        @Override
                        public void onTick(long l) {
                            if (isInitialized(type)) {
                                callback.onResult(isInitSucceeded(type));
                                cancel();
                            }
                        }

                        @Override
                        public void onFinish() {
                            Log.e(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                                    "RealInit TimeOut -> fan");
                            // On timeout the key is forced done and no longer in progress, so
                            // later calls report the stored flag instead of starting the SDK
                            // again.
                            setInitDone(type);
                            setInitInProgress(type, false);
                            callback.onResult(isInitSucceeded(type));
                        }
                    };
                    timer.start();
                } else {
                    // Marked done and failed, so later calls keep answering false without calling
                    // the SDK.
                    setInitDone(type);
                    setInitSucceeded(type, false);
                    setInitInProgress(type, false);
                    callback.onResult(false);
                }
            } else {
                setInitInProgress(type, false);
                callback.onResult(isInitSucceeded(type));
            }
        } else {
            if (!isInitialized(type)) {
                if (liveAllowed || SettingsLoader.isDebug) {
                    Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()),
                            "RealInit" + " " + "Fan without wait");
                    if (SettingsLoader.isDebug) {
                        AdSettings.turnOnSDKDebugger(activity);
                        AdSettings.setTestMode(true);
                    }
                    AudienceNetworkAds.buildInitSettings(activity)
                            .withInitListener(new FanInitNoOpListener())
                            .initialize();
                    // Recorded as succeeded right after initialize returns, without waiting for
                    // the no-op listener.
                    setInitDone(type);
                    setInitSucceeded(type, true);
                    callback.onResult(true);
                } else {
                    setInitDone(type);
                    setInitSucceeded(type, false);
                    callback.onResult(false);
                }
            } else {
                callback.onResult(isInitSucceeded(type));
            }
        }
    }
}
