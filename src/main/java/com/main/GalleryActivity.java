/*
 * Lists the photos saved in the app's pictures folder in a grid, after checking the storage
 * permission on each resume. loadPhotos clears the name list and hands the reload to a
 * BackgroundLoadTask on a single worker thread with a main-thread handler. A toggle enters
 * selection mode, in which rows show checkboxes backed by selectedNames; a result for request 502
 * ends that mode and plays a shrinking animation that finally hides the delete button. Back leaves
 * selection mode before it closes the screen, and the folder name can be changed through a dialog.
 */
package com.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.makeramen.roundedimageview.RoundedImageView;

import app.scheduling.MultiCallback;
import androidx.core.app.ActivityCompat;
import app.collage2.LongClickSelectListener;
import app.collage2.OpenGalleryClickListener;
import app.collage2.SelectionCheckListener;
import prefs.PreferenceHelper;
import app.settings.StoragePaths;
import app.collage.ui.BackgroundLoadTask;
import app.collage.ui.ChangeFolderDialog;
import app.collage.ui.CheckedChangeDispatcher;
import app.collage.ui.MultiActionClickListener2;
import app.collage.FileUtils;
import app.collage.WindowUtils;
import views.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryActivity extends Activity implements Animation.AnimationListener
{
	// Fields for gridview
	public ArrayList<String> fileNames = new ArrayList<>();
	public GridView gridView;
	public SavedPhotoAdapter adapter;
	
	// Fields for empty placeholder
	public ImageView placeholderView;
	
	// Fields for selecting and deleting
	public boolean selectionMode = false;
	public ToggleButton removeToggle;
	public FitButton deleteButton;
	public Animation hideAnimation;
	public static final int UNSET_CODE = Activity.RESULT_CANCELED;
	/**
	 * Guards against overlapping loads: while true, loadPhotos returns without clearing the list
	 * or starting another thread.
	 */
	public boolean loading = false;
	
	/**
	 * Created on first use by onChangeNameClick and reused for later renames.
	 */
	public ChangeFolderDialog renameDialog;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.applyFullscreen(this);
		WindowUtils.applyStatusBarColor(this, "#4a2a13");
		
		setContentView(R.layout.activity_savedphoto);
		WindowUtils.applyCutoutMode(this);
		// The hide animation reports to this activity, whose listener methods lock the delete
		// button while it plays.
		hideAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_hide);
		hideAnimation.setAnimationListener(this);
		
		String pathString = StoragePaths.getStorePicturesPath(this.getBaseContext());
		Button tvwPath = (Button)findViewById(R.id.tvwPath);
		tvwPath.setText(pathString);
		removeToggle = (ToggleButton) findViewById(R.id.tbRemove);
		deleteButton = (FitButton) findViewById(R.id.btn_del);
		removeToggle.setOnCheckedChangeListener(new CheckedChangeDispatcher(1, this));
		deleteButton.setOnClickListener(new MultiActionClickListener2(7, this));
		gridView = (GridView) findViewById(R.id.lvItem_ItemActivity);
		placeholderView = (ImageView) findViewById(R.id.imageView1);

	}
	public void onBackClick(View v)
	{
		this.finish();
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
	/**
	 * After a new folder name is stored: makes sure the folder exists and lists it.
	 */
	public final void applyFolderName() {
		// Directories are created before the reload so that the listing runs against a folder that
		// exists.
		FileUtils.createAppDirectories(this);
		loadPhotos();
	}
	public void onChangeNameClick(View v) {
		if(renameDialog == null) {
			renameDialog = new ChangeFolderDialog(this, new MultiCallback(this));			
		}
		renameDialog.message = StoragePaths.getPicturesFolderPath(getBaseContext());
		SharedPreferences preferences = PreferenceHelper.getPreferences(getBaseContext());
		preferences.edit();
		// Prefills the dialog with the stored folder name, falling back to "HD Photo" when none is
		// saved.
		renameDialog.folderName = preferences.getString("KEY_FOLDERNAME", "HD Photo");
		renameDialog.show();
	}
	@Override
	public final void onPause() {
		super.onPause();
	}
	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every resume, the first one included, so the list is rebuilt each time the
		// screen comes back to the front.
		checkPermissionAndLoad();
	}
	
	public final void checkPermissionAndLoad() {
		// On API 23 and above, check the storage permission of the running version
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// API 33 and later ask for READ_MEDIA_IMAGES, API 23 to 32 for WRITE_EXTERNAL_STORAGE;
			// below 23 the check is skipped and photos load directly.
			String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
			int hasPermission = this.checkSelfPermission(permission);
			if(hasPermission != PackageManager.PERMISSION_GRANTED) {
				// Request code 2 is the one onRequestPermissionsResult matches; loading then waits
				// for the user's answer.
				ActivityCompat.requestPermissions(this, new String[] {permission}, 2);
				return;
			}			
		}
		loadPhotos();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// If request is cancelled, the result arrays are empty
		if(grantResults.length == 0) {
			return;
		}
			
		// Check if permission is granted or not
		if(requestCode == 2) {
			// Only a grant loads photos; a denial leaves the grid untouched.
			if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				loadPhotos();
			} 
		}
	}
	
	public final void loadPhotos() {
		if(loading) {
			return;
		}
		loading = true;
		// Because the list is emptied before the background task refills it, the grid can briefly
		// ask for positions past its end, which getView catches.
		if(fileNames != null) {
			fileNames.clear();
		}
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new BackgroundLoadTask(2, this, handler));
		// Each call makes its own executor, and shutdown lets its one queued task finish before
		// the worker thread ends.
		executor.shutdown();
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// In selection mode, back drops all picks and rebinds the rows without checkboxes;
			// only a second press closes the screen.
			if(selectionMode) {
				removeToggle.setChecked(false);
				selectedNames.clear();
				selectionMode = false;
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				finish();
			}
			// Consumes every back press, so the default handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Names picked in selection mode; getView ticks the rows whose name is in this list.
	 */
	public final ArrayList<String> selectedNames = new ArrayList<>();
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// A cancelled result changes nothing.
		case UNSET_CODE: {
			// NOP
			break;
		}		
		case Activity.RESULT_OK: {
			switch (requestCode) {
			// When request 502 succeeds, the delete callback runs and the screen returns to normal
			// viewing.
			case 502: {
				new GalleryDeleteCallback(this).onNeutral();
				deleteButton.setText(getString(R.string.Delete));
				// onAnimationEnd hides the button once this animation finishes; it is not hidden
				// here.
				deleteButton.startAnimation(hideAnimation);
				removeToggle.setChecked(false);
				selectionMode = false;
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				}
				if(fileNames == null) return;
				// The placeholder shows only when no file names remain.
				ViewUtils.setVisibility(placeholderView, (fileNames.size() > 0) ? View.GONE : View.VISIBLE);
				break;
			}
			}
		}
		}
	}
	@Override
	public final void onAnimationStart(Animation animation) {	
		// Taps are blocked while the button shrinks and restored once it is gone.
		deleteButton.setClickable(false);
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
		deleteButton.setClickable(true);
		ViewUtils.setVisibility(deleteButton, View.GONE);	
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
		// NOP
	}
    public final class SavedPhotoAdapter extends BaseAdapter 
    {
    	public final LayoutInflater inflater;
    	public final GalleryActivity owner;
    	
    	
		public SavedPhotoAdapter(GalleryActivity context) {
			super();
			this.owner = context;
			this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		}

		@Override
		public final int getCount() {
			return fileNames.size();
		}

		@Override
		public final Object getItem(int arg0) {
			return null;
		}

		@Override
		public final long getItemId(int arg0) {
			return arg0;
		}
		public final class PhotoHolder {
			public RoundedImageView photoView;
			public CheckBox checkBox;
			public TextView dateText;
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) 
		{
			View rowView;
			PhotoHolder holder;
			String fileName = null;
			if (convertView == null) {
				rowView = inflater.inflate(R.layout.item_savedphoto, parent, false);
				holder = new PhotoHolder();
				holder.photoView = (RoundedImageView)rowView.findViewById(R.id.imageView1);
				holder.checkBox = (CheckBox)rowView.findViewById(R.id.ckb);
				holder.dateText = (TextView)rowView.findViewById(R.id.textView);
				rowView.setTag(holder);
			} else {
				rowView = convertView;
				holder = (PhotoHolder) rowView.getTag();
			}		
			// Get item
			try {
				// An index past the end of the list, which can happen while loadPhotos has emptied
				// it, returns the row with whatever it showed before.
				fileName = fileNames.get(position);
			} catch (IndexOutOfBoundsException ex) {
				ex.printStackTrace();
				return rowView;
			}
			// The full path is the folder path plus the file name, and it serves both the image
			// load and the date.
			final String path = StoragePaths.getPicturesFolderPath(getBaseContext()) + fileName;
			Glide.with(getApplicationContext())
			.load("file://" + path)
			.placeholder(R.color.grey)
			.centerCrop()
			.into(holder.photoView);
			File file = new File(path);
			Date lastModDate = new Date(file.lastModified());
			// Day name and day/month in English: a file last modified on Tuesday, 5 March reads
			// "Tuesday, 05/03".
			SimpleDateFormat format = new SimpleDateFormat("EEEE, dd/MM", Locale.US);
			String dateString = format.format(lastModDate);
			holder.dateText.setText(dateString);
			ViewUtils.setVisibility(holder.dateText, View.VISIBLE);
	

			// Add event listeners
			holder.checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this, fileName));
			// Listeners are replaced on every bind because a recycled row would otherwise still
			// act on the file it showed before.
			holder.photoView.setOnClickListener(new OpenGalleryClickListener(this, position));
			holder.photoView.setOnLongClickListener(new LongClickSelectListener(this, fileName));
			
			// Update selection view
			if(selectionMode) {
				// Checkboxes appear only in selection mode, each ticked when its name is in
				// selectedNames.
				ViewUtils.setVisibility(holder.checkBox, View.VISIBLE);
				holder.checkBox.setChecked(selectedNames.contains(fileName));

			} else {
				ViewUtils.setVisibility(holder.checkBox, View.GONE);
			}
			return rowView;
		}
    }
	
	
	/**
	 * Orders file names by the last modified times of their files, newest first.
	 */
	public final class FileDateComparator implements Comparator {
		@Override
		public final int compare(Object objFirst, Object objSecond) {
			
			
			String fileNameFirst = (String)objFirst;
			String fileNameSecond = (String)objSecond;
			String resFirstString = StoragePaths.getPicturesFolderPath(getBaseContext()) + "/" + fileNameFirst;
			String resSecondString = StoragePaths.getPicturesFolderPath(getBaseContext()) + "/" + fileNameSecond;
			
			// Compare by last modification date, newest first
			try {
				File fileFirst = new File(resFirstString);
				Date lastModDateFirst = new Date(fileFirst.lastModified());
				File fileSecond = new File(resSecondString);
				Date lastModDateSecond = new Date(fileSecond.lastModified());
				
				// Comparing second against first puts the newest first: with A at 1000 ms and B at
				// 2000 ms the result is positive, so B comes before A; a missing file has time 0
				// and sorts last.
				return lastModDateSecond.compareTo(lastModDateFirst);
			} catch (Exception ex) { }
			// Any error makes the two names compare as equal.
			return 0;
			

		}

	}
}
