/*
 * Dialog that lets the user choose a color, starting from an old one. The constructor binds the
 * picker and its bars, links the bars to the picker, and shows the old color both as the center's
 * old color and as the current selection. Ok passes picker.getColor() to the listener given to
 * setOnColorSelectedListener, and both buttons dismiss the dialog.
 */
package ice.editor.photoeditor.uiview;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import ice.editor.photoeditor.R;

public class ColorPickerDialog extends Dialog {

    @InjectView(R.id.picker)
    ColorPicker picker;
    @InjectView(R.id.svbar)
    SVBar svBar;
    @InjectView(R.id.opacitybar)
    OpacityBar opacityBar;
    @InjectView(R.id.saturationbar)
    SaturationBar saturationBar;
    @InjectView(R.id.valuebar)
    ValueBar valueBar;

    OnColorSelectedListener onColorSelected;

    public ColorPickerDialog(Context context, int oldColor) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.dialog_color_picker);
        ButterKnife.inject(this, this);
        // The bars are linked only after ButterKnife.inject, because these fields are null until
        // it runs.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.addSaturationBar(saturationBar);
        picker.addValueBar(valueBar);
        picker.setShowOldCenterColor(true);
        // The old color stays on show for comparison, while setColor also makes it the starting
        // selection.
        picker.setOldCenterColor(oldColor);
        picker.setColor(oldColor);
    }

    @OnClick(R.id.bt_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    void onOkClick() {
        // Without a listener the chosen color is discarded; the dialog still closes.
        if (onColorSelected != null) {
            onColorSelected.onSelected(picker.getColor());
        }
        dismiss();
    }

    public interface OnColorSelectedListener {
        void onSelected(int color);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelected) {
        this.onColorSelected = onColorSelected;
    }
}
