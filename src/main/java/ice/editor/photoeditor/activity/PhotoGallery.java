/*
 * Lists the image files in the app folder when onCreate runs and shows them three per row, using
 * the grid picker's photo adapter with display options that honour EXIF orientation. Taps on
 * thumbnails come back to this activity, which opens the detail screen for that file.
 */
package ice.editor.photoeditor.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import ice.editor.photoeditor.MyApplication;
import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;

/**
 * The photos saved in the app folder, in a grid; a tap opens the photo's detail screen.
 */
public class PhotoGallery extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.rv_photos)
    RecyclerView rvPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder is read once here, so a photo saved later shows only after the gallery is
        // created again.
        NiceGridsActivity.PhotosAdapter photosAdapter = new NiceGridsActivity.PhotosAdapter(this,
                Utils.getListFileFromSDCard(Utils.getAppFolderPath(), Utils.IMAGE_FILTER),
                MyApplication.getBasicDisplayOptionsBuilder().considerExifParams(true).build());
        // The activity itself is the click listener passed to the adapter.
        photosAdapter.setOnItemClickListener(this);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each thumbnail carries its file path as its tag.
        startActivity(ImageDetailActivity.getLauncherIntent(this, v.getTag().toString()));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_photo_gallery;
    }
}
