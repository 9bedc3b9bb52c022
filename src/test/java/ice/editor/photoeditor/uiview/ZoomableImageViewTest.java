/*
 * Feeds synthetic touch events to a 100x100 ZoomableImageView that holds a 100x100 bitmap, then
 * reads the first two rows of its image matrix after a draw. A one-finger drag must switch to the
 * MATRIX scale type and pan, and a later tap must count as a click. A small move along one axis
 * must keep the fitted image. A two-finger gesture must scale and rotate the image.
 */
package ice.editor.photoeditor.uiview;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static ice.editor.photoeditor.AppTestSupport.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomableImageViewTest {
    /**
     * A one-element array, so the click lambda can increment it.
     */
    private final int[] clicks = {0};

    private ZoomableImageView view() {
        ZoomableImageView view = new ZoomableImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        view.setOnClickListener(v -> clicks[0]++);
        return view;
    }

    private static float[] matrix(ZoomableImageView view) {
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Keeps scaleX, skewX, transX, skewY, scaleY and transY, dropping the perspective row.
        return new float[]{values[0], values[1], values[2], values[3], values[4], values[5]};
    }

    @Test
    public void dragPansAndTapClicks() {
        ZoomableImageView view = view();
        view.dispatchTouchEvent(touch(ACTION_DOWN, 50, 50));
        view.dispatchTouchEvent(touch(ACTION_MOVE, 80, 90));
        view.dispatchTouchEvent(touch(ACTION_UP, 80, 90));
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
        // The drag from (50,50) to (80,90) moves by 30 and 40, giving translation 30 and 40 at
        // scale 1.
        assertArrayEquals(new float[]{1, 0, 30, 0, 1, 40}, matrix(view), 1e-4f);
        // A drag must not count as a click, while the plain down and up below must.
        assertEquals(0, clicks[0]);
        view.dispatchTouchEvent(touch(ACTION_DOWN, 50, 50));
        view.dispatchTouchEvent(touch(ACTION_UP, 50, 50));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void smallMoveOnOneAxisKeepsFittedImage() {
        ZoomableImageView view = view();
        view.dispatchTouchEvent(touch(ACTION_DOWN, 50, 50));
        view.dispatchTouchEvent(touch(ACTION_MOVE, 58, 50));
        view.dispatchTouchEvent(touch(ACTION_UP, 58, 50));
        // An 8 px move along x alone must not start panning, so the scale type never switches to
        // MATRIX.
        assertNotEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
    }

    @Test
    public void twoFingersZoomAndRotate() {
        ZoomableImageView view = view();
        view.dispatchTouchEvent(touch(ACTION_DOWN, 0, 50));
        view.dispatchTouchEvent(touch(ACTION_POINTER_DOWN, 0, 50, 100, 50));
        // Turned a quarter clockwise about (50,50) and spread from 100 to 200 px apart.
        view.dispatchTouchEvent(touch(ACTION_MOVE, 50, -50, 50, 150));
        view.dispatchTouchEvent(touch(ACTION_POINTER_UP, 50, -50, 50, 150));
        view.dispatchTouchEvent(touch(ACTION_UP, 50, -50));
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
        // Spreading from 100 to 200 px gives scale 2, and the finger line turns 90 degrees. That
        // gives scaleX = 2·cos90 = 0, skewX = -2·sin90 = -2, skewY = 2 and scaleY = 0, with both
        // translations expected at 0.
        assertArrayEquals(new float[]{0, -2, 0, 2, 0, 0}, matrix(view), 1e-4f);
    }
}
