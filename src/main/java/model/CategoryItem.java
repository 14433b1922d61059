package model;

import java.io.Serializable;

/**
 * One guide of the settings JSON's "Data" array. It travels in intents (extra "guide") and is
 * stored with Gson among the favorites, so two copies of one guide are equal when their id and
 * link are.
 */
public class CategoryItem implements Serializable {
    public int id;
    public String category;
    public String title;
    public String image;
    public String link;
    public String description;

    public CategoryItem(int id, String category, String title, String image, String link, String description) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.image = image;
        this.link = link;
        this.description = description;
    }

    /**
     * Only id and link count, so copies that differ in title, image or description are still
     * equal. Two null links match.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CategoryItem)) {
            return false;
        }
        CategoryItem item = (CategoryItem) other;
        return id == item.id && (link == null ? item.link == null : link.equals(item.link));
    }

    /**
     * Hashes the same two fields as equals, so equal items hash alike. A null link contributes 0,
     * e.g. id 3 with no link gives 93.
     */
    @Override
    public int hashCode() {
        return 31 * id + (link == null ? 0 : link.hashCode());
    }
}
