/*
 * Dialog in which the user types text and styles it before it is handed back as a TextView. The
 * constructor binds the views, fills the font spinner and ties the seek bar to the input's pixel
 * text size. The bold, italic and underline toggles flip flags and restyle the input, a font pick
 * replaces fontTypeface, and the color picker's choice arrives through onSelected. On ok,
 * onOkClick copies the input's text, color, typeface, size and paint flags into a new measured
 * TextView for the OnTypedTextListener, then dismisses.
 */
package ice.editor.photoeditor.uiview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.adapter.FontAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AddTextDialog extends Dialog implements ColorPickerDialog.OnColorSelectedListener, AdapterView.OnItemSelectedListener {
    @InjectView(R.id.ed_input_text)
    TypefaceEditText edTextInput;
    @InjectView(R.id.tv_bold)
    ImageView tvBold;
    @InjectView(R.id.tv_italic)
    ImageView tvItalic;
    @InjectView(R.id.tv_under_line)
    ImageView tvUnderLine;
    @InjectView(R.id.sb_font_size)
    DiscreteSeekBar sbFontSize;
    @InjectView(R.id.sn_font_name)
    Spinner spFontName;

    /**
     * Style flags read by the other toggles, so changing one style keeps the others. They also
     * pick the toggle icons: the _h drawable when on, the _n drawable when off.
     */
    boolean isUnderLine = false;
    boolean isBold = false;
    boolean isItalic = false;

    OnTypedTextListener onTypedTextListener;
    FontAdapter fontAdapter;
    String currentFontPath;
    /**
     * Font family that bold and italic are applied on top of; it is null until the spinner first
     * reports a selection.
     */
    Typeface fontTypeface;

    public AddTextDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.dialog_add_text);
        ButterKnife.inject(this, this);
        // Width comes from the dialog_width dimension; height wraps the content.
        getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // This dialog is the spinner's listener, so selecting a row calls onItemSelected, which
        // reads the typeface off the row view.
        fontAdapter = new FontAdapter(context);
        spFontName.setAdapter(fontAdapter);
        spFontName.setOnItemSelectedListener(this);
        // The seek bar starts at the input's current text size in pixels. Each later change is
        // applied to the input straight away.
        sbFontSize.setProgress((int) edTextInput.getTextSize());
        sbFontSize.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // COMPLEX_UNIT_PX keeps the unit the same as getTextSize, which supplied the start
                // value; the one-argument setTextSize would treat the value as sp and scale it
                // again.
                edTextInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
    }

    @OnClick(R.id.iv_color_picker)
    void onColorPickerClick() {
        // The picker opens on the input's current default text color, and this dialog receives the
        // choice through onSelected.
        ColorPickerDialog dialog = new ColorPickerDialog(getContext(), edTextInput.getTextColors().getDefaultColor());
        dialog.setOnColorSelectedListener(this);
        dialog.show();
    }

    @OnClick(R.id.tv_bold)
    void onBoldClick() {
        // Turning bold off keeps italic: with isItalic true the style becomes ITALIC, otherwise
        // NORMAL. Turning it on gives BOLD_ITALIC or BOLD. The flag changes after the typeface, so
        // the branch tests the state from before the click.
        if (isBold) {
            tvBold.setImageResource(R.drawable.icon_bold_n);
            edTextInput.setTypeface(fontTypeface, isItalic ? Typeface.ITALIC : Typeface.NORMAL);
            isBold = false;
        } else {
            tvBold.setImageResource(R.drawable.icon_bold_h);
            edTextInput.setTypeface(fontTypeface, isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD);
            isBold = true;
        }
    }

    @OnClick(R.id.tv_italic)
    void onItalicClick() {
        // Mirrors onBoldClick with the roles swapped: bold is kept while italic is added or
        // removed.
        if (isItalic) {
            tvItalic.setImageResource(R.drawable.icon_italic_n);
            edTextInput.setTypeface(fontTypeface, isBold ? Typeface.BOLD : Typeface.NORMAL);
            isItalic = false;
        } else {
            tvItalic.setImageResource(R.drawable.icon_italic_h);
            edTextInput.setTypeface(fontTypeface, isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            isItalic = true;
        }
    }

    @OnClick(R.id.tv_under_line)
    void onUnderLineClick() {
        if (isUnderLine) {
            tvUnderLine.setImageResource(R.drawable.icon_under_line_n);
            // Only the underline bit of the paint flags is cleared or set, so any other flags on
            // the input stay as they were.
            edTextInput.setPaintFlags(edTextInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            isUnderLine = false;
        } else {
            tvUnderLine.setImageResource(R.drawable.icon_under_line_h);
            edTextInput.setPaintFlags(edTextInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            isUnderLine = true;
        }
    }

    @OnClick(R.id.bt_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    void onOkClick() {
        // With no listener set, the typed text is dropped and the dialog just closes.
        if (onTypedTextListener != null) {
            TextView view = new TextView(getContext());
            view.setText(edTextInput.getText());
            view.setTextColor(edTextInput.getTextColors());
            // Reuses the input's typeface together with its style bits, so bold and italic carry
            // over to the new view.
            view.setTypeface(edTextInput.getTypeface(), edTextInput.getTypeface().getStyle());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, edTextInput.getTextSize());
            view.setPaintFlags(edTextInput.getPaintFlags());
            // Measuring with UNSPECIFIED lets the view take its natural size, so the listener can
            // read a measured width and height before the view is placed in any layout.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            onTypedTextListener.onTypedText(view);
        }
        dismiss();
    }

    @Override
    public void onSelected(int color) {
        edTextInput.setTextColor(color);
        edTextInput.setHintTextColor(color);
    }

    public interface OnTypedTextListener {
        void onTypedText(TextView tv);
    }

    public void setOnTypedTextListener(OnTypedTextListener onTypedTextListener) {
        this.onTypedTextListener = onTypedTextListener;
    }

    /**
     * Takes the typeface from the selected row's view, which FontAdapter already set to that font,
     * and keeps bold and italic. Nothing changes if the row view is not a TextView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof TextView) {
            fontTypeface = ((TextView) view).getTypeface();
            // The two flags are ORed; with both true this gives BOLD | ITALIC, which equals
            // BOLD_ITALIC.
            edTextInput.setTypeface(fontTypeface, (isBold ? Typeface.BOLD : Typeface.NORMAL)
                    | (isItalic ? Typeface.ITALIC : Typeface.NORMAL));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
