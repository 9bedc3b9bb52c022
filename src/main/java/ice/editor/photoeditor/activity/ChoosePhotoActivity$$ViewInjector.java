/*
 * Binds the activity's two buttons to its click handlers: inject finds each required view by id
 * and gives it a listener that calls the matching method, ignoring the clicked view. reset is
 * empty because no view fields are kept.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

public class ChoosePhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoosePhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_choose_image, "method 'chooseImageClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.chooseImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_take_photo, "method 'takePhotoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.takePhotoClick();
        }
      });
  }

  public static void reset(ChoosePhotoActivity target) {
  }
}
