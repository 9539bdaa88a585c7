package models;

/** A tile of a horizontal row or grid: name is the branch code or exam name. */
public class CategoryItem {
    public final String name;
    public final String description;
    public final int imageResId;
    public final String key;

    public CategoryItem(String name, String description, int imageResId, String key) {
        this.name = name;
        this.description = description;
        this.imageResId = imageResId;
        this.key = key;
    }
}
