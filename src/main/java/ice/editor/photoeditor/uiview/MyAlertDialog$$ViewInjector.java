/*
 * Binds the alert dialog's content text and its two buttons onto a MyAlertDialog, storing all
 * three as fields and sending ok and cancel clicks to onOkClick and onCancelClick; reset nulls the
 * three fields.
 */
package ice.editor.photoeditor.uiview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ice.editor.photoeditor.R;

public class MyAlertDialog$$ViewInjector {
    /**
     * All three lookups are required, so a layout without either button fails at that call.
     */
    public static void inject(ButterKnife.Finder finder, final ice.editor.photoeditor.uiview.MyAlertDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'tvOk' and method 'onOkClick'");
        target.tvOk = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onOkClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_cancel, "field 'tvCancel' and method 'onCancelClick'");
        target.tvCancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onCancelClick();
                    }
                });
    }

    /**
     * The listeners stay on the buttons after the fields are cleared.
     */
    public static void reset(ice.editor.photoeditor.uiview.MyAlertDialog target) {
        target.tvContent = null;
        target.tvOk = null;
        target.tvCancel = null;
    }
}
