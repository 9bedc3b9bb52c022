/*
 * Menu entry made of an icon and a label, taken from the optionIcon and optionLabel attributes,
 * whose highlight setHover turns gray or transparent. The constructors chain down to the
 * three-argument one. That constructor reads the attributes before init inflates the item layout
 * into this view, because init needs the icon and label already set.
 */
package ice.editor.photoeditor.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ice.editor.photoeditor.photocollage.R;

public class MenuOptionItem extends LinearLayout {

    Drawable menuIcon;
    String stringText;
    LinearLayout root;

    public MenuOptionItem(Context context) {
        this(context, null);
    }

    public MenuOptionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuOptionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // Attributes are read only when the view comes from XML; when attrs is null, menuIcon
            // and stringText stay null and the icon and label show nothing.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuOptionItem, defStyle, 0);
            menuIcon = a.getDrawable(R.styleable.MenuOptionItem_optionIcon);
            stringText = a.getString(R.styleable.MenuOptionItem_optionLabel);
            a.recycle();
        }
        init();

    }

    private void init() {
        // Inflates item_option_button with this view as its parent, then looks up the icon, label
        // and root inside it.
        View.inflate(getContext(), ice.editor.photoeditor.R.layout.item_option_button, this);
        ImageView ivIcon = (ImageView) findViewById(ice.editor.photoeditor.R.id.iv_icon);
        TextView tvLabel = (TextView) findViewById(ice.editor.photoeditor.R.id.tv_label);
        root = (LinearLayout) findViewById(ice.editor.photoeditor.R.id.ll_root);
        ivIcon.setImageDrawable(menuIcon);
        tvLabel.setText(stringText);
        // Each new item starts with no highlight.
        setHover(false);
    }

    /**
     * Colors root rather than this view itself, so the gray fills the inflated layout.
     */
    public void setHover(boolean isHover) {
        root.setBackgroundColor(isHover ? Color.GRAY : Color.TRANSPARENT);
    }
}
