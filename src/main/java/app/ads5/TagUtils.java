/*
 * Loads the ad configuration model from the first of three sources whose JSON text parses, and
 * answers lookups on it: a unit by name, a timeout from unit delays, and a log tag. Only a model
 * parsed from the settings text is kept in AdConfigParser.config. Every lookup goes through
 * loadAdsModel, which reads the static settingsJson and may fill it. The same class also parses
 * serialized AES-EAX key data into a key, builds the cipher from that key, scores media codecs,
 * forwards events, and holds attribute id arrays.
 */
package app.ads5;

import android.app.Activity;
import android.content.Context;

import app.ads.json.AdConfigParser;
import app.ads.init.SettingsLoader;
import app.ads4.SplashActivity;
import app.core.EventTarget;
import app.internal.PrefixTypeNames;
import app.lang.EnumOrdinals;
import config.AdConfig;
import config.AppConfig;
import app.review.AesDecryptor;

import com.alnorio.andisearchaiappworkflow.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import logging.Logger;

public class TagUtils implements EventConsumer, PrimitiveFactory, ParametersParser, CodecScorer {
    public TagUtils() {}

    /**
     * The class has only static fields, so these instances differ only by identity.
     */
    public static final TagUtils INSTANCE = new TagUtils();
    public static final ModeLoader defaultLoader = new ModeLoader(1);
    public static final ModeProvider defaultProvider = new ModeProvider(1);
    public static final TagUtils instanceB = new TagUtils();
    public static final TagUtils instanceC = new TagUtils();
    public static final TagUtils instanceD = new TagUtils();



    /**
     * Checked first by loadAdsModel, where an empty string counts as missing; the stored
     * preference fills it when it is null or empty.
     */
    public static  String settingsJson;
    public static boolean adsDisabled;

    public static String adNetworkOrder = "";
    public static int localVersionCode = 0;

    public static String backupServerUrl = "null";


    /**
     * Returns the first unit whose key equals the given key, or null if none does. Each unit's key
     * must be non-null because equals is called on it. Assumes loadAdsModel returns a model, which
     * is not the case only in debug builds when every source failed.
     */
    public static AdConfig getAdConfig(Activity activity, String key) {
        // Each call goes through loadAdsModel, which reloads from the sources whenever the cached
        // model is incomplete.
        for (AdConfig unit : loadAdsModel(activity).adConfigs) {

            if (unit.name.equals(key))
            {
                return unit;
            }
        }

        return null;
    }

