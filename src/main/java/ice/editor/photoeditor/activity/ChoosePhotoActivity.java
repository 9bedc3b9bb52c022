/*
 * Lets the user pick an image from the gallery or take a photo, then hands the image's URI string
 * back to the caller under EXTRA_PHOTO_URI and closes. For a photo, the file URI is made before
 * the camera starts and kept in currentImageUrl. That value is saved across recreation so
 * onActivityResult can still return it; a gallery pick takes its URI from the result intent
 * instead.
 */
package ice.editor.photoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;

public class ChoosePhotoActivity extends BaseActivity {

    public static final String EXTRA_PHOTO_URI = "extra-photo-uri";
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_FILE = 2;
    /**
     * Holds the camera's target file or the picked image, and is what gets returned.
     */
    Uri currentImageUrl;

    AdView bannerAdmob = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target after the activity was recreated while the camera ran.
            currentImageUrl = savedInstanceState.getParcelable(EXTRA_PHOTO_URI);
        }
        bannerAdmob = (AdView) findViewById(R.id.adViewChoosenPhoto);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdmob.loadAd(adRequest);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this screen, so the file URI it writes to is kept.
        outState.putParcelable(EXTRA_PHOTO_URI, currentImageUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves this screen open with no result set.
        if (resultCode == RESULT_OK) {
            // For the camera no URI is read from the result; the one made in takePhotoClick is
            // returned.
            if (requestCode == SELECT_FILE) {
                currentImageUrl = data.getData();
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_PHOTO_URI, currentImageUrl.toString());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }


    @OnClick(R.id.bt_choose_image)
    void chooseImageClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_title)), SELECT_FILE);

    }

    @OnClick(R.id.bt_take_photo)
    void takePhotoClick() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        currentImageUrl = Utils.generateImageFileUri();
        // The camera writes the full image into this file rather than returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUrl);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_choose_photo;
    }
}
