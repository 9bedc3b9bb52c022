/*
 * Base for yes/no dialogs: the constructor shows the given message and button labels, and
 * subclasses supply onYesClick and onNoClick, which the ok and cancel buttons call. Neither button
 * dismisses the dialog here, so closing it is left to the subclass methods.
 */
package ice.editor.photoeditor.uiview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ice.editor.photoeditor.R;

public abstract class MyAlertDialog extends Dialog {

    @InjectView(R.id.tv_dialog_content)
    TextView tvContent;

    @InjectView(R.id.bt_ok)
    TextView tvOk;

    @InjectView(R.id.bt_cancel)
    TextView tvCancel;

    public MyAlertDialog(Context context, String content, String yesContent, String noContent) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.dialog_alert);
        // Width comes from the dialog_width dimension; height wraps the content.
        getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.inject(this, this);
        tvOk.setText(yesContent);
        tvCancel.setText(noContent);
        // A null or empty content leaves the layout's own text in place.
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
    }

    @OnClick(R.id.bt_ok)
    void onOkClick() {
        onYesClick();
    }

    @OnClick(R.id.bt_cancel)
    void onCancelClick() {
        onNoClick();
    }

    public abstract void onYesClick();

    public abstract void onNoClick();

}
