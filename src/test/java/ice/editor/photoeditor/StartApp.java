/*
 * Finds the manifest's launcher intent, loads the activity class it names and drives that activity
 * to resumed. It then draws the activity's decor view into a bitmap the size of the window, writes
 * it as a PNG and prints the file's absolute path.
 */
package ice.editor.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the host's part only. The package gets its signing certificate
 * (a device always has one), then the manifest's launcher activity runs to resumed and its window
 * is drawn into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The signature goes onto the package info held by the shadow package manager before any
        // activity is built, so the launcher activity finds it when it reads it.
        shadowOf(packageManager).getInternalMutablePackageInfo("ice.editor.photoeditor").signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        Intent launcher = packageManager.getLaunchIntentForPackage("ice.editor.photoeditor");
        // The class comes from the launcher intent's component, so the test follows whichever
        // activity the manifest names.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and post-resume and makes the window
        // visible, so the decor view has been laid out and has a size.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw produce real pixels in the bitmap.
        window.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
