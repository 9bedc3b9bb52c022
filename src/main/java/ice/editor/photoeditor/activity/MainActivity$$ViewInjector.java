/*
 * Connects MainActivity's two home buttons to its navigation methods. inject finds the
 * create-frame and gallery views in the source and sets click listeners that call
 * onCreateFrameClick and onGalleryPhotoClick on the target. No view is kept in a field, so reset
 * has nothing to clear and is empty.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

public class MainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.MainActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_create_frame, "method 'onCreateFrameClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onCreateFrameClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.bt_gallery, "method 'onGalleryPhotoClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onGalleryPhotoClick();
                }
            }
        );
    }

    public static void reset(ice.editor.photoeditor.activity.MainActivity target) {
    }
}
