/*
 * Drives the frame editor end to end under Robolectric. The first test goes from the main screen
 * through a grid, a cell photo, a sticker and a text, saves, and then checks the JPEG and the
 * gallery. The second checks back on an untouched editor and both answers to the save question.
 * Robolectric only records the screens an activity launches, so startForResult builds each
 * requested screen from its recorded intent, and returnResult hands that screen's result back and
 * idles the main looper.
 */
package ice.editor.photoeditor.activity;

import static ice.editor.photoeditor.AppTestSupport.giveSignature;
import static ice.editor.photoeditor.AppTestSupport.touch;
import static ice.editor.photoeditor.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;
import ice.editor.photoeditor.uiview.ZoomableImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatePhotoFrameTest {

    @Test
    public void buildsAFrameFromGridPhotoStickerAndTextAndSavesIt() throws Exception {
        // MainActivity reads the package signature, so it is set before any activity starts.
        giveSignature();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_create_frame).performClick();
        CreatePhotoFrame editor = Robolectric.buildActivity(CreatePhotoFrame.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        FrameLayout frame = editor.flFrame;

        // The grid picker opens at start; its second page is grid_2, whose design has three cells.
        NiceGridsActivity grids = startForResult(editor, NiceGridsActivity.class);
        grids.vpNiceGrids.setCurrentItem(1);
        grids.findViewById(R.id.bt_use_grid).performClick();
        returnResult(editor, grids);
        // Four children: the three cells above the one child the frame already had.
        assertEquals(4, frame.getChildCount());
        // Child 2 is the second cell, since the first one sits at index 1.
        ZoomableImageView cell = (ZoomableImageView) frame.getChildAt(2);
        // The expected bounds scale the design's 720 by 950 units to the frame's real size and
        // round them; for example, on a 1440-wide frame, x 60 becomes 120.
        float w = frame.getWidth() / 720f;
        float h = frame.getHeight() / 950f;
        assertEquals(Math.round(w * 60), cell.getLeft());
        assertEquals(Math.round(h * 500), cell.getTop());
        assertEquals(Math.round(w * 280), cell.getWidth());
        assertEquals(Math.round(h * 390), cell.getHeight());
        // The design's -5 degrees arrives as the view's rotation.
        assertEquals(-5f, cell.getRotation(), 0f);
        assertEquals(5f, cell.getStrokeLeft(), 0f);

        // A tap on a cell picks its photo.
        cell.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20));
        cell.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 21, 21));
        ChoosePhotoActivity chooser = startForResult(editor, ChoosePhotoActivity.class);
        chooser.findViewById(R.id.bt_choose_image).performClick();
        // The chooser's own pick intent is answered with a file URI, as a system picker would
        // answer it.
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        returnResult(editor, chooser);
        // The image loader decodes on its own threads, so the test waits for the drawable to
        // appear.
        waitUntil(() -> cell.getDrawable() != null);

        editor.findViewById(R.id.mi_sticker).performClick();
        StickersActivity stickers = startForResult(editor, StickersActivity.class);
        ((GridView) stickers.findViewById(R.id.gv_stickers)).getChildAt(0).performClick();
        returnResult(editor, stickers);
        // Index 4: the sticker goes on top of the first four children.
        ZoomableImageView sticker = (ZoomableImageView) frame.getChildAt(4);
        assertFalse(sticker.hasBorder());
        waitUntil(() -> sticker.getDrawable() != null);

        editor.findViewById(R.id.mi_text).performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.ed_input_text)).setText("Hello");
        textDialog.findViewById(R.id.bt_ok).performClick();
        // The text lands at index 5, above the sticker.
        ZoomableImageView text = (ZoomableImageView) frame.getChildAt(5);
        // A drawable with a positive width shows that the text was drawn into a bitmap.
        assertTrue(text.getDrawable().getIntrinsicWidth() > 0);

        editor.findViewById(R.id.mi_save).performClick();
        assertEquals(editor.getString(R.string.frame_saved), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Utils.getAppFolderPath()).listFiles((dir, name) -> name.endsWith(".jpeg"));
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        PhotoGallery gallery = Robolectric.buildActivity(PhotoGallery.class).setup().get();
        // The gallery, created after the save, lists the saved file.
        assertEquals(1, gallery.rvPhotos.getAdapter().getItemCount());

        // Saved: back leaves at once.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backWithUnsavedChangesAsks() throws Exception {
        giveSignature();
        // With no grid result, the editor still counts as saved, so back finishes at once and no
        // dialog appears.
        CreatePhotoFrame untouched = Robolectric.buildActivity(CreatePhotoFrame.class).setup().get();
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        CreatePhotoFrame no = editorWithGrid();
        no.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The test takes bt_cancel as the no answer: the dialog closes, the editor finishes and
        // nothing is saved.
        ask.findViewById(R.id.bt_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(no.isFinishing());
        // Nothing was saved, so the app folder has not been created.
        assertFalse(new File(Utils.getAppFolderPath()).exists());

        CreatePhotoFrame yes = editorWithGrid();
        yes.onBackPressed();
        ask = ShadowDialog.getLatestDialog();
        // bt_ok is the yes answer: the frame is saved once before the editor finishes.
        ask.findViewById(R.id.bt_ok).performClick();
        assertFalse(ask.isShowing());
        assertTrue(yes.isFinishing());
        assertEquals(1, new File(Utils.getAppFolderPath()).list().length);
    }

    private static CreatePhotoFrame editorWithGrid() {
        // The grid picker starts from onCreate, so it is already waiting as the next started
        // activity.
        CreatePhotoFrame editor = Robolectric.buildActivity(CreatePhotoFrame.class).setup().get();
        NiceGridsActivity grids = startForResult(editor, NiceGridsActivity.class);
        // Uses the page that is showing, which is the first grid.
        grids.findViewById(R.id.bt_use_grid).performClick();
        returnResult(editor, grids);
        return editor;
    }

    /**
     * Starts the screen that the editor asked for, as Android would.
     */
    private static <T extends Activity> T startForResult(Activity caller, Class<T> screen) {
        // Peeking leaves the request in place, so returnResult can take it later.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        // Fails early if the editor started some other screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Hands the finished screen's result back to the caller, as Android would.
     */
    private static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // The request is taken here, so the next startForResult sees the request that follows it.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Idling runs posted work, such as the posted showGrid call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photo() throws Exception {
        // A small solid-colour PNG on disk serves as the chosen photo.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
