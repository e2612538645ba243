package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.collage3.ItemHolder;

/**
 * The picker grid. Each item's subtitle is its file path; with multiplePick a cell marks its
 * selection through selectView (a selected view). A cell is a FrameLayout of two children, the
 * picture and selectView.
 */
public final class GalleryAdapter extends BaseAdapter {
	public final Context context;
	public final LayoutInflater inflater;
	public ArrayList<ItemHolder> items = new ArrayList<>();
	public boolean multiplePick = false;

	public GalleryAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final class ViewHolder {
		public ImageView imageView;
		public View selectView;
	}

	/**
	 * Shows exactly the given items (a copy of the list is kept).
	 */
	public final void addItems(ArrayList<ItemHolder> list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Marks the item at position; its cell is updated when given, otherwise the grid redraws.
	 */
	public final void changeSelection(int position, View view, boolean selected) {
		items.get(position).selected = selected;
		if (view != null) {
			((ViewHolder) view.getTag()).selectView.setSelected(selected);
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final ItemHolder getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.multichoice_item, parent, false);
			holder = new ViewHolder();
			holder.imageView = convertView.findViewById(R.id.imgQueue);
			holder.selectView = convertView.findViewById(R.id.imgQueueMultiSelected);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ItemHolder item = items.get(position);
		holder.selectView.setVisibility(multiplePick ? View.VISIBLE : View.GONE);
		holder.selectView.setSelected(item.selected);
		Glide.with(context)
				.load("file://" + item.subtitle)
				.placeholder(R.color.grey2)
				.centerCrop()
				.into(holder.imageView);
		return convertView;
	}
}
