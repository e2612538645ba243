/*
 * Key and value pair for a selectable option, created unselected.
 */
package app.collage3;

public final class ThemeOption {

    public String key;
    public String value;
    public boolean selected;

    public ThemeOption(String key, String value) {
        this.key = key;
        this.value = value;
        this.selected = false;
    }
}
