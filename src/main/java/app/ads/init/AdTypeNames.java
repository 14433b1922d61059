package app.ads.init;

public final class AdTypeNames {
    /**
     * Maps the ad type codes 1 to 6 that AdUtils uses to log labels. Any other code gives the text
     * "null".
     */
    public static String getAdTypeName(int adType) {
        String name;
        if (adType == 1) {
            name = "INTERSTITIAL";
        } else if (adType == 2) {
            name = "BANNER";
        } else if (adType == 3) {
            name = "MREC";
        } else if (adType == 4) {
            name = "NATIVE";
        } else if (adType == 5) {
            name = "OPEN_AD";
        } else if (adType == 6) {
            name = "SPLASH_AD";
        } else {
            name = "null";
        }
        return name;
    }
}
