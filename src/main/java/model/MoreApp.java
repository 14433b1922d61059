package model;

/**
 * One entry of the settings JSON's "More" array: another app, opened by its link.
 */
public class MoreApp {
    public String title;
    public String imageUrl;
    public String url;

    /**
     * Fields are public and unchecked, and any of them may be null.
     */
    public MoreApp(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
