/*
 * Shows one inflated indicator child per page and marks at most one of them checked. setSize
 * builds the children and clears the selection, so checkAt only affects children that already
 * exist. mCheckedPosition holds the last requested index, so each checkAt changes at most the old
 * child and the new child.
 */
package ice.editor.photoeditor.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import ice.editor.photoeditor.R;

public class PagerIndicator extends LinearLayout {

    /**
     * -1 means nothing is checked. setItemChecked ignores it because it is out of range.
     */
    private int mCheckedPosition = -1;
    private int layoutId = R.layout.item_circle_indicator;

    public PagerIndicator(Context context){
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Rebuilds one inflated layoutId child per page. A size of zero or less leaves the indicator
     * empty. No dot is checked afterwards.
     */
    public void setSize(int size) {
        removeAllViews();
        mCheckedPosition = -1;
        if (size>0) {
            for (int i=0;i<size;i++) {
                try{
                    inflate(getContext(), layoutId, this);
                } catch (NullPointerException e) {
                    // An inflation that throws NullPointerException is skipped, so the indicator
                    // can end up with fewer children than size.
                    continue;
                }

            }
        }
    }

    public void checkAt(int position) {
        if(position!=mCheckedPosition){
            // The previous child is unchecked first. An index of -1, or one beyond the current
            // children, is ignored without error.
            setItemChecked(mCheckedPosition, false);
            setItemChecked(position, true);
            // The index is stored even when it is out of range. For example, checkAt(5) with three
            // children checks nothing but still records 5.
            mCheckedPosition=position;
        }
    }

    private void setItemChecked(int position,boolean checked) {
        if (position >=0 && position <getChildCount()) {
            View childAt = getChildAt(position);
            // Children that do not implement Checkable are left as they are.
            if (childAt instanceof Checkable) {
                ((Checkable)childAt).setChecked(checked);
            }
        }

    }
}
