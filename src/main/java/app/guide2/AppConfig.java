/*
 * Holds app-wide settings as mutable static fields that any code can read and change without an
 * instance; the list-view modes are strings such as "big" or "small", and allGuides starts empty.
 */
package app.guide2;

import java.util.ArrayList;
import model.CategoryItem;

public final class AppConfig {
    public static String enableMoreApp = "0";
    public static String enableCategory = "1";
    public static String navigationMode = "1";
    public static boolean enableBannerAds = false;
    public static boolean hideDescription = false;
    public static String recentListViewMode = "big";
    public static String favoriteListViewMode = "big";
    public static String categoryFragmentListViewMode = "big";
    public static String categoryActivityListViewMode = "small";
    public static int nativeAdInterval = 3;
    public static ArrayList<CategoryItem> allGuides = new ArrayList<>();
}
