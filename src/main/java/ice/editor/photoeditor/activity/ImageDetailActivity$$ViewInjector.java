/*
 * Binds ImageDetailActivity's views once its layout exists. inject finds the image view and stores
 * it in the target's ivImage field, then adds click listeners that send taps on the wallpaper and
 * Facebook views to the matching target methods. reset clears only the stored image field; the
 * listeners stay on their views.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

public class ImageDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.ImageDetailActivity target, Object source) {
        View view;
        // findRequiredView demands that the id be present in the source, and the text names the
        // field or method that needs the view.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = (android.widget.ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onSetWallpaperClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onSetWallpaperClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.iv_facebook, "method 'onShareFacebookClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                public void onClick(
                    android.view.View p0
                ) {
                    target.onShareFacebookClick();
                }
            }
        );
    }

    public static void reset(ice.editor.photoeditor.activity.ImageDetailActivity target) {
        target.ivImage = null;
    }
}
