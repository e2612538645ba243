/*
 * Shows a bottom sheet with details of one image file: the type taken from its extension, the
 * name, the folder, the formatted size, the pixel dimensions, the EXIF capture time and the
 * last-modified time. Rows are hidden or relabelled according to what EXIF yields. The window is
 * full width, anchored to the bottom and dimmed. The close button is handled by MenuClickListener
 * kind 2 and the path row by OptionClickListener kind 1.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import androidx.exifinterface.media.ExifInterface;
import app.ui.MenuClickListener;
import app.collage.FileUtils;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PhotoDetailDialog extends Dialog {
    public final File file;
    
    public Activity activity;
    public final static int NO_OP_FLAG = 0;

    public PhotoDetailDialog(Activity activity, File file) {
        super(activity, R.style.DialogTheme);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(R.layout.dialog_detail);
        
        TextView nameView = this.findViewById(R.id.textView2);
        TextView pathView = this.findViewById(R.id.tvwv2);
        TextView dateModifiedView = this.findViewById(R.id.tvwv4);
        TextView typeView = this.findViewById(R.id.tvwv1);
        TextView sizeView = this.findViewById(R.id.tvwv3);
        TextView dateTakenView = this.findViewById(R.id.tvwtaken);
        TextView dimensionView = this.findViewById(R.id.tvwsize);
        File file = this.file;
        // With a null file, every field keeps its layout text, but the buttons and the window are
        // still set up.
        if (file != null) {
            String filename = file.getName();
            String[] parts = filename.split("\\.");

            // The type is the text after the last dot, so "IMG_1.jpeg" gives "JPEG". A name
            // without a dot gives the whole name, so "photo" gives "PHOTO".
            String ext = parts[parts.length - 1].toUpperCase();
            typeView.setText(ext);
            nameView.setText(file.getName());
            pathView.setText(file.getParent() + "/");
            long size = file.length();
            String formattedSize = FileUtils.formatFileSize(size);

            sizeView.setText(formattedSize);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels, so a
            // large photo reads as, say, "4000 x 3000 pixels".
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            String dimension = options.outWidth
                    + " x "
                    + options.outHeight
                    + " pixels";

            dimensionView.setText(dimension);
            try {
                ExifInterface exif = new ExifInterface(file.getPath());
                // EXIF DateTime is stored as "yyyy:MM:dd HH:mm:ss" and is reformatted day-first
                // with a 12-hour clock, so a time of 14:05:09 shows as 02:05:09 PM.
                String s = exif.getAttribute("DateTime");

                // A missing or empty tag hides the whole taken-date row through its parent layout.
                // A read or parse failure, caught below, does the same.
                if (s == null || s.equals("")) {
                    LinearLayout layout = (LinearLayout) dateTakenView.getParent();
                    layout.setVisibility(View.GONE);
                } else {
                    SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", java.util.Locale.US);
                    // Output uses Locale.US so that the AM/PM marker is always in English.
                    java.util.Date d = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(s);
                    String dateTimeOriginal = formater.format(d);

                    dateTakenView.setText(dateTimeOriginal);
                }

            } catch (Exception e) {
                e.printStackTrace();
                LinearLayout layout = (LinearLayout) dateTakenView.getParent();
                layout.setVisibility(View.GONE);
            }

            SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);
            // java.sql.Date extends java.util.Date, so the formatter prints both the date and the
            // time of the modification millis.
            Date d = new java.sql.Date(file.lastModified());

            String lastModified = formater.format(d);
            dateModifiedView.setText(lastModified);

            // When there is no capture time, the modified row is relabelled as the created date.
            LinearLayout takenLayout = (LinearLayout) dateTakenView.getParent();
            if (takenLayout.getVisibility() == View.GONE) {
                TextView caption = this.findViewById(R.id.tvwt4);
                caption.setText(R.string.Datecreated);
            }

            // Hide the modified date when it matches the taken date
            boolean equals = dateTakenView.getText().equals(dateModifiedView.getText());

            if (equals) {
                LinearLayout modifiedLayout = (LinearLayout) dateModifiedView.getParent();
                modifiedLayout.setVisibility(View.GONE);
            }
        }

        FitButton closeButton = this.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new MenuClickListener(2, this));

        // A tap on the folder path is handed to OptionClickListener kind 1.
        pathView.setOnClickListener(new OptionClickListener(1, this));

        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            // The screen behind is dimmed to 70%, and the sheet sits at the bottom edge.
            params.dimAmount = 0.7F;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

        }
        this.setCanceledOnTouchOutside(true);

    }
}