    // Tries the settings JSON, then the stored preference, then the bundled asset file.
    public static AdConfigResponse loadAdsModel(Activity activity) {
        // The cached model is used only if it, its appConfig and its adConfigs are all non-null;
        // otherwise the sources are tried in order.
        AdConfigResponse model = AdConfigParser.config;
        if (model == null || model.appConfig == null || model.adConfigs == null) {
            String fromSettings;
            if (settingsJson != null && !settingsJson.isEmpty()) {
                fromSettings = settingsJson;
            } else {
                Logger.logError("getStringJsonFromSettings gagal karena data tidak ada di Settings.json");
                fromSettings = null;
            }
            if (fromSettings != null) {
                Logger.info("JsonReader sukses mendapatkan JsonString dari getStringJsonFromSettings, mencoba membaca json..");
                model = AdConfigParser.parse(fromSettings);
                if (model != null) {
                    // Only this branch stores the model in AdConfigParser.config; models from the
                    // preference or the assets are returned without being stored here, so later
                    // calls try the sources again.
                    AdConfigParser.config = model;
                    return model;
                }
            }

            // The default is the text "null", so a missing key and a stored "null" both count as
            // absent.
            String fromPreference = activity.getSharedPreferences("preferenceKeyForJson", Context.MODE_PRIVATE)
                    .getString("preferenceKeyDataForJson", "null");
            if (!fromPreference.isEmpty() && !fromPreference.equals("null")) {
                // This copy happens before parsing, so even preference text that fails to parse
                // becomes settingsJson and is tried first on the next call.
                if (settingsJson == null || settingsJson.isEmpty()) {
                    settingsJson = fromPreference;
                }
            } else {
                Logger.logError("getStringJsonFromSharedPreference gagal karena data tidak ada di preference");
                fromPreference = null;
            }
            if (fromPreference != null) {
                Logger.info("JsonReader sukses mendapatkan JsonString dari getStringJsonFromSharedPreference, mencoba membaca json..");
                model = AdConfigParser.parse(fromPreference);
                if (model != null) {
                    return model;
                }
            }

            // Whether the asset is encrypted is set by a static flag in SplashActivity.
            boolean encrypted = SplashActivity.assetsJsonEncrypted;
            String fromAssets;
            try {
                // The asset is named after the package: for package a.b the file is a.b.json.
                InputStream stream = activity.getAssets().open(activity.getPackageName() + ".json");
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
                fromAssets = new String(bytes, StandardCharsets.UTF_8);
                if (encrypted) {
                    // An encrypted asset holds "payload:_epjson_:appId", both parts encrypted. If
                    // the decrypted app id differs from the package name, a RuntimeException is
                    // thrown. The IOException handler does not catch it, so it leaves loadAdsModel.
                    if (fromAssets.contains(":_epjson_:")) {
                        String payload = fromAssets.split(":_epjson_:")[0];
                        String appId = fromAssets.split(":_epjson_:")[1];
                        fromAssets = AesDecryptor.decrypt(payload);
                        if (!AesDecryptor.decrypt(appId).equals(activity.getPackageName())) {
                            throw new RuntimeException("The AppId from JSON is not match with the key used for encryption!");
                        }
                    } else {
                        // Without the separator, the whole asset is decrypted as one payload.
                        fromAssets = AesDecryptor.decrypt(fromAssets);
                    }
                }
                // An empty result, decrypted or not, counts as a failed source.
                if (fromAssets.isEmpty()) {
                    Logger.logError("getStringJsonFromAssets gagal karena response.isEmpty = true");
                    fromAssets = null;
                }
            } catch (IOException e) {
                Logger.logError(
                        new StringBuilder("getStringJsonFromAssets gagal karena IOException: ")
                                .append(e.getMessage()).toString());
                fromAssets = null;
            }
            if (fromAssets != null) {
                Logger.info("JsonReader sukses mendapatkan JsonString dari getStringJsonFromAssets, mencoba membaca json..");
                model = AdConfigParser.parse(fromAssets);
                if (model != null) {
                    return model;
                }
            }

            // When isDebug is false, an empty model with a new AppConfig and no ad units is
            // returned, so loops over adConfigs do nothing; it is not stored as the cached config.
            if (!SettingsLoader.isDebug) {
                Logger.warn("JsonReader gagal mendapatkan dr 3 metode && isDebug=false, AdsModel akan menggunakan DefaultAdsModel.java");
                model = new AdConfigResponse();
                model.appConfig = new AppConfig();
                model.adConfigs = new ArrayList<>();
            } else {
                Logger.warn("JsonReader gagal mendapatkan dr 3 metode && isDebug=true, AdsModel bernilai null agar menampilkan alertdialog");
                model = null;
            }
        }
        return model;
    }


    /**
     * Averages the unit delays, doubles the average and adds ten. Delays 3 and 5 give 8/2*2+10 =
     * 18. Integer division truncates, so delays 3 and 4 give 16. An empty ad list divides by zero
     * but for the check on count, which gives ten instead.
     */
    public static int computeTimeout(Activity activity) {
        int total = 0;
        int count = 0;

        for (AdConfig unit : loadAdsModel(activity).adConfigs) {
            total = total + unit.timeout;
            count++;
        }

        if (count == 0) return 10;
        return (total / count) * 2 + 10;
    }

    /**
     * Strings are prefixed as they are and any other object by its class's simple name: "Banner"
     * gives "logads_Banner" and a new ArrayList gives "logads_ArrayList"; null fails on getClass.
     */
    public static String logTag(Object object){
        if (object instanceof String){
            return "logads_" + object;
        }else{
            return "logads_" + object.getClass().getSimpleName();
        }
    }

