/*
 * Checks FontAdapter's rows. Position 0 is the "None" label in the default typeface. Positions 1
 * to 3 show font names without extension, each in its own non-default typeface. The count of 4
 * depends on the font assets present in the test build.
 */
package ice.editor.photoeditor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import ice.editor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FontAdapterTest {

    @Test
    public void rowsShowNoneThenEachFontInItsTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        FontAdapter adapter = new FontAdapter(context);
        FrameLayout parent = new FrameLayout(context);
        // The materialdrawer library adds fonts/materialdrawerfont.ttf to the app's assets.
        assertEquals(4, adapter.getCount());
        // A null convertView makes the adapter inflate a new row.
        TextView row = (TextView) adapter.getView(0, null, parent);
        assertEquals(context.getString(R.string.spinner_default_font), row.getText().toString());
        assertEquals(Typeface.DEFAULT, row.getTypeface());
        // Names are collected into a set, so the order of the font rows does not matter.
        Set<String> names = new HashSet<>();
        for (int i = 1; i < 4; i++) {
            row = (TextView) adapter.getView(i, null, parent);
            names.add(row.getText().toString());
            assertNotEquals(Typeface.DEFAULT, row.getTypeface());
        }
        // The names carry no ".ttf" extension.
        assertEquals(Set.of("DejaVuSansMono", "DejaVuSerif", "materialdrawerfont"), names);
        // A font row recycled for "None" drops its font.
        assertEquals(Typeface.DEFAULT, ((TextView) adapter.getView(0, row, parent)).getTypeface());
    }
}
