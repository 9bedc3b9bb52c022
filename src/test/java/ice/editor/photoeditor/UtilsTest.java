/*
 * Checks three Utils helpers against the app's assets and a temporary folder: reading a grid
 * design scaled to a frame size, listing asset and disk files through a name filter, and saving a
 * laid-out view group as a JPEG in the app folder. Native graphics mode lets the saved bitmap hold
 * real pixels.
 */
package ice.editor.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import ice.editor.photoeditor.models.ImageInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    @Test
    public void designFileIsScaledAndSkipsCommentsAndBlankLines() {
        // Taking the editor test's 720 by 950 design units, a 1440 by 475 frame doubles x and
        // width and halves y and height, so a cell at 60, 60, 600 by 400 comes out as 120, 30,
        // 1200 by 200.
        List<ImageInfor> cells = Utils.readDesignTextFile("assets://NiceGrids/grids/grid_2.png", 1440, 475);
        assertEquals(3, cells.size());
        ImageInfor c = cells.get(0);
        assertArrayEquals(new int[]{120, 30, 1200, 200, 0},
                new int[]{c.getX(), c.getY(), c.getWidth(), c.getHeight(), c.getDegrees()});
        assertArrayEquals(new float[]{1, 1, 1, 1}, borders(c), 0);
        // Degrees pass through unscaled and can be negative.
        assertEquals(-5, cells.get(1).getDegrees());
        assertEquals(5, cells.get(2).getDegrees());
        c = Utils.readDesignTextFile("assets://NiceGrids/grids/grid_1.png", 720, 950).get(0);
        // grid_1's first cell has a right border ratio of 0.5, so ratios are not rounded to whole
        // numbers.
        assertArrayEquals(new float[]{1, 1, 0.5f, 1}, borders(c), 0);
        // A design file that does not exist gives an empty list rather than an exception.
        assertTrue(Utils.readDesignTextFile("assets://NiceGrids/none.png", 720, 950).isEmpty());
    }

    private static float[] borders(ImageInfor c) {
        return new float[]{c.getBorderLeft(), c.getBorderTop(), c.getBorderRight(), c.getBorderBottom()};
    }

    @Test
    public void listingsKeepOnlyFilteredNames() throws Exception {
        String p = "assets://NiceGrids/grids/";
        assertEquals(Set.of(p + "grid_1.png", p + "grid_2.png"),
                new HashSet<>(Utils.getListFileFromAsset("NiceGrids/grids", ".png")));
        // Without a filter, all four entries of the folder are listed.
        assertEquals(4, Utils.getListFileFromAsset("NiceGrids/grids").size());
        File dir = Files.createTempDirectory("pics").toFile();
        for (String name : new String[]{"a.jpeg", "b.png", "c.txt"}) {
            assertTrue(new File(dir, name).createNewFile());
        }
        assertEquals(Set.of("file://" + dir + "/a.jpeg", "file://" + dir + "/b.png"),
                new HashSet<>(Utils.getListFileFromSDCard(dir.getPath(), Utils.IMAGE_FILTER)));
        // A missing folder gives an empty list.
        assertTrue(Utils.getListFileFromSDCard(dir + "/missing", Utils.IMAGE_FILTER).isEmpty());
    }

    @Test
    public void savesViewAsJpegInAppFolder() throws Exception {
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        frame.setBackgroundColor(Color.RED);
        frame.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 40, 30);
        // With the drawing cache off, the save returns null.
        assertNull(Utils.saveViewGroupToFile("frame", frame));
        frame.setDrawingCacheEnabled(true);
        String path = Utils.saveViewGroupToFile("frame", frame);
        // The file takes its name from the first argument plus .jpeg and goes in the app folder.
        assertEquals(Utils.getAppFolderPath() + "/frame.jpeg", path);
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // 0xFF followed by 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertNull(Utils.saveViewGroupToFile("", frame));
    }
}
