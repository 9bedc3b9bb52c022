/*
 * Connects a CreatePhotoFrame to its layout. inject looks up each of six ids in source through the
 * finder. It stores the frame and the background image in the target's package-private fields, and
 * gives each of the four menu items a listener that calls the matching target method. reset later
 * drops the two stored views.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

/**
 * Binds the frame and its background by view id, and wires the four menu items to their handlers.
 */
public class CreatePhotoFrame$$ViewInjector {
    /**
     * findRequiredView throws, rather than returning null, when an id is missing from source. Its
     * last argument only names the field or method in that error, so a layout lacking any of the
     * six ids stops injection.
     */
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.CreatePhotoFrame target, Object source) {
        // view is reused for every lookup; once inject returns, only the two fields and the menu
        // views' own listeners keep references.
        View view;
        view = finder.findRequiredView(source, R.id.fl_frame, "field 'flFrame'");
        target.flFrame = (android.widget.FrameLayout)view;
        view = finder.findRequiredView(source, R.id.iv_frame_background, "field 'ivBackground'");
        target.ivBackground = (android.widget.ImageView)view;
        view = finder.findRequiredView(source, R.id.mi_grid, "method 'onGridClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                // The clicked view p0 is ignored; target is captured as final so each anonymous
                // listener can call it directly.
                public void onClick(
                    android.view.View p0
                ) {
                    target.onGridClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.mi_sticker, "method 'onStickerClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onStickerClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.mi_text, "method 'onTextClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onTextClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.mi_save, "method 'onSaveClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onSaveClick();
                }
            }
        );
    }

    /**
     * Clears the two view fields; the menu items' click listeners stay in place.
     */
    public static void reset(ice.editor.photoeditor.activity.CreatePhotoFrame target) {
        target.flFrame = null;
        target.ivBackground = null;
    }
}
