/*
 * Shows one image full size and lets the user set it as the device wallpaper or post it to
 * Facebook. The path arrives as an intent extra built by getLauncherIntent and is read in
 * onCreate. Both actions then use it through the shared imagePath and options fields. Sharing
 * takes two steps: a click starts a login with publish permission, the login result comes back
 * through onActivityResult into the callback manager, and only a successful login leads to the
 * upload.
 */
package ice.editor.photoeditor.activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ice.editor.photoeditor.MyApplication;
import ice.editor.photoeditor.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ImageDetailActivity extends BaseActivity {

    /**
     * getLauncherIntent and onCreate both use this key, and they must agree for the path to
     * arrive.
     */
    private static final String EXTRA_IMAGE_PATH = "extra-image-path";
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    String imagePath;
    DisplayImageOptions options;
    private CallbackManager callbackManager;

    /**
     * Starting the screen through this stores the path under the key that onCreate reads.
     */
    public static Intent getLauncherIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        return intent;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXIF parameters are considered so the image is decoded with its recorded orientation.
        // The same options are reused for the synchronous loads in both actions, so those actions
        // decode the image the same way the screen shows it.
        options = MyApplication.getBasicDisplayOptionsBuilder().considerExifParams(true)
                .build();
        // Without the extra, imagePath stays null and is passed on unchanged to the loader and to
        // both actions.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_IMAGE_PATH)) {
            imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        }
        ImageLoader.getInstance().displayImage(imagePath, ivImage, options);
    }

    @OnClick(R.id.tv_set_wallpaper)
    void onSetWallpaperClick() {
        final WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(getApplicationContext());
        try {
            // loadImageSync decodes on the calling thread, which is the UI thread for a click, and
            // returns only when the bitmap is ready.
            Bitmap bmp = ImageLoader.getInstance().loadImageSync(imagePath, options);
            if (bmp == null) {
                // A null bitmap is turned into an IOException so that decode failures and
                // setBitmap failures end in the same failure toast.
                throw new IOException("Cannot decode " + imagePath);
            }
            myWallpaperManager.setBitmap(bmp);
            Toast.makeText(this, getString(R.string.gallery_set_wallpaper_successful),
                    Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.gallery_set_wallpaper_failure),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_facebook)
    void onShareFacebookClick() {
        // Share to Facebook
        callbackManager = CallbackManager.Factory.create();
        List<String> permissionNeeds = Arrays.asList("publish_actions");
        LoginManager loginManager = LoginManager.getInstance();
        // The login runs outside this activity, and its result comes back through onActivityResult
        // into callbackManager. The callback registered just below is added after the login
        // starts, and it still receives the result because the result arrives later.
        loginManager.logInWithPublishPermissions(this, permissionNeeds);
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only a successful login leads to the upload. Cancel and error leave the screen
                // as it is, with no message.
                sharePhotoToFacebook();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    private void sharePhotoToFacebook() {
        // The bitmap is decoded again, synchronously, with the same options used for display.
        Bitmap image = ImageLoader.getInstance().loadImageSync(imagePath, options);

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .setCaption(getString(R.string.facebook_caption))
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // ShareApi posts the content directly under the logged-in account, with no share dialog.
        // The result toasts are shown on this activity.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(ImageDetailActivity.this, getString(R.string.facebook_share_successful), Toast
                        .LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(ImageDetailActivity.this, getString(R.string.facebook_share_failure), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Once a share has created the Facebook callback manager, every activity result is passed
        // to it so the login started in onShareFacebookClick can complete.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, responseCode, data);
        }
    }
}
