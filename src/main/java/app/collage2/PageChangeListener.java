/*
 * Forwards each ViewPager2 page selection to GalleryActivity2.onPageChanged with the newly
 * selected position.
 */
package app.collage2;

import androidx.viewpager2.widget.ViewPager2;

import com.main.GalleryActivity2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final GalleryActivity2 activity;

    public PageChangeListener(GalleryActivity2 activity) {
        this.activity = activity;
    }

    /**
     * ViewPager2 calls this when a new page becomes selected, not on every scroll step.
     */
    @Override
    public void onPageSelected(int position) {
        GalleryActivity2 act = this.activity;
        act.onPageChanged(position);
    }
}
