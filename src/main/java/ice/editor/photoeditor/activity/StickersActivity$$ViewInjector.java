/*
 * Binds the sticker screen's views and click handlers onto a StickersActivity. inject looks up
 * each view by id in source, stores the grid and the emotions menu item in the activity's fields,
 * and sends each menu item's click to the matching activity method; reset clears the two stored
 * fields. The activity's layout must already be in place when inject runs, since every lookup is
 * required.
 */
package ice.editor.photoeditor.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.uiview.MenuOptionItem;

public class StickersActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails when the id is absent from source, and its description
     * string names the field or method the view was meant for. Binding stops at that call, so no
     * later field or listener is set.
     */
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.activity.StickersActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_stickers, "field 'gvStickers'");
        target.gvStickers = (GridView) view;
        view = finder.findRequiredView(source, R.id.mi_emotions, "field 'miEmotions' and method 'onEmotionsClick'");
        target.miEmotions = (MenuOptionItem) view;
        // The handler captures target and passes the pressed view p0 on to the activity, which
        // uses it to move the highlight to that item.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onEmotionsClick(p0);
                    }
                });
        // The remaining four menu items get click handlers only; the activity keeps no field for
        // them.
        view = finder.findRequiredView(source, R.id.mi_christmas, "method 'onChristmasClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onChristmasClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mi_halloween, "method 'onHalloweenClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onHalloweenClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mi_text_balloon, "method 'onTextBalloonClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onTextBalloonClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mi_face_chat, "method 'onFaceChatClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onFaceChatClick(p0);
                    }
                });
    }

    /**
     * Only the two stored fields are cleared; the listeners set on the views stay attached.
     */
    public static void reset(ice.editor.photoeditor.activity.StickersActivity target) {
        target.gvStickers = null;
        target.miEmotions = null;
    }
}
