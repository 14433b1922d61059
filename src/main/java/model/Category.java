package model;

/**
 * One entry of the settings JSON's "Categories" array; name matches the guides' name_category.
 */
public class Category {
    public String name;
    public String image;

    /**
     * Fields are public and mutable, and nothing checks them for null.
     */
    public Category(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
