/*
 * An ImageView that measures itself square by passing one measure spec for both dimensions. It
 * uses the width spec by default, or the height spec when the ratio type is BASED_ON_HEIGHT. The
 * ratio type is read from the ratioType attribute of the AspectRatioImageView styleable when the
 * view is built from XML, and setRatiotype can replace it later.
 */
package ice.editor.photoeditor.uiview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import ice.editor.photoeditor.photocollage.R;

public class SquareImageView
        extends ImageView {

    public enum RATIOTYPE {
        BASED_ON_WIDTH(0),
        BASED_ON_HEIGHT(1);

        private int ratioType = 0;

        private RATIOTYPE(int type) {
            this.ratioType = type;
        }

        /**
         * Any integer that matches no constant falls back to BASED_ON_WIDTH, so 7 is treated the
         * same as 0.
         */
        public static RATIOTYPE fromInt(int type) {
            for (RATIOTYPE ratio : RATIOTYPE.values()) {
                if (ratio.getRatioType() == type) {
                    return ratio;
                }
            }
            return BASED_ON_WIDTH;
        }

        public int getRatioType() {
            return ratioType;
        }
    }

    private RATIOTYPE ratiotype = RATIOTYPE.BASED_ON_WIDTH;

    /**
     * Without attributes the view keeps the default BASED_ON_WIDTH.
     */
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttrs(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttrs(context, attrs);
    }

    @TargetApi(21)
    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttrs(context, attrs);
    }

    private void initFromAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        // The default selects BASED_ON_WIDTH.
        int type = a.getInt(R.styleable.AspectRatioImageView_ratioType, RATIOTYPE.BASED_ON_WIDTH.getRatioType());
        ratiotype = RATIOTYPE.fromInt(type);
        // The TypedArray is recycled once the single value is read, so it must not be used after
        // this line.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(ratiotype == RATIOTYPE.BASED_ON_HEIGHT)
        {
            // Passing the height spec twice makes the width follow the height. For example, a
            // height of exactly 200px yields a 200x200 view.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
        else
        {
            // Passing the width spec twice makes the height follow the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    public RATIOTYPE getRatiotype() {
        return ratiotype;
    }

    public void setRatiotype(RATIOTYPE ratiotype) {
        this.ratiotype = ratiotype;
    }
}
