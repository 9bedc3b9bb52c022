/*
 * Lets the user choose a grid overlay from a paged view and a background from a horizontal strip,
 * then returns both choices to the caller. onCreate lists the grid PNGs and background files from
 * assets, fills the pager and the strip, and starts with the first of each selected. Page changes
 * update currentGrid and the indicator, and taps on a strip image update currentBackground and the
 * large preview. The use-grid button puts both current values into a result intent under the EXTRA
 * keys and finishes.
 */
package ice.editor.photoeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ice.editor.photoeditor.MyApplication;
import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;
import ice.editor.photoeditor.adapter.NiceGridsAdapter;
import ice.editor.photoeditor.uiview.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class NiceGridsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * These are the keys under which onUseGridClick returns the chosen grid and background
     * strings.
     */
    public static final String EXTRA_GRID_URL = "grid-url-extra";
    public static final String EXTRA_BACKGROUND_URL = "background-url-extra";

    @InjectView(R.id.vp_nice_grids)
    ViewPager vpNiceGrids;
    @InjectView(R.id.pi_nice_grids)
    PagerIndicator piNiceGrids;
    @InjectView(R.id.rv_grids)
    RecyclerView rvGrids;
    @InjectView(R.id.iv_background)
    ImageView ivBackground;

    NiceGridsAdapter gridsAdapter;

    String currentGrid;
    String currentBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> listGridFile = Utils.getListFileFromAsset(
                "NiceGrids/grids", ".png");
        gridsAdapter = new NiceGridsAdapter(this, listGridFile);
        vpNiceGrids.setAdapter(gridsAdapter);
        vpNiceGrids.addOnPageChangeListener(this);
        // The indicator is sized to the number of grids and set to page 0, matching the pager's
        // starting item.
        piNiceGrids.setSize(gridsAdapter.getCount());
        piNiceGrids.checkAt(0);
        vpNiceGrids.setCurrentItem(0);
        // onPageSelected is not called for the starting page, so the first grid is set here
        // directly.
        currentGrid = gridsAdapter.getItem(0);

        PhotosAdapter backgroundAdapter = new PhotosAdapter(this,
                Utils.getListFileFromAsset("NiceGrids/background"),
                MyApplication.getBasicDisplayOptionsBuilder().considerExifParams(true).build());
        rvGrids.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGrids.setAdapter(backgroundAdapter);
        rvGrids.addItemDecoration(new HorizontalSpaceItemDecoration(getResources().getDimensionPixelSize(R
                .dimen.small_spacing)));
        // The activity itself is the item listener: each bound image carries its file string as a
        // tag, and onClick reads it back.
        backgroundAdapter.setOnItemClickListener(this);
        // getItem reads the list directly, so with no background files, listFiles.get(0) throws
        // IndexOutOfBoundsException.
        currentBackground = backgroundAdapter.getItem(0);
        ImageLoader.getInstance().displayImage(currentBackground, ivBackground, MyApplication
                .getBasicDisplayOptionsBuilder().build());

    }

    @Override
    public void onClick(View v) {
        // Strip images are ImageViews whose tag was set in onBindViewHolder; tapping the third
        // image, for example, makes the third listed background current.
        if (v instanceof ImageView) {
            currentBackground = v.getTag().toString();
            ImageLoader.getInstance().displayImage(currentBackground, ivBackground, MyApplication
                    .getBasicDisplayOptionsBuilder().build());
        }
    }

    @OnClick(R.id.bt_use_grid)
    public void onUseGridClick() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_GRID_URL, currentGrid);
        resultIntent.putExtra(EXTRA_BACKGROUND_URL, currentBackground);
        // If the user never changes page or taps a background, the result holds the first grid and
        // first background set in onCreate.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the page listener that was added in onCreate.
        vpNiceGrids.removeOnPageChangeListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_nice_grids;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps both the indicator dot and the grid to be returned in step with the visible page.
        piNiceGrids.checkAt(position);
        currentGrid = gridsAdapter.getItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public HorizontalSpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets spacing on both sides, so neighbours sit 2 × spacing apart; an 8 px
            // dimension gives a 16 px gap.
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    public static class PhotosAdapter extends RecyclerView.Adapter {

        private List<String> listFiles;
        private Context context;
        private DisplayImageOptions options;
        private View.OnClickListener onItemClickListener;

        public PhotosAdapter(Context context, List<String> files, DisplayImageOptions options) {
            this.context = context;
            this.options = options;
            if (listFiles == null) {
                listFiles = new ArrayList<>();
            }
            // The caller's list is stored directly and sets the strip's item count and order.
            listFiles = files;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout
                    .item_nicegrids_background, viewGroup, false);
            return new PhotoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImageView ivPhoto = (ImageView) viewHolder.itemView;
            String file = getItem(position);
            // The tag is how NiceGridsActivity.onClick learns which file was tapped.
            ivPhoto.setTag(file);
            ImageLoader.getInstance().displayImage(file, ivPhoto, options);
            // Every bound view gets the same listener, the one set through setOnItemClickListener.
            ivPhoto.setOnClickListener(getOnItemClickListener());
        }

        @Override
        public int getItemCount() {
            return listFiles.size();
        }

        public View.OnClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public String getItem(int position) {
            return listFiles.get(position);
        }
    }

    /**
     * The holder keeps only the root view. onBindViewHolder casts itemView to ImageView, so the
     * item layout's root must be an ImageView.
     */
    private static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
