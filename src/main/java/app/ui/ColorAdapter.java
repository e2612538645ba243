/*
 * Shows each color string as a FitButton swatch. Each bind parses the string, tints the button and
 * attaches a ColorClickListener carrying that string. That listener later hands the color to the
 * drawing dialog through the listener given to this adapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import java.util.ArrayList;
import java.util.List;

import app.collage.ui.CallbackDispatcher;

public final class ColorAdapter extends BaseAdapter {

    public final ColorSelectListener listener;
    public List<String> colors;
    public LayoutInflater inflater;
    /**
     * Overwritten on every getView call, so it only holds the holder of the row bound last.
     */
    public ColorViewHolder holder;

    public ColorAdapter(Context context, ArrayList colors, CallbackDispatcher listener) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_panting, parent, false);
            holder = new ColorViewHolder();
            holder.colorBtn = (FitButton) convertView.findViewById(R.id.colorBtn);

            convertView.setTag(holder);
        } else {
            // A recycled row reuses its tagged holder instead of looking up the button again.
            holder = (ColorViewHolder) convertView.getTag();
        }
        String colorStr = colors.get(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry in colors must be a valid color string.
        int color = Color.parseColor(colorStr);

        holder.colorBtn.setButtonColor(color);
        // A fresh listener is set on each bind, so a recycled button reports the color of its new
        // position.
        holder.colorBtn.setOnClickListener(new ColorClickListener(this, position, colorStr));
        return convertView;
    }

    public static final class ColorViewHolder {
        public FitButton colorBtn;
    }
    public interface ColorSelectListener {
    }
}
