package ice.editor.photoeditor.uiview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can show its text in a font file from the assets folder fonts/.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFont(String fontFileName) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontFileName));
    }
}
