/*
 * Lets the user pick gallery images: either one image returned at once, or several gathered into a
 * preview strip before a Next button. onCreate reads the limit and prompt from the launching
 * intent and chooses the grid's click listener by intent action. It calls loadImages once the
 * image permission is held; the MediaStore query runs on a worker thread, and its cursor is posted
 * back to the main thread inside a MediaTask. Taps add to or remove from selectedImages, while
 * addPreview, the back key and updateNextButton keep the strip, the flipper page and the button
 * label in step.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.hmomeni.progresscircula.ProgressCircula;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.EditorCallbacks;
import app.collage.ui.ToolbarClickListener;
import app.collage2.MediaTask;
import app.collage3.Album;
import app.collage3.ItemHolder;
import app.ui.MenuClickListener;
import androidx.core.app.ActivityCompat;
import popup.PopupMenu;
import popup.PopupMenuItem;
import popup.QuickPopup;
import app.toast.Toaster;

public class MultiPickActivity extends Activity {

	public Button nextButton;

	/**
	 * Static, so the value read from the at.KEY_FIXMAX extra in onCreate is shared by every
	 * instance of the picker.
	 */
	public static boolean fixMax = false;
	public String action, promptText;
	/**
	 * Replaced in onCreate: extras without KEY_NUMBER_PHOTO give 3, and no extras at all give 20,
	 * which the prompt and updateNextButton treat as the case with no count shown.
	 */
	public int maxSelect = 3;
	public TextView progressText;
	public ProgressCircula progressBar;
	public QuickPopup menuPopup = null;
	public GalleryAdapter adapter;
	public ArrayList<Album> folders = new ArrayList<>();
	public ArrayList<ItemHolder> allImages = new ArrayList<>();
	/**
	 * Kept in tap order, the same order in which addPreview appends strip views; onKeyDown relies
	 * on index i here matching child i of previewLayout.
	 */
	public ArrayList<ItemHolder> selectedImages = new ArrayList<>();
	public GridView gridGallery;

	public PopupMenu columnMenu;
	public LinearLayout previewLayout;
	public PreviewFlipperController previewController;
	public FitButton categoryButton;
	public FitButton randomButton;

	public OnItemClickListener singlePickListener;
	public OnItemClickListener multiSelectListener;

	public MultiPickActivity() {
		// Used for at.ACTION_MULTIPLE_PICK: flips the item's selected flag, then either finishes a
		// one-image pick after a short animation or adds or removes a preview while respecting
		// maxSelect.
		multiSelectListener = new OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemHolder imgInfo = null;
				if (adapter.items.size() > 0) {
					try {
						// A negative position is clamped to the first item.
						imgInfo = adapter.items.get((position < 0) ? 0 : position);
						// toggle the selection state of the tapped image
						imgInfo.selected = !imgInfo.selected;
						((GalleryAdapter.ViewHolder) view.getTag()).selectView.setSelected(imgInfo.selected);
					} catch (ArrayIndexOutOfBoundsException e) {
						imgInfo = null;
					}
				}
				// Reached with null when the adapter has no items, so the tap is ignored.
				if (imgInfo == null) return;

				// if multi pick and have only one picture
				if (maxSelect == 1) {
					FrameLayout frm = (FrameLayout) view;
					// The frame has two children until the check image is added, so repeated taps
					// during the delay add no second check; with a width of 300 the check is 100
					// px square, and 100 is also the fallback size.
					if (frm.getChildCount() == 2) {
						int size = 100;
						try {
							size = frm.getWidth() / 3;
						} catch (Exception e) {}
						View checkImage = new ImageView(getBaseContext());
						checkImage.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
						checkImage.setBackgroundResource(R.drawable.success2);
						frm.addView(checkImage);
						Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
						checkImage.startAnimation(animation);
					}
					final ItemHolder f_imgInfo = imgInfo;
					Handler handler = new Handler(Looper.getMainLooper());
					// The 500 ms delay lets the scale_press animation play before SinglePickTask
					// runs.
					handler.postDelayed(new SinglePickTask(MultiPickActivity.this, f_imgInfo), 500);
				} else {
					if (imgInfo.selected) {
						// With maxSelect 3 and three images already chosen, a fourth tap falls to
						// the else branch instead of being added.
						if (selectedImages.size() < maxSelect) {
							selectedImages.add(imgInfo);

							addPreview(position, view, imgInfo);

							// The first selection slides the flipper from page 0 to page 1, using
							// the left-hand animations, so that the preview strip shows.
							if (previewController.getDisplayedIndex() == 0) {
								previewController.flipper.setInAnimation(previewController.slideInLeft);
								previewController.flipper.setOutAnimation(previewController.slideOutLeft);
								previewController.flipper.setDisplayedChild(1);
							}
						} else {
							// The selected flag was already set to true above, so the item is
							// handed back to the adapter with false, and the limit message is
							// shown.
							adapter.changeSelection(position, view, false);
							Toaster.show(0, 6, getBaseContext(), getString(R.string.msg_amount_limit));
						}
					} else {
						// Deselecting uses the view that addPreview stored in imgInfo.view, so the
						// matching strip entry is removed no matter where it sits.
						previewLayout.removeView(imgInfo.view);
						selectedImages.remove(imgInfo);
						imgInfo.selected = false;
						imgInfo.view = null;
						
						// Once the strip is empty, showPage(0) returns to the first page using the
						// right-hand animations.
						if (selectedImages.size() == 0 && previewController.getDisplayedIndex() != 0){
							previewController.showPage(0);
						}
					}
					updateNextButton();
				}
			}
		};

		// Default listener and the one kept for at.ACTION_PICK: returns at once on the first tap.
		singlePickListener = new OnItemClickListener() {

			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemHolder imageInfo = adapter.items.get(position);
				selectedImages.add(imageInfo);
				try {
					ArrayList<String> imgPath = new ArrayList<>();
					String path = "";
					// Collects the subtitle field, used as the file path, of every selected item;
					// in single-pick mode this is normally just the tapped one.
					for (int i = 0, l = selectedImages.size(); i < l; i++) {
						path = selectedImages.get(i).subtitle;
						imgPath.add(path);
					}

					String[] all_path = imgPath.toArray(new String[imgPath.size()]);

					// The caller reads the chosen paths as a String array under the "all_path"
					// extra.
					Intent data = new Intent().putExtra("all_path", all_path);
					setResult(RESULT_OK, data);

					finish();
				} catch (IndexOutOfBoundsException e) {
				}
			}
		};
	}
	
	/**
	 * Recursively detaches background drawables and empties view groups so that the views stop
	 * referencing each other.
	 */
	public static void releaseBitmaps(View view){
		if(view.getBackground()!=null){
			view.getBackground().setCallback(null);
		}
		// AdapterView subclasses are skipped because their removeAllViews throws
		// UnsupportedOperationException.
		if(view instanceof ViewGroup
				&& !(view instanceof AdapterView<?>)){
			for(int i=0;i<((ViewGroup)view).getChildCount();i++){
				releaseBitmaps(((ViewGroup)view).getChildAt(i));
			}
			((ViewGroup)view).removeAllViews();
		}
	}

	/**
	 * Builds one strip entry for a newly selected image and wires its delete button, long press
	 * and click to listeners that receive the grid view and position.
	 */
	public final void addPreview(int position, View view, ItemHolder imgInfo) {
		// Passing false uses previewLayout only for layout params; the view is attached later by
		// addView.
		View itemPreview = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.multichoice_item_preview, previewLayout, false);
		ImageView imgThumb = (ImageView) itemPreview.findViewById(R.id.img);
		Button imageButton = (Button) itemPreview.findViewById(R.id.btnDelete);

		com.bumptech.glide.Glide.with(getApplicationContext())
			.load("file://" + imgInfo.subtitle)
				.placeholder(R.color.grey2).centerCrop().into(imgThumb);

		if (imageButton != null) 
			imageButton.setOnClickListener(new WallpaperClickListener(this, itemPreview, imgInfo, view, position));



		// Stored so that deselecting from the grid can remove exactly this view.
		imgInfo.view = itemPreview;
		previewLayout.addView(itemPreview);
		imgThumb.setOnLongClickListener(new PurchaseResultListener(this, imgInfo, position));
		imgThumb.setOnClickListener(new PreviewClickListener(this, imgInfo, position));

		// Scrolls the strip to its end, where the new preview is.
		previewLayout.post(() -> ((HorizontalScrollView) previewLayout.getParent()).fullScroll(View.FOCUS_RIGHT));
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, which the framework requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setContentView(R.layout.multichoice_activity);

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			maxSelect = extras.getInt("KEY_NUMBER_PHOTO", 3);
			promptText = extras.getString("KEY_NUMBER_STR_PHOTO");
			fixMax = extras.getBoolean("at.KEY_FIXMAX");
		} else {
			maxSelect = 20;
		}

		action = getIntent().getAction();
		if (action == null) {
			finish(); return;
		}
		// API 33 and above needs READ_MEDIA_IMAGES; older versions use the storage permission.
		String perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

		// Below API 23 permissions are granted at install time; a result of 0 equals
		// PERMISSION_GRANTED.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
			|| checkSelfPermission(perm) == 0) {
			// Safe to start before the views are looked up below: the cursor is posted to the main
			// looper, which cannot run it until onCreate returns.
			loadImages();
		} else {
			String[] array = { perm };
			// Request code 79 is the one onRequestPermissionsResult checks before loading.
			ActivityCompat.requestPermissions(this,array,79);
		}
		// Needs the content view set above, because the controller finds its flipper by id.
		previewController = new PreviewFlipperController(this);
		gridGallery = findViewById(R.id.gridGallery);

		previewLayout = findViewById(R.id.llPreview);

		TextView mesera = (TextView) findViewById(R.id.tvwMess);
		// message title if there's any
		String mess = null;
		// An explicit prompt wins; otherwise, for example, maxSelect 3 formats choicephotomes with
		// "3", and 20 leaves the default text.
		if (promptText == null) {
			if (maxSelect != 20) {
				StringBuilder bd = new StringBuilder();
				mess = String.format(getResources().getString(R.string.choicephotomes), bd.append(maxSelect).append("").toString());
				mesera.setText(mess);
			}
		} else {
			mesera.setText(promptText);
		}
		// button menu category
		categoryButton = findViewById(R.id.category_btn);
		categoryButton.setText(getString(R.string.folder_all));
		categoryButton.setOnClickListener(new ToolbarClickListener(11, this));

		randomButton = findViewById(R.id.btnRandom);

		
		// Single pick is the default; the action check below replaces it for multi-pick, and
		// actions other than the two known ones keep it.
		gridGallery.setOnItemClickListener(singlePickListener);
		gridGallery.setOnScrollListener(new AdManager());
		gridGallery.setOnItemLongClickListener(new GalleryLongClickListener(this));

		if (adapter == null) {
			adapter = new GalleryAdapter(getApplicationContext());
		}

		if(allImages != null){
			adapter.addItems(allImages);
		}

		if (action.equalsIgnoreCase("at.ACTION_MULTIPLE_PICK")) {
			previewController.flipper.setVisibility(View.VISIBLE);
			gridGallery.setOnItemClickListener(multiSelectListener);
			adapter.multiplePick = true;
		} else if (action.equalsIgnoreCase("at.ACTION_PICK")) {
			previewController.flipper.setVisibility(View.GONE);

			gridGallery.setOnItemClickListener(singlePickListener);
			adapter.multiplePick = false;
			randomButton.setVisibility(View.GONE);
		}

		nextButton = (Button) findViewById(R.id.btnGalleryOk);
		nextButton.setOnClickListener(new MenuClickListener(11, this));
		updateProgress();

		// if multi pick and have only one picture
		if (maxSelect == 1) {
			// A one-image limit uses the tap-and-finish path, so the strip and the random button
			// are hidden.
			if (previewController.flipper != null) {
				previewController.flipper.setVisibility(View.GONE);
			}
			if (randomButton != null) {
				randomButton.setVisibility(View.GONE);
			}
			StringBuilder bd = new StringBuilder();

			Toaster.show(1, 4, getBaseContext(), String.format(getResources().getString(R.string.choicephotomes), bd.append(maxSelect).append("").toString()));
		}
	}

	// back key removes the last selected image first
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (selectedImages.size() > 0) {
				try {
					// Removes the most recent pick and the preview at the same index; any
					// exception is swallowed so that the back key never crashes here.
					int i = selectedImages.size() - 1;
					allImages.get(allImages.indexOf(selectedImages.get(i))).selected = false;
					previewLayout.removeView(previewLayout.getChildAt(i));
					selectedImages.remove(i);
					adapter.notifyDataSetChanged();
					updateNextButton();
					if (selectedImages.size() == 0 && previewController.getDisplayedIndex() != 0){
						previewController.showPage(0);
					}
				} catch (Exception e) {}
			} else
				finish();
			return true; // eat him up
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Places menuPopup next to the anchor view, flipping it above or below and limiting its
	 * scroller height to the space available.
	 */
	public void showMenu(View view) {
		if(this.menuPopup==null){
			return;
		}
		QuickPopup popup = this.menuPopup;
		if (popup.contentView == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}

		popup.window.setBackgroundDrawable(new BitmapDrawable());
		// -2 is WRAP_CONTENT, which sizes the window to its content.
		popup.window.setWidth(-2);
		popup.window.setHeight(-2);
		popup.window.setTouchable(true);
		popup.window.setFocusable(true);
		popup.window.setOutsideTouchable(true);
		popup.window.setContentView(popup.contentView);

		int[] xy = new int[2];
		view.getLocationOnScreen(xy);
		// Zero-sized rectangle at the anchor's top-left, so top and bottom are the same y value.
		Rect f = new Rect(xy[0], xy[1], xy[0], xy[1]);

		popup.rootView.measure(-2,-2);
		int h = popup.rootView.getMeasuredHeight();
		// Width is measured only once and reused on later calls.
		if(popup.rootWidth==0)popup.rootWidth = popup.rootView.getMeasuredWidth();

		int x = f.left;
		// E.g. left 900, menu 300, anchor 100, screen 1080: 1200 overflows, so x = 900 − 200 =
		// 700, floored at 0.
		if(f.left+popup.rootWidth > popup.screenWidth){
			x = Math.max(f.left - (popup.rootWidth - view.getWidth()), 0);
		} else if(view.getWidth() > popup.rootWidth){
			x = f.left + (view.getWidth() - popup.rootWidth) / 2;
		}

		// show above the anchor when there is more room on top
		boolean d = f.top > popup.screenHeight - f.bottom;
		// E.g. screen height 2000, anchor y 1200: 1200 > 800, so the menu opens upward at 1200 −
		// h.
		int y = d ? f.top - h : f.bottom;
		if (d) {

			// If the menu is taller than the space above, the scroller is shrunk to that space and
			// the window is pinned near the top.
			if (h > f.top) {
				y = f.top - view.getHeight();
				popup.scroller.getLayoutParams().height = y;
				y = 15;
			}
		} else {
			if (h > popup.screenHeight - f.bottom) {
				popup.scroller.getLayoutParams().height = popup.screenHeight - f.bottom;
			}
		}

		int screenWidth = popup.screenWidth;
		// Animation styles 1 to 4 fix the side; 5 chooses it from where the anchor sits.
		switch (popup.animStyle) {
			case 1:
				PopupWindow popupWindow = popup.window;
				int d_Left = d ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left;
				popupWindow.setAnimationStyle(d_Left);
				break;
			case 2: 
				PopupWindow pop4 = popup.window;
				int a_Popup = d ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right;
				pop4.setAnimationStyle(a_Popup);
				break;
			case 3:
				PopupWindow popupWindow1 = popup.window;
				int layout =  d ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
				popupWindow1.setAnimationStyle(layout);
				break;
			case 4:
				popup.window.setAnimationStyle(d ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
				break;
			case 5: 
				// Anchor x in the first quarter gives left, in the middle half gives center, and
				// otherwise right.
				if (f.centerX() <= screenWidth / 4) {
					PopupWindow p2 = popup.window;
					int popup2_ = d ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left;
					p2.setAnimationStyle(popup2_);
				} else if (f.centerX() > screenWidth / 4
						&& f.centerX() < 3 * (screenWidth / 4)) {
						PopupWindow popupWindow2 = popup.window;
						int popup2 = d ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center;
						popupWindow2.setAnimationStyle(popup2);
				} else {
					PopupWindow rightWindow = popup.window;
					int style = d ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right;
					rightWindow.setAnimationStyle(style);
				}
				break;
			default:
				break;
		}
		// Gravity 0 makes x and y absolute screen coordinates.
		popup.window.showAtLocation(view, 0, x, y);
	}

	/**
	 * Builds the column-count menu on first use, with item ids 2 to 5, and reuses it afterwards.
	 */
	public void showMenu2(View view) {

		if (columnMenu == null) {
			columnMenu = new PopupMenu(this, 0);
			PopupMenuItem column2 = new PopupMenuItem(2, R.drawable.ico_column2, getString(R.string.Columns));
			PopupMenuItem column3 = new PopupMenuItem(3, R.drawable.ico_column3, getString(R.string.Columns));
			PopupMenuItem column4 = new PopupMenuItem(4, R.drawable.ico_column4, getString(R.string.Columns));
			PopupMenuItem column5 = new PopupMenuItem(5, R.drawable.ico_column5, getString(R.string.Columns));
			
			columnMenu.addItem(column2);
			columnMenu.addItem(column3);
			columnMenu.addItem(column4);
			columnMenu.addItem(column5);

			columnMenu.listener = new EditorCallbacks(this);
		}
		columnMenu.show(view);
	}
	@Override
	public void onResume(){

		super.onResume();
	}

	@Override
	public final void onPause(){
		super.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String perms[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);

        // An empty result array means the request was cancelled.
        if (grantResults.length == 0)
            return;

        if (requestCode == 79 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

	public void onImageSelected(ItemHolder imgInfo, int position){

	}
	
	public final void applyGridAnimation() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.grid_anim);
		// Each grid cell starts its animation half a cell's duration after the previous column and
		// row.
		GridLayoutAnimationController controller = new GridLayoutAnimationController(anim, 0.5f, 0.5f);
		gridGallery.setLayoutAnimation(controller);
	}

	/**
	 * The media query, run off the main thread; MediaTask reads the picker through activity.
	 */
	public abstract class FolderCallback implements Runnable {
		public final MultiPickActivity activity = MultiPickActivity.this;
	}

	public final void loadImages() {
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION};
        updateProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new FolderCallback() {

            @Override
            public final void run() {
                // Sorted by DATE_MODIFIED descending, so the newest images come first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{projection[0], projection[1], projection[2], projection[3], projection[4], projection[5], projection[6], projection[7], projection[8]}, null, null, projection[5] + " DESC");
                // Here "this" is the FolderCallback, not the activity.
                handler.post(new MediaTask(1, this, cursor));
            }
        });
        // Lets the one queued query finish; each call creates its own executor.
        executor.shutdown();
    }

	/**
	 * Shows the loading indicator at 40 when images are already listed and at 100 when none are.
	 */
	public final void updateProgress(){
		if(progressBar==null){
			progressBar = findViewById(R.id.progressBar);
		}
		if(progressText==null){
			progressText = findViewById(R.id.tvwprogress);
		}
		if(allImages.size()>0){
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(40);
			progressText.setText(R.string.Loading);
		}
		else{
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(100);
			progressText.setText(R.string.Loading);
		}

	}

	/**
	 * Hides the indicator once images exist; otherwise leaves it visible with a no-photos message.
	 */
	public final void hideProgress(){
		if(progressBar==null){
			progressBar = findViewById(R.id.progressBar);
		}
		if(progressText==null){
			progressText = findViewById(R.id.tvwprogress);
		}
		if(allImages.size()>0){
			progressBar.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
		}	
		else{	
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(100);
			progressText.setText("No photos found, The app needs an image to use the collage function");
		}	
	}
	
	
	/**
	 * E.g. 2 of 3 chosen gives "Next" and "[2/3]" on a second line; for 20 the count is left off.
	 */
	public final void updateNextButton() {
		if (maxSelect != 20) {
			nextButton.setText(getString(R.string.Next) + "\n[" + selectedImages.size() + "/" + maxSelect + "]");
		} else {
			nextButton.setText(R.string.Next);
		}
	}

	@Override
	public final void onDestroy() {
		// Releases the views before super.onDestroy, then asks the runtime to collect garbage.
		releaseBitmaps(findViewById(R.id.root));
		System.gc();
		super.onDestroy();
	}

}
