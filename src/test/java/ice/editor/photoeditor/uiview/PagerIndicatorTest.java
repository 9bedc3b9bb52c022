/*
 * Checks that PagerIndicator makes one Checkable dot per setSize count and that checkAt leaves
 * only the dot at that index checked. An index past the end, 3 of 3, leaves none checked, and size
 * 0 removes all dots. The checked helper renders dot states as a digit string such as "010".
 */
package ice.editor.photoeditor.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerIndicatorTest {

    @Test
    public void checksOnlyTheDotAtThePosition() {
        PagerIndicator indicator = new PagerIndicator(RuntimeEnvironment.getApplication());
        indicator.setSize(3);
        assertEquals(3, indicator.getChildCount());
        indicator.checkAt(1);
        assertEquals("010", checked(indicator));
        indicator.checkAt(2);
        assertEquals("001", checked(indicator));
        indicator.checkAt(3);
        assertEquals("000", checked(indicator));
        indicator.setSize(0);
        assertEquals(0, indicator.getChildCount());
    }

    private static String checked(PagerIndicator indicator) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            assertTrue(indicator.getChildAt(i) instanceof Checkable);
            // Appends 1 for a checked dot and 0 otherwise, left to right.
            s.append(((Checkable) indicator.getChildAt(i)).isChecked() ? 1 : 0);
        }
        return s.toString();
    }
}
