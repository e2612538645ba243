/*
 * Holds one list row's title, subtitle, image path, attached view and selection flag; new holders
 * start unselected and with no view.
 */
package app.collage3;

import android.view.View;

public final class ItemHolder {

    public String title;
    public String subtitle;
    public View view;
    public boolean selected;
    public String imagePath;

    public ItemHolder(String title, String subtitle, String imagePath) {
        super();

        this.title = title;
        this.subtitle = subtitle;
        this.selected = false;
        this.imagePath = imagePath;
    }
}
