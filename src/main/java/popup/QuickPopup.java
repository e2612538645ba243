package popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.collage3.Album;

/**
 * A popup window shown next to an anchor view. MultiPickActivity.showMenu places it by hand; it
 * reads rootView (measured), rootWidth (0 until measured), the screen size, scroller (shrunk when
 * the popup is too tall) and animStyle (1 left, 2 right, 3 centre, 4 reflect, 5 by anchor).
 */
public class QuickPopup {
    public final PopupWindow window;
    public View rootView;
    public View contentView;
    public View scroller;
    public int rootWidth;
    public final int screenWidth;
    public final int screenHeight;
    public int animStyle = 5;

    public QuickPopup(Context context) {
        this.window = new PopupWindow(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    /**
     * The album list of the photo picker. The list is read when shown, so albums added after this
     * popup was built still appear. A tap closes the popup and reports the album's position.
     */
    public QuickPopup(Activity activity, final List<Album> folders, final PopupMenu.ItemClickListener listener) {
        this(activity);
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<Album>(activity, android.R.layout.simple_list_item_1, folders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Album album = getItem(position);
                row.setText(album.name + " (" + album.count + ")");
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            listener.onItemClick(position);
        });
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.scroller = list;
        this.rootView = list;
        this.contentView = list;
    }
}
