/*
 * Shows a grid of promoted apps that are not yet installed, taken from the static ads cache in
 * AdsLoader. When the cache is already filled, onCreate builds the grid at once through loadApps
 * and hides the progress circle; otherwise it starts an asynchronous load with an
 * ItemActionHandler and leaves the circle showing. The nested adapter binds each ad's icon, name
 * and hot or plain styling, and onResume rebinds all rows.
 */
package com.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.hmomeni.progresscircula.ProgressCircula;

import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import app.config.AppLauncher;
import app.collage2.DownloadItemClickListener;
import app.collage.ui.ItemActionHandler;
import app.collage.WindowUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AppActivity extends Activity
{
	/**
	 * Uninstalled ads in priority order, read directly by the adapter; it stays null, or keeps its
	 * last value, when the cache is empty.
	 */
	public ArrayList<AdItem> apps;
	public AppAdapter adapter;
	
	// Fields for progress indicator
	public ProgressCircula progressBar;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.applyFullscreen(this);
		WindowUtils.applyStatusBarColor(this, "#3060b3");
		setContentView(R.layout.activity_app);
		
		progressBar = (ProgressCircula) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		
		// The cache is static, so a later visit reuses ads fetched earlier and skips both the
		// async load and the spinner.
		if(AdsLoader.cachedAds == null) {
			AdsLoader.loadAdsAsync(this, new ItemActionHandler(this));
		} else {
			loadApps();
			progressBar.setVisibility(View.GONE);
		}
		
	}
	public static final int DEFAULT_CODE = 0;
	public void onBackClick(View v)
	{
		this.finish();
	}
	@Override
	public final void onPause() {
		super.onPause();

	}
	@Override
	public final void onResume() 
	{
		// Each bind calls isAppInstalled, so rebinding on return picks up apps installed in the
		// meantime and drops their hot styling.
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	
	public final void loadApps() {
		if(AdsLoader.cachedAds != null) {
			apps = AdsLoader.cachedAds.getUninstalledAds(getBaseContext());
		}
		GridView gridView = (GridView) findViewById(R.id.lvItem);
		// With no ads, the grid gets neither an adapter nor a click listener.
		if(apps == null || apps.size() == 0) {
			return;
		}
		// Sort apps
		Collections.sort(apps, new AdsList.PriorityComparator());
		// The adapter is created only after sorting, so its positions follow the priority order.
		gridView.setAdapter(adapter = new AppAdapter(this));
		gridView.setOnItemClickListener(new DownloadItemClickListener(this));
	}

	public final class AppAdapter extends BaseAdapter {
		public final LayoutInflater inflater; 
		
		
		public AppAdapter(Context context) {
			super();
			this.inflater = LayoutInflater.from(context);
		}
		@Override
		public final int getCount() {
			if(apps == null || apps.size() == 0) return 0;
			return apps.size();
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}
		/**
		 * Holder of the row being bound; all rows share this one field, and each getView call
		 * replaces it.
		 */
		public ViewHolder holder;

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows carry their holder in the view tag, so the id lookups run only once
			// per inflated row.
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.item_appstore, parent, false);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.img);
				holder.badge = (ImageView) convertView.findViewById(R.id.imageView1);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.hotMarker = convertView.findViewById(R.id.view1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			AdItem item = (AdItem) apps.get(position);
			Glide.with(getApplicationContext()).load(item.iconUrl)
	        .priority(Priority.LOW)
			.placeholder(R.drawable.loading_rectange)
			.transition(DrawableTransitionOptions.withCrossFade())
			.into(holder.icon);
			holder.nameText.setText(item.name);
			boolean installed = AppLauncher.isAppInstalled(AppActivity.this, item.packageName);
			// Hot only when priority is 2 or more and the app is absent: an uninstalled app with
			// priority 3 gets the marker, the blue name and the hot badge, while priority 1 or any
			// installed app gets the plain label.
			if(item.priority >= 2 && !installed) { 
				// Hot item
				holder.hotMarker.setVisibility(View.VISIBLE);
				holder.nameText.setTextColor(Color.parseColor("#3060b3"));
				holder.badge.setBackgroundResource(R.drawable.ico_hot);
			} else {
				holder.hotMarker.setVisibility(View.INVISIBLE);
				holder.nameText.setTextColor(getResources().getColor(R.color.black2));
				holder.badge.setBackgroundResource(R.drawable.ico_adslabel2);
			}
			return convertView;
		}
		public final class ViewHolder {
			// Views of a grid item
			public ImageView icon;
			public ImageView badge;
			public TextView nameText;
			public View hotMarker;
		}
	}
}