    /**
     * Checks a serialized key in order: type URL, protobuf parse, version 0, key size, IV size and
     * prefix type. It then builds an AES-EAX key with a 16-byte tag and the serialized key's id
     * requirement.
     */
    @Override
    public CryptoKey parseParameters(SerializedKey key) throws GeneralSecurityException {
        KeyFormatEntry entry = AesEaxFormats.ENTRY;

        // A wrong type URL throws IllegalArgumentException, not the GeneralSecurityException the
        // other checks throw.
        if (!((ProtoSerializedKey)key).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        } else {
            try {
                // Parsing uses an empty extension registry; a parse error becomes a
                // GeneralSecurityException at the catch below, without its cause.
                AesEaxKeyProto keyProto = AesEaxKeyProto.parseFrom(((ProtoSerializedKey)key).keyValue, ProtoRegistry.EMPTY);
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else {
                    int keySize = keyProto.getKeyValue().size();
                    // Sizes are in bytes, so these are 128-, 192- and 256-bit AES keys.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    } else {
                        Integer keySizeValue = keySize;
                        int ivSize = keyProto.getParams().getIvSize();
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        } else {
                            Integer ivSizeValue = ivSize;
                            // The tag size is fixed at 16 bytes rather than read from the key.
                            Integer tagSize = 16;
                            int prefixType = ((ProtoSerializedKey)key).prefixType;
                            AesEaxVariant variant;
                            // The prefix type is mapped through its ordinal index; indexes 1 to 4
                            // select a variant, and any other index throws with the type's name.
                            switch (EnumOrdinals.indexOf(prefixType)) {
                                case 1:
                                    variant = AesEaxVariant.TINK;
                                    break;
                                case 2:
                                    variant = AesEaxVariant.CRUNCHY;
                                    break;
                                case 3:
                                    variant = AesEaxVariant.NO_PREFIX;
                                    break;
                                case 4:
                                    variant = AesEaxVariant.CRUNCHY;
                                    break;
                                default:
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + PrefixTypeNames.nameOf(prefixType));
                            }
                            if (keySizeValue == null) {
                                throw new GeneralSecurityException("Key size is not set");
                            }
                            if (ivSizeValue == null) {
                                throw new GeneralSecurityException("IV size is not set");
                            }
                            if (tagSize == null) {
                                throw new GeneralSecurityException("Tag size is not set");
                            }
                            tagSize.intValue();
                            AesEaxParams params = new AesEaxParams(keySizeValue, ivSizeValue, variant);
                            AesEaxKeyBuilder builder = new AesEaxKeyBuilder();
                            builder.params = params;
                            // The key bytes come from the proto's byte array and the id
                            // requirement from the serialized key.
                            builder.keyBytes = SecretKeyBytes.copyOf(keyProto.getKeyValue().toByteArray());
                            builder.idRequirement = ((ProtoSerializedKey)key).idRequirement;
                            return builder.build();
                        }
                    }
                }
            } catch (ProtoParseException parseError) {
                throw new GeneralSecurityException("Parsing AesEaxcKey failed");
            }
        }
    }

    /**
     * Only an AesEaxSecretKey is accepted; any other key fails the cast with ClassCastException.
     */
    @Override
    public Object createPrimitive(CryptoKey b) throws GeneralSecurityException {
        return new AesEaxAead((AesEaxSecretKey)b);
    }

    /**
     * Codecs whose names start with "OMX.google" score 1 and all others score 0.
     */
    @Override
    public int scoreCodec(Object a) {
        MediaCodecInfo codecInfo = (MediaCodecInfo)a;
        Pattern pattern = CodecUtil.PROFILE_PATTERN;
        return (codecInfo.name.startsWith("OMX.google")) ? 1 : 0;
    }

    /**
     * Each consumed object must be an EventTarget, whose onEvent is called with no arguments.
     */
    @Override
    public void accept(Object o) {
        ((EventTarget) o).onEvent();
    }

    /**
     * Attribute ids in a fixed order; if an array is passed to obtainStyledAttributes, an
     * attribute's position in it is its index in the returned TypedArray.
     */
    public static final int[] NavigationType = new int[]{android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] NavigationType_android_name = new int[]{android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] NavigationType_argument = new int[]{android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] NavigationType_navGraph = new int[]{R.attr.startDestination};

    public static final int[] NavigationType_route = new int[]{android.R.attr.label, android.R.attr.id, R.attr.route};


}
