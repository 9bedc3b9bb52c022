/*
 * Tests three picker screens that hand their choice back as a string extra in the result intent.
 * ChoosePhotoActivity is checked for the gallery pick, the camera and cancelling.
 * NiceGridsActivity is checked for its two-page pager with indicator dots, a background preview
 * and its returned grid and background asset URLs. StickersActivity is checked for its category
 * menu and returned sticker URL. The nested MediaScanner provider answers the MediaStore call made
 * while the camera's file is prepared.
 */
package ice.editor.photoeditor.activity;

import static ice.editor.photoeditor.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Checkable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {

    @Test
    public void choosePhotoReturnsTheGalleryOrCameraPhotoAndNothingOnCancel() {
        ActivityController<ChoosePhotoActivity> controller = Robolectric.buildActivity(ChoosePhotoActivity.class).setup();
        ChoosePhotoActivity activity = controller.get();
        // Registered under the MediaStore authority before the camera button is pressed, so the
        // platform's call reaches MediaScanner.call.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.bt_choose_image).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The gallery button starts a chooser whose EXTRA_INTENT wraps an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A cancelled result with null data must leave the screen open with nothing returned.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.bt_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Android may recreate the screen while the camera app is open.
        activity = controller.recreate().get();
        // The camera answers with null data, so the returned URI cannot come from the result
        // intent. The recreated instance must still know where the camera file is.
        activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        File photo = new File(Uri.parse(shadowOf(activity).getResultIntent()
                .getStringExtra(ChoosePhotoActivity.EXTRA_PHOTO_URI)).getPath());
        // The returned file must sit directly in the app folder, for example "<app
        // folder>/<name>", so its parent equals getAppFolderPath().
        assertEquals(Utils.getAppFolderPath(), photo.getParent());
        // Android creates the camera's file, in the app folder, before the camera starts.
        assertTrue(photo.isFile());

        // A fresh activity, so the gallery path is checked without state from the camera run.
        activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        activity.findViewById(R.id.bt_choose_image).performClick();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // getNextStartedActivity pops the chooser intent, which receiveResult uses to find its
        // request code; the picked URI rides in the data field.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picked));
        // The content URI is passed on unchanged as a string.
        assertEquals(picked.toString(), shadowOf(activity).getResultIntent()
                .getStringExtra(ChoosePhotoActivity.EXTRA_PHOTO_URI));
    }

    @Test
    public void gridPickerPagesGridsPreviewsBackgroundsAndReturnsBoth() throws Exception {
        ActivityController<NiceGridsActivity> controller = Robolectric.buildActivity(NiceGridsActivity.class).setup();
        NiceGridsActivity activity = controller.get();
        // Two pages of grids, with the first indicator dot checked at start.
        assertEquals(2, activity.vpNiceGrids.getAdapter().getCount());
        assertTrue(((Checkable) activity.piNiceGrids.getChildAt(0)).isChecked());
        // A full pause, stop, restart and resume cycle before paging, so the pager and indicator
        // must still respond after it.
        controller.pause().stop().restart().start().resume();
        activity.vpNiceGrids.setCurrentItem(1);
        assertTrue(((Checkable) activity.piNiceGrids.getChildAt(1)).isChecked());
        assertFalse(((Checkable) activity.piNiceGrids.getChildAt(0)).isChecked());

        assertEquals(2, activity.rvGrids.getAdapter().getItemCount());
        // Tapping index 1 must choose grid_2 and bg_2, so the file names count from 1 while
        // positions count from 0.
        activity.rvGrids.getChildAt(1).performClick();
        // bg_2 is the light green one.
        waitUntil(() -> activity.ivBackground.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.ivBackground.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFC8E6C9);
        activity.findViewById(R.id.bt_use_grid).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("assets://NiceGrids/grids/grid_2.png", result.getStringExtra(NiceGridsActivity.EXTRA_GRID_URL));
        assertEquals("assets://NiceGrids/background/bg_2.png",
                result.getStringExtra(NiceGridsActivity.EXTRA_BACKGROUND_URL));
    }

    @Test
    public void stickerPickerShowsTheHighlightedCategoryAndReturnsTheTappedSticker() {
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().get();
        // Before any menu tap, the first sticker of the emotions category is shown.
        assertEquals("assets://Stickers/emotions/sticker_1.png", activity.adapter.getItem(0));
        activity.findViewById(R.id.mi_christmas).performClick();
        assertEquals(activity.findViewById(R.id.mi_christmas), activity.currentMenu);
        // The previously highlighted category's background is reset to colour 0, fully
        // transparent.
        assertEquals(0, ((ColorDrawable) activity.findViewById(R.id.mi_emotions).findViewById(R.id.ll_root)
                .getBackground()).getColor());
        // Lets the grid lay out the Christmas stickers before a child view is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 maps to sticker_2 of the highlighted category, and tapping it finishes the
        // screen.
        activity.gvStickers.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("assets://Stickers/christmas/sticker_2.png",
                shadowOf(activity).getResultIntent().getStringExtra(StickersActivity.EXTRA_STICKER_URL));
    }

    /**
     * MediaStore, which Android asks to scan the camera's file before the camera starts.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return scanned;
        }

        /**
         * Returning true marks the provider as loaded; the remaining methods do nothing and return
         * null or 0.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
