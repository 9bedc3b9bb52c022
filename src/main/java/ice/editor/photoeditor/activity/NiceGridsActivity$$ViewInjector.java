/*
 * Binds NiceGridsActivity's views once its layout exists. inject finds the grid pager, its page
 * indicator, the background strip and the background preview, casts each one to its field's type
 * and stores it, then wires the use-grid button to onUseGridClick. reset nulls the same four
 * fields that inject sets.
 */
package ice.editor.photoeditor.activity;

import android.view.View;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

public class NiceGridsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.NiceGridsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_nice_grids, "field 'vpNiceGrids'");
        target.vpNiceGrids = (android.support.v4.view.ViewPager)view;
        view = finder.findRequiredView(source, R.id.pi_nice_grids, "field 'piNiceGrids'");
        // Each cast must match the view class declared in the layout; a different class fails
        // here, at injection time, with a ClassCastException.
        target.piNiceGrids = (ice.editor.photoeditor.uiview.PagerIndicator)view;
        view = finder.findRequiredView(source, R.id.rv_grids, "field 'rvGrids'");
        target.rvGrids = (android.support.v7.widget.RecyclerView)view;
        view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
        target.ivBackground = (android.widget.ImageView)view;
        view = finder.findRequiredView(source, R.id.bt_use_grid, "method 'onUseGridClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onUseGridClick();
                    }
                }
        );
    }

    public static void reset(ice.editor.photoeditor.activity.NiceGridsActivity target) {
        target.vpNiceGrids = null;
        target.piNiceGrids = null;
        target.rvGrids = null;
        target.ivBackground = null;
    }
}
