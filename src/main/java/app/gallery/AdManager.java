package app.gallery;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * Scroll listener of the picker grid: thumbnail loads pause during a fling and resume after it.
 */
public final class AdManager implements AbsListView.OnScrollListener {

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			Glide.with(view.getContext().getApplicationContext()).pauseRequests();
		} else {
			Glide.with(view.getContext().getApplicationContext()).resumeRequests();
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
