/*
 * Builds a photo frame from the results of other screens and saves it as an image. onCreate opens
 * the grid picker at once; its result sets the background and, after layout, places one cell per
 * design entry. Tapping a cell records it as currentCell and opens the photo chooser, whose result
 * goes into that cell, while sticker results and typed texts become movable views added on top.
 * isSaved turns false on every change and true again on a successful save, and back asks whether
 * to save while it is false.
 */
package ice.editor.photoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import ice.editor.photoeditor.MyApplication;
import ice.editor.photoeditor.R;
import ice.editor.photoeditor.Utils;
import ice.editor.photoeditor.models.ImageInfor;
import ice.editor.photoeditor.uiview.AddTextDialog;
import ice.editor.photoeditor.uiview.MyAlertDialog;
import ice.editor.photoeditor.uiview.ZoomableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo-frame editor: a grid of photo cells over a background, with stickers and texts on top.
 * The frame view group is what gets saved.
 */
public class CreatePhotoFrame extends BaseActivity implements View.OnClickListener,
        AddTextDialog.OnTypedTextListener {

    /**
     * Request codes tell onActivityResult which screen returned.
     */
    private static final int REQUEST_GRID = 1;
    private static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_STICKER = 3;

    @InjectView(R.id.fl_frame)
    FrameLayout flFrame;
    @InjectView(R.id.iv_frame_background)
    ImageView ivBackground;

    /**
     * Holds only grid cells, so showGrid can remove them without touching stickers or texts added
     * later.
     */
    List<ZoomableImageView> cells = new ArrayList<>();
    /**
     * Set by the last cell tap; a photo result that arrives while it is still null is dropped.
     */
    ZoomableImageView currentCell;
    /**
     * Starts true, so an editor with no changes leaves on back without asking.
     */
    boolean isSaved = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor opens straight on the grid picker; its result builds the first cells.
        onGridClick();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_create_photo_frame;
    }

    @OnClick(R.id.mi_grid)
    void onGridClick() {
        startActivityForResult(new Intent(this, NiceGridsActivity.class), REQUEST_GRID);
    }

    @OnClick(R.id.mi_sticker)
    void onStickerClick() {
        startActivityForResult(new Intent(this, StickersActivity.class), REQUEST_STICKER);
    }

    @OnClick(R.id.mi_text)
    void onTextClick() {
        AddTextDialog dialog = new AddTextDialog(this);
        dialog.setOnTypedTextListener(this);
        dialog.show();
    }

    @OnClick(R.id.mi_save)
    void onSaveClick() {
        saveFrame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing, and data is read only after this check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GRID) {
            ImageLoader.getInstance().displayImage(data.getStringExtra(NiceGridsActivity.EXTRA_BACKGROUND_URL),
                    ivBackground, MyApplication.getBasicDisplayOptionsBuilder().build());
            final String gridUrl = data.getStringExtra(NiceGridsActivity.EXTRA_GRID_URL);
            // Posted, so the cells are read once the frame has been laid out and has its size.
            flFrame.post(new Runnable() {
                @Override
                public void run() {
                    showGrid(gridUrl);
                }
            });
        } else if (requestCode == REQUEST_PHOTO && currentCell != null) {
            currentCell.setImage(data.getStringExtra(ChoosePhotoActivity.EXTRA_PHOTO_URI));
            isSaved = false;
        } else if (requestCode == REQUEST_STICKER) {
            // Stickers get a square a third of the frame's width, for example 240 by 240 on a
            // 720-pixel-wide frame.
            int size = flFrame.getWidth() / 3;
            addMovableView(size, size).setImage(data.getStringExtra(StickersActivity.EXTRA_STICKER_URL));
        }
    }

    /**
     * Replaces the cells with one per line of the grid's design file, above the background and
     * below any sticker or text.
     */
    private void showGrid(String gridUrl) {
        for (ZoomableImageView cell : cells) {
            flFrame.removeView(cell);
        }
        cells.clear();
        // Each ImageInfor is already in pixels for this frame size, so its values go straight into
        // margins and layout size.
        for (ImageInfor infor : Utils.readDesignTextFile(gridUrl, flFrame.getWidth(), flFrame.getHeight())) {
            ZoomableImageView cell = new ZoomableImageView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(infor.getWidth(), infor.getHeight());
            params.leftMargin = infor.getX();
            params.topMargin = infor.getY();
            cell.setRotateDegrees(infor.getDegrees());
            cell.setStrokeLeftRatio(infor.getBorderLeft());
            cell.setStrokeTopRatio(infor.getBorderTop());
            cell.setStrokeRightRatio(infor.getBorderRight());
            cell.setStrokeBottomRatio(infor.getBorderBottom());
            // The activity is the click listener of every cell, which is what lets onClick cast
            // its view to ZoomableImageView.
            cell.setOnClickListener(this);
            cells.add(cell);
            // The index is cells.size() after the add, so the first cell goes in at index 1 and
            // each next one right after it, keeping the cells just above the frame's first child
            // and below anything added later.
            flFrame.addView(cell, cells.size(), params);
        }
        // A new grid counts as a change even before any photo is put in it.
        isSaved = false;
    }

    /**
     * A tap on a cell picks the photo for it.
     */
    @Override
    public void onClick(View v) {
        currentCell = (ZoomableImageView) v;
        startActivityForResult(new Intent(this, ChoosePhotoActivity.class), REQUEST_PHOTO);
    }

    @Override
    public void onTypedText(TextView tv) {
        // An empty text adds nothing and leaves isSaved as it was.
        if (TextUtils.isEmpty(tv.getText())) {
            return;
        }
        // Lays the TextView out at its current measured size so it has bounds to draw into; the
        // bitmap and the movable view both take that same size.
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        addMovableView(tv.getMeasuredWidth(), tv.getMeasuredHeight()).setImageBitmap(Utils.convertViewToBitmap(tv));
    }

    /**
     * Adds a borderless view at the centre of the frame, on top of everything, to be moved, zoomed
     * and rotated like a photo.
     */
    private ZoomableImageView addMovableView(int width, int height) {
        ZoomableImageView view = new ZoomableImageView(this);
        view.setHasBorder(false);
        // Added without an index, so it lands above every cell, sticker and text already there;
        // Gravity.CENTER centres it in the frame.
        flFrame.addView(view, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        isSaved = false;
        return view;
    }

    private void saveFrame() {
        // UtilsTest shows saveViewGroupToFile returning null while the drawing cache is off, so it
        // is turned on first.
        flFrame.setDrawingCacheEnabled(true);
        // The current time in milliseconds names the file, so each save writes a new file.
        String savedPath = Utils.saveViewGroupToFile(String.valueOf(System.currentTimeMillis()), flFrame);
        // Disabling drops the cache, so the next save draws the frame as it is then.
        flFrame.setDrawingCacheEnabled(false);
        // A failed save leaves isSaved false, so the next back press still asks.
        isSaved = savedPath != null;
        Toast.makeText(this, getString(isSaved ? R.string.frame_saved : R.string.frame_save_failure),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (isSaved) {
            super.onBackPressed();
            return;
        }
        new MyAlertDialog(this, getString(R.string.save_frame_question), getString(R.string.yes),
                getString(R.string.no)) {
            @Override
            public void onYesClick() {
                // Yes saves and then finishes whatever the save returned; the toast reports the
                // outcome.
                dismiss();
                saveFrame();
                finish();
            }

            @Override
            public void onNoClick() {
                dismiss();
                finish();
            }
        }.show();
    }
}
