/*
 * Feeds the font file names from the assets' fonts folder into a list or spinner, with "None"
 * inserted at position 0. getView and getDropDownView share getFontView. That method shows each
 * row's name without its .ttf extension, drawn in that font, and resets the default-font row to
 * the system typeface.
 */
package ice.editor.photoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;
import ice.editor.photoeditor.uiview.TypefaceTextView;

public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context) {
        // Items come from Utils.getListFileFromAsset("fonts"), and "None" is then prepended, so a
        // folder of n files gives n + 1 rows.
        super(context, R.layout.item_font_name, R.id.tv_font_name, Utils.getListFileFromAsset("fonts"));
        insert("None", 0);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getFontView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getFontView(position, convertView, parent);
    }

    private View getFontView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_font_name, parent, false);
        }
        TypefaceTextView tvFontName = (TypefaceTextView) convertView.findViewById(R.id.tv_font_name);
        String fontName = getFontNameFromFontPath(getItem(position));
        // A row whose name equals the spinner_default_font string gets the plain typeface. Any
        // other name has ".TTF" or ".ttf" removed for display but keeps the full file name for
        // setFont; for example, "Roboto.ttf" shows as "Roboto".
        if (!fontName.equals(getContext().getString(R.string.spinner_default_font))) {
            tvFontName.setText(fontName.replace(".TTF", "").replace(".ttf", ""));
            tvFontName.setFont(fontName);
        } else {
            tvFontName.setText(fontName);
            // A recycled row may still carry another font.
            tvFontName.setTypeface(Typeface.DEFAULT);
        }
        // The tag records the row position on the text view.
        tvFontName.setTag(position);
        return convertView;
    }

    /**
     * For "fonts/a/b.ttf" the split gives ["fonts", "a", "b.ttf"], and the last element "b.ttf" is
     * returned; a path without "/" comes back whole.
     */
    private String getFontNameFromFontPath(String path) {
        // Returns the last segment of the path
        String[] array = path.split("/");
        return array[array.length - 1];
    }
}
