/*
 * Dialog that previews a list of locked items in a grid and routes its buttons to a PaidListener
 * through separate click-listener classes. onCreate fills the grid only when photos is non-empty,
 * hides it otherwise, and wires the negative and bill buttons. bindTrialButton turns the negative
 * button into a trial button showing how many trial uses are left for a key. GridAdapter binds
 * each cell by the item's sourceType, loading a resource id, an index or a URL through Glide.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.github.nikartm.button.FitButton;
import com.view.ScaleImageView;

import java.util.List;

import app.collage.DialogUtils;
import app.collage3.PhotoSource;
import prefs.PreferenceHelper;
import app.ui.PressActionListener2;
import views.ViewUtils;

public final class PaidSetupDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;

    public interface PaidListener {
        void onBuy();

        void onClose();

        void onRestore();
    }

    public final PaidListener listener;
    public Activity activity;
    public List<PhotoSource> photos;
    /**
     * Parsed for every cell's background; the default has zero alpha, so cells start transparent.
     */
    public String backgroundColor = "#00000000";

    public PaidSetupDialog(Activity activity, List<PhotoSource> imageResIds, PaidListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.photos = imageResIds;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_setup_paid);
        DialogUtils.setupWindow(this);
        setCanceledOnTouchOutside(true);
        GridView lvItem = (GridView) findViewById(R.id.lvItem);

        List<PhotoSource> list = this.photos;

        // GridAdapter reads photos.size() directly, so it is attached only when the list is
        // non-null and has items.
        if (list != null && list.size() > 0) {
            lvItem.setAdapter(new GridAdapter());
            ViewUtils.setVisibility(lvItem, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(lvItem, View.GONE);
        }

        ScaleImageView imageView = (ScaleImageView) findViewById(R.id.imageView4);
        ViewUtils.setVisibility(imageView, View.GONE);
        FitButton buttonCancel = (FitButton) findViewById(R.id.dialog_negative);
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(new PressActionListener2(5, this));
        }
        FitButton mBtnBill = (FitButton) findViewById(R.id.dialog_bill);
        if (mBtnBill != null) {
            mBtnBill.setOnClickListener(new ToolbarClickListener(8, this));
        }
    }

    public final void bindTrialButton(String key) {
        // Finds the same dialog_negative view that onCreate gave the cancel listener; when called
        // after onCreate, the trial listener set here replaces that handler.
        FitButton mBtnTrial = (FitButton) findViewById(R.id.dialog_negative);
        if (mBtnTrial != null) {
            SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
            prefs.edit();
            // Remaining trial uses for this key, 5 when never stored
            int count = prefs.getInt("Trial" + key, 5);
            mBtnTrial.setVisibility(View.VISIBLE);
            // The label is the Trial string followed by the count in brackets, " (5)" for a key
            // with no stored value.
            mBtnTrial.setText(getContext().getString(R.string.Trial) + " (" + count + ")");
            // The listener gets the count read here, not a live value, so it reflects the uses
            // left when the button was bound.
            mBtnTrial.setOnClickListener(new TrialClickListener(this, count, key));
        }
    }

    @Override
    public final void show() {
        super.show();
    }

    public final class GridAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return PaidSetupDialog.this.photos.size();
        }

        @Override
        public final Object getItem(int i) {
            // No item objects are exposed; getView reads photos by position itself.
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        public final class ViewHolder {
            public ImageView imageView;

            public ViewHolder() {
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = PaidSetupDialog.this.getLayoutInflater().inflate(R.layout.item_dialog_rewand, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The background is set on every bind, recycled views included, so a cell never keeps
            // an old colour.
            holder.imageView.setBackgroundColor(Color.parseColor(PaidSetupDialog.this.backgroundColor));
            PhotoSource photo = PaidSetupDialog.this.photos.get(position);
            RequestBuilder<Drawable> request = null;
            // Type 1 loads resourceId, type 4 loads index, type 5 leaves the cell empty, and every
            // other type, 2 and 3 included, loads getUrl().
            switch (photo.sourceType) {
                case 1:
                    request = Glide.with(PaidSetupDialog.this.activity.getApplicationContext()).load(photo.resourceId);
                    break;
                case 2:
                case 3:
                default:
                    request = Glide.with(PaidSetupDialog.this.activity.getApplicationContext()).load(photo.getUrl());
                    break;
                case 4:
                    request = Glide.with(PaidSetupDialog.this.activity.getApplicationContext()).load(photo.index);
                    break;
                // Type 5 clears the cell and returns it without starting any load.
                case 5: {
                    // Clearing cancels any load still aimed at a recycled cell, so an earlier
                    // item's image does not land in it.
                    Glide.with(PaidSetupDialog.this.activity.getApplicationContext()).clear(holder.imageView);
                    return convertView;
                }
            }
            // request is never null here, because every case except 5 assigns it and 5 returns
            // early.
            request.placeholder(R.drawable.progress_animation).priority(Priority.NORMAL).centerInside()
                    .into(holder.imageView);
            return convertView;
        }
    }
}
