/*
 * Binds the add-text dialog's views and buttons onto an AddTextDialog. inject stores the text
 * input, the three style toggles, the size seek bar and the font spinner in the dialog's fields,
 * and wires each toggle and button to a no-argument dialog method; reset nulls the six stored
 * fields. The dialog calls inject from its constructor after setting its content view, and its
 * next steps use these fields straight away.
 */
package ice.editor.photoeditor.uiview;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AddTextDialog$$ViewInjector {
    /**
     * Lookups run in order and each one is required; if an id is missing, the call fails there and
     * no later field or listener is set.
     */
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.uiview.AddTextDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_input_text, "field 'edTextInput'");
        target.edTextInput = (TypefaceEditText) view;
        view = finder.findRequiredView(source, R.id.tv_bold, "field 'tvBold' and method 'onBoldClick'");
        target.tvBold = (ImageView) view;
        // The pressed view is dropped; onBoldClick works from the dialog's own isBold flag
        // instead.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onBoldClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_italic, "field 'tvItalic' and method 'onItalicClick'");
        target.tvItalic = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onItalicClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_under_line, "field 'tvUnderLine' and method 'onUnderLineClick'");
        target.tvUnderLine = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onUnderLineClick();
                    }
                });
        // The seek bar and spinner are stored as fields only; their listeners are attached in the
        // dialog constructor.
        view = finder.findRequiredView(source, R.id.sb_font_size, "field 'sbFontSize'");
        target.sbFontSize = (DiscreteSeekBar) view;
        view = finder.findRequiredView(source, R.id.sn_font_name, "field 'spFontName'");
        target.spFontName = (Spinner) view;
        // The color picker, cancel and ok views need no field, only a click handler.
        view = finder.findRequiredView(source, R.id.iv_color_picker, "method 'onColorPickerClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onColorPickerClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onCancelClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onOkClick();
                    }
                });
    }

    /**
     * Clears the six fields set in inject; the click listeners stay on the views.
     */
    public static void reset(ice.editor.photoeditor.uiview.AddTextDialog target) {
        target.edTextInput = null;
        target.tvBold = null;
        target.tvItalic = null;
        target.tvUnderLine = null;
        target.sbFontSize = null;
        target.spFontName = null;
    }
}
