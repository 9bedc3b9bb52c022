/*
 * Drives AddTextDialog and ColorPickerDialog on a plain Activity. The first test styles the input
 * through the font spinner, the bold, italic and underline toggles, the size seek bar and a nested
 * colour picker. It then checks that OK hands the listener a measured TextView carrying every
 * style. The second test checks that cancelling the picker calls no listener.
 */
package ice.editor.photoeditor.uiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ice.editor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void addTextHandsOnTheStyledTextWithItsFontSizeAndColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddTextDialog dialog = new AddTextDialog(activity);
        List<TextView> typed = new ArrayList<>();
        // typed::add records each TextView the dialog hands to the listener.
        dialog.setOnTypedTextListener(typed::add);
        dialog.show();
        dialog.edTextInput.setText("Hi");

        dialog.spFontName.setSelection(1);
        // Runs the spinner's selection callback, which is posted to the main looper, before the
        // typeface is read.
        shadowOf(Looper.getMainLooper()).idle();
        Typeface font = ((TextView) dialog.spFontName.getSelectedView()).getTypeface();
        // The input must get the very Typeface instance shown in the selected spinner row.
        assertSame(font, dialog.edTextInput.getTypeface());

        dialog.findViewById(R.id.tv_bold).performClick();
        dialog.findViewById(R.id.tv_italic).performClick();
        assertTrue(dialog.edTextInput.getTypeface().isBold() && dialog.edTextInput.getTypeface().isItalic());
        dialog.findViewById(R.id.tv_italic).performClick();
        // Italic toggled off again leaves bold only; assertSame relies on Typeface.create
        // returning its cached instance for the same font and style.
        assertSame(Typeface.create(font, Typeface.BOLD), dialog.edTextInput.getTypeface());
        dialog.spFontName.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to the "None" font must keep the bold style.
        assertTrue(dialog.edTextInput.getTypeface().isBold());
        dialog.findViewById(R.id.tv_under_line).performClick();
        assertTrue((dialog.edTextInput.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        dialog.sbFontSize.setProgress(30);
        assertEquals(30f, dialog.edTextInput.getTextSize(), 0f);

        dialog.findViewById(R.id.iv_color_picker).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.picker.setColor(0xFF00C000);
        // The colour is read back from the picker rather than assumed to equal the value set.
        int chosen = picker.picker.getColor();
        picker.findViewById(R.id.bt_ok).performClick();
        assertFalse(picker.isShowing());
        assertEquals(chosen, dialog.edTextInput.getCurrentTextColor());

        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(dialog.isShowing());
        TextView text = typed.get(0);
        assertEquals("Hi", text.getText().toString());
        assertTrue(text.getTypeface().isBold());
        assertEquals(30f, text.getTextSize(), 0f);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals(chosen, text.getCurrentTextColor());
        // The handed TextView must already be measured, so its width is above 0.
        assertTrue(text.getMeasuredWidth() > 0);
    }

    @Test
    public void colourPickerCancelHandsNothingOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPickerDialog picker = new ColorPickerDialog(activity, 0xFF0000FF);
        List<Integer> selected = new ArrayList<>();
        picker.setOnColorSelectedListener(selected::add);
        picker.show();
        // The colour passed to the constructor is what the picker shows first.
        assertEquals(0xFF0000FF, picker.picker.getColor());
        picker.picker.setColor(0xFFFF0000);
        picker.findViewById(R.id.bt_cancel).performClick();
        assertFalse(picker.isShowing());
        assertTrue(selected.isEmpty());
        // Cancel leaves the picker's own colour in place and non-zero.
        assertNotEquals(0, picker.picker.getColor());
    }
}
