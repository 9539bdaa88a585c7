package model;

/** A contact tile: its label, image and branch code. */
public class UniversityItem {
    public final String text;
    public final int image;
    public final String key;

    public UniversityItem(String text, int image, String key) {
        this.text = text;
        this.image = image;
        this.key = key;
    }
}
