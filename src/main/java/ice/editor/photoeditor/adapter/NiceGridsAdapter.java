/*
 * Feeds a view pager with grid images. Each page is a new ImageView that is added to the container
 * and filled by the image loader from that position's path, and it is removed again when the pager
 * drops the page.
 */
package ice.editor.photoeditor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One page per grid image, each an ImageView showing the grid's path.
 */
public class NiceGridsAdapter extends PagerAdapter {

    private Context context;
    private List<String> listGrids;

    public NiceGridsAdapter(Context context, List<String> grids) {
        this.context = context;
        // The list is kept by reference, not copied.
        this.listGrids = grids;
    }

    @Override
    public int getCount() {
        return listGrids.size();
    }

    public String getItem(int position) {
        return listGrids.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView ivGrid = new ImageView(context);
        container.addView(ivGrid);
        // The image loader fills the view on its own threads, so a page can be shown before its
        // image is ready.
        ImageLoader.getInstance().displayImage(getItem(position), ivGrid);
        return ivGrid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so the pager matches them by identity.
        return view == object;
    }
}
