/*
 * Sets and clears the gallery's one injected view: inject finds the recycler view by id through
 * the finder and casts it into the target's field, and reset sets that field to null.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

/**
 * Binds the photo list by view id.
 */
public class PhotoGallery$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.PhotoGallery target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'");
        target.rvPhotos = (android.support.v7.widget.RecyclerView)view;
    }

    public static void reset(ice.editor.photoeditor.activity.PhotoGallery target) {
        target.rvPhotos = null;
    }
}
