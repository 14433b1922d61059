package app.ads.init;

public final class AdTypeNames {
    public static String getAdTypeName(int ids) {
        String nameAdCarrier;
        if (ids == 1) {
            nameAdCarrier = "INTERSTITIAL";
        } else if (ids == 2) {
            nameAdCarrier = "BANNER";
        } else if (ids == 3) {
            nameAdCarrier = "MREC";
        } else if (ids == 4) {
            nameAdCarrier = "NATIVE";
        } else if (ids == 5) {
            nameAdCarrier = "OPEN_AD";
        } else if (ids == 6) {
            nameAdCarrier = "SPLASH_AD";
        } else {
            nameAdCarrier = "null";
        }
        return nameAdCarrier;
    }
}
