package popup;

/**
 * One entry of a PopupMenu: the id reported on a tap, an icon and a title (may be empty).
 */
public final class PopupMenuItem {
    public final int id;
    public final int icon;
    public final String title;
    /** When true the menu stays open after this entry is tapped. */
    public boolean stayOpen;

    public PopupMenuItem(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }
}
