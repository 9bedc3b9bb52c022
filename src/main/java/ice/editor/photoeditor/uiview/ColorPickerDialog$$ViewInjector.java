/*
 * Binds the color picker dialog's picker, its four bars and its two buttons onto a
 * ColorPickerDialog. inject stores the picker and bars in fields for the dialog to link together,
 * and sends cancel and ok clicks to the dialog; reset nulls the five stored fields.
 */
package ice.editor.photoeditor.uiview;

import android.view.View;

import butterknife.ButterKnife;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import ice.editor.photoeditor.R;

public class ColorPickerDialog$$ViewInjector {
    /**
     * Every lookup is required, so a layout lacking any bar fails here, before the dialog can link
     * the bars to the picker.
     */
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.uiview.ColorPickerDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.picker, "field 'picker'");
        target.picker = (ColorPicker) view;
        view = finder.findRequiredView(source, R.id.svbar, "field 'svBar'");
        target.svBar = (SVBar) view;
        view = finder.findRequiredView(source, R.id.opacitybar, "field 'opacityBar'");
        target.opacityBar = (OpacityBar) view;
        view = finder.findRequiredView(source, R.id.saturationbar, "field 'saturationBar'");
        target.saturationBar = (SaturationBar) view;
        view = finder.findRequiredView(source, R.id.valuebar, "field 'valueBar'");
        target.valueBar = (ValueBar) view;
        // The buttons get click handlers only, and the pressed view is ignored.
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
     * Only the picker and bar fields are cleared; the listeners on the two buttons are left in
     * place.
     */
    public static void reset(ice.editor.photoeditor.uiview.ColorPickerDialog target) {
        target.picker = null;
        target.svBar = null;
        target.opacityBar = null;
        target.saturationBar = null;
        target.valueBar = null;
    }
}
