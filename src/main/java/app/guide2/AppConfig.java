package app.guide2;

import java.util.ArrayList;
import model.CategoryItem;

/**
 * Process-wide mutable settings shared through static fields. Nothing here persists them or guards
 * concurrent access.
 */
public final class AppConfig {
    public static String selectedIndex = "0";
    public static String fontScale = "1";
    public static String layoutMode = "1";
    public static boolean isNightMode = false;
    public static boolean hideDescription = false;
    public static String titleSize = "big";
    public static String bodySize = "big";
    public static String captionSize = "big";
    public static String listStyle = "small";
    public static int maxItems = 3;
    public static ArrayList<CategoryItem> favorites = new ArrayList<>();
}
