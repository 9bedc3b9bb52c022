/*
 * Exercises the photo gallery and detail screens under Robolectric with native graphics, using
 * small image files that savePhoto writes into the app folder. The first test checks that the list
 * leaves out a non-image file and that tapping a row starts the detail screen with a file URI
 * extra. The other two drive the detail screen through setting a wallpaper and sharing. Each share
 * goes through the Facebook login screen, whose result shareThroughLogin hands back to the detail
 * screen.
 */
package ice.editor.photoeditor.activity;

import static ice.editor.photoeditor.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Test
    public void galleryListsTheSavedPhotosAndOpensTheTappedOne() throws Exception {
        String photo = savePhoto("a.jpeg");
        savePhoto("b.png");
        // A non-image file in the same folder; the expected count of 2 below shows the gallery
        // must leave it out.
        new File(Utils.getAppFolderPath(), "notes.txt").createNewFile();
        PhotoGallery gallery = Robolectric.buildActivity(PhotoGallery.class).setup().get();
        assertEquals(2, gallery.rvPhotos.getAdapter().getItemCount());
        // Runs pending main-looper work so the list's rows exist as child views before
        // getChildAt(0) is used.
        shadowOf(Looper.getMainLooper()).idle();
        // The first row is expected to be a.jpeg, since its path is what the started intent must
        // carry.
        gallery.rvPhotos.getChildAt(0).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("file://" + photo, detail.getStringExtra("extra-image-path"));
    }

    @Test
    public void detailShowsThePhotoSetsItAsWallpaperAndSharesIt() throws Exception {
        ImageDetailActivity detail = openDetail("file://" + savePhoto("a.jpeg"));
        // The image loads asynchronously, so the test polls until the ImageView holds a drawable
        // before going on.
        waitUntil(() -> detail.ivImage.getDrawable() != null);
        // A cancelled result with request code 1 and null data must be absorbed without breaking
        // the later steps.
        detail.onActivityResult(1, Activity.RESULT_CANCELED, null);
        detail.findViewById(R.id.tv_set_wallpaper).performClick();
        assertEquals(detail.getString(R.string.gallery_set_wallpaper_successful), ShadowToast.getTextOfLatestToast());

        shareThroughLogin(detail);
        assertEquals(detail.getString(R.string.facebook_share_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAPhotoThatCannotBeLoadedFails() throws Exception {
        // A path with no file behind it, so the photo to share cannot be loaded and the failure
        // toast is expected.
        ImageDetailActivity detail = openDetail("file:///nowhere/missing.jpeg");
        shareThroughLogin(detail);
        assertEquals(detail.getString(R.string.facebook_share_failure), ShadowToast.getTextOfLatestToast());
    }

    private static ImageDetailActivity openDetail(String path) {
        return Robolectric.buildActivity(ImageDetailActivity.class,
                ImageDetailActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), path)).setup().get();
    }

    /**
     * Taps share, lets the login screen answer and hands its result back, as Android would.
     */
    private static void shareThroughLogin(ImageDetailActivity detail) {
        detail.findViewById(R.id.iv_facebook).performClick();
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // Builds the real login activity from the captured intent; it must already be finishing
        // after setup, leaving a result code and intent to read.
        Activity loginScreen = Robolectric.buildActivity(FacebookActivity.class, login).setup().get();
        assertTrue(loginScreen.isFinishing());
        // receiveResult delivers that result to the detail screen's onActivityResult under the
        // request code the login intent was started with.
        shadowOf(detail).receiveResult(login, shadowOf(loginScreen).getResultCode(),
                shadowOf(loginScreen).getResultIntent());
    }

    private static String savePhoto(String name) throws Exception {
        File folder = new File(Utils.getAppFolderPath());
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always writes an 8x8 PNG, whatever the extension, so "a.jpeg" holds PNG data and
            // only its name differs.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
