/*
 * An ImageView that lets the user drag, pinch-zoom and twist its image, and draws a border whose
 * four sides have separate widths. onMeasure fits the drawable so it fills the view and stores a
 * starting scale and offset. onTouch feeds events to a TouchManager, updates position, scale and
 * angle, then invalidates. onDraw rebuilds the image matrix from those values, but only once the
 * scale type is MATRIX, and then strokes the border. Each side's width is its ratio times
 * strokeWidth, and the ratios start at zero.
 */
package ice.editor.photoeditor.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ice.editor.photoeditor.MyApplication;
import ice.editor.photoeditor.TouchManager;
import ice.editor.photoeditor.Utils;
import ice.editor.photoeditor.models.Vector2D;

public class ZoomableImageView extends ImageView
  implements View.OnTouchListener
{
  private boolean hasBorder;
  /**
   * Records the touch-down point so a drag can be told apart from a tap.
   */
  PointF start = new PointF();
  private Matrix transform = new Matrix();
  private Vector2D position = new Vector2D();
  private float scale = 1.0F;
  private float angle = 0.0F;
  private Paint paint;
  private int strokeColor;
  private int strokeWidth;
  private int rotateDegrees;
  private float strokeLeftRatio;
  private float strokeTopRatio;
  private float strokeRightRatio;
  private float strokeBottomRatio;
  private TouchManager touchManager = new TouchManager(2);
  private boolean isInitialized = false;

  public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public ZoomableImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs, 0);
    initView();
  }

  public ZoomableImageView(Context context)
  {
    super(context);
    initView();
  }

  /**
   * Turns the border on, sets a black stroke 5 wide, and registers the view as its own touch
   * listener so onTouch receives its events.
   */
  private void initView()
  {
    this.hasBorder = true;
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.STROKE);
    setStrokeColor(Color.BLACK);
    setStrokeWidth(5);
    setRotateDegrees(0);
    setOnTouchListener(this);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (getDrawable() != null)
    {
      int dwidth = getDrawable().getIntrinsicWidth();
      int dheight = getDrawable().getIntrinsicHeight();
      int vwidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
      int vheight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
      float dx = 0.0F;
      float dy = 0.0F;
      float scale;
      // Scale the drawable to fill the view and center it along the overflowing axis
      if (dwidth * vheight > vwidth * dheight)
      {
        // Example: a 400x200 drawable in a 300x300 view gives 400*300 > 300*200, so scale =
        // 300/200 = 1.5 and dx = (300 - 600)*0.5 = -150, with dy = 0.
        scale = (float) vheight / dheight;
        dx = (vwidth - dwidth * scale) * 0.5F;
      }
      else
      {
        scale = (float) vwidth / dwidth;
        dy = (vheight - dheight * scale) * 0.5F;
      }
      this.scale = scale;
      // Each measure pass overwrites scale and position with this fit, which replaces any earlier
      // pan or pinch. The angle is left as it was.
      this.position.set(Math.round(dx), Math.round(dy));
    }
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (getScaleType() == ImageView.ScaleType.MATRIX)
    {
      // The steps run in this order: rotate about the drawable's origin, then scale, then move by
      // the offset. Reordering them would change where the image lands.
      this.transform.reset();
      this.transform.postRotate(Utils.getDegreesFromRadians(this.angle));
      this.transform.postScale(this.scale, this.scale);
      this.transform.postTranslate(this.position.getX(), this.position.getY());
      setImageMatrix(this.transform);
    }
    if (hasBorder())
    {
      // A zero stroke width paints transparent instead of the stroke color.
      if (getStrokeWidth() == 0.0F)
        this.paint.setColor(Color.TRANSPARENT);
      else
        this.paint.setColor(getStrokeColor());
      this.paint.setStrokeWidth(getStrokeTop());
      // Each side is drawn half its width in from the edge, so the whole stroke stays inside the
      // view.
      canvas.drawLine(0.0F, getStrokeTop() / 2.0F, getWidth(), getStrokeTop() / 2.0F, this.paint);
      this.paint.setStrokeWidth(getStrokeRight());
      canvas.drawLine(getWidth() - getStrokeRight() / 2.0F, 0.0F, getWidth() - getStrokeRight() / 2.0F, getHeight(), this.paint);
      this.paint.setStrokeWidth(getStrokeBottom());
      canvas.drawLine(getWidth(), getHeight() - getStrokeBottom() / 2.0F, 0.0F, getHeight() - getStrokeBottom() / 2.0F, this.paint);
      this.paint.setStrokeWidth(getStrokeLeft());
      canvas.drawLine(getStrokeLeft() / 2.0F, 0.0F, getStrokeLeft() / 2.0F, getHeight(), this.paint);
    }
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // The action is masked so pointer-index bits are dropped.
    switch (MotionEvent.ACTION_MASK & event.getAction())
    {
    default:
      break;
    case MotionEvent.ACTION_MOVE:
      // The view switches to MATRIX once the finger moves more than 10px on either axis.
      if ((Math.abs(this.start.x - event.getX()) > 10.0F) || (Math.abs(this.start.y - event.getY()) > 10.0F))
        setScaleType(ImageView.ScaleType.MATRIX);
      break;
    case MotionEvent.ACTION_UP:
      // A tap is counted when one pointer lifts less than 10px from where it went down. The press
      // count here is read before touchManager.update processes this event.
      if ((this.touchManager.getPressCount() == 1) && (Math.abs(this.start.x - event.getX()) < 10.0F) && (Math.abs(this.start.y - event.getY()) < 10.0F))
        view.performClick();
      break;
    case MotionEvent.ACTION_DOWN:
      this.start.set(event.getX(), event.getY());
      break;
    }
    try
    {
      this.touchManager.update(event);
      if (this.touchManager.getPressCount() == 1)
      {
        // With one pointer, the image pans by pointer 0's move since the last event.
        this.position.add(this.touchManager.moveDelta(0));
      }
      else if (this.touchManager.getPressCount() == 2)
      {
        Vector2D current = this.touchManager.getVector(0, 1);
        Vector2D previous = this.touchManager.getPreviousVector(0, 1);
        float currentDistance = current.getLength();
        float previousDistance = previous.getLength();
        // The check skips scaling when the previous distance is zero. Otherwise scale is
        // multiplied by the distance ratio, so a spread from 100 to 150 multiplies it by 1.5.
        if (previousDistance != 0.0F)
          this.scale = (currentDistance / previousDistance * this.scale);
        // The signed angle between the previous and current pointer vectors is subtracted from the
        // angle on each move.
        this.angle -= Vector2D.getSignedAngleBetween(current, previous);
      }
      invalidate();
    }
    catch (Throwable e)
    {
    }
    // Returning true consumes every event, so the view keeps receiving the rest of each gesture.
    return true;
  }

  public void setImage(int res)
  {
    ImageLoader.getInstance().displayImage("drawable://" + res, this, getOptions());
  }

  public void setImage(String path)
  {
    ImageLoader.getInstance().displayImage(path, this, getOptions());
  }

  public int getStrokeColor()
  {
    return this.strokeColor;
  }

  public void setStrokeColor(int strokeColor)
  {
    this.strokeColor = strokeColor;
    // Creates the paint if it is missing, so the setter works even when called before initView has
    // made it.
    if (this.paint == null)
      this.paint = new Paint();
    this.paint.setColor(strokeColor);
  }

  public float getStrokeWidth()
  {
    return this.strokeWidth;
  }

  public void setStrokeWidth(int strokeWidth)
  {
    this.strokeWidth = strokeWidth;
    if (this.paint == null)
      this.paint = new Paint();
    this.paint.setStrokeWidth(strokeWidth);
  }

  public int getRotateDegrees()
  {
    return this.rotateDegrees;
  }

  public void setRotateDegrees(int rotateDegrees)
  {
    this.rotateDegrees = rotateDegrees;
    // This rotates the whole view with setRotation, separately from the touch-driven angle applied
    // to the image matrix.
    setRotation(rotateDegrees);
  }

  public float getStrokeLeft()
  {
    // Example: a ratio of 0.5 with a stroke width of 5 gives a 2.5px left side.
    return this.strokeLeftRatio * this.strokeWidth;
  }

  public void setStrokeLeftRatio(float strokeLeftRatio)
  {
    this.strokeLeftRatio = strokeLeftRatio;
  }

  public float getStrokeTop()
  {
    return this.strokeTopRatio * this.strokeWidth;
  }

  public void setStrokeTopRatio(float strokeTopRatio)
  {
    this.strokeTopRatio = strokeTopRatio;
  }

  public float getStrokeRight()
  {
    return this.strokeRightRatio * this.strokeWidth;
  }

  public void setStrokeRightRatio(float strokeRightRatio)
  {
    this.strokeRightRatio = strokeRightRatio;
  }

  public float getStrokeBottom()
  {
    return this.strokeBottomRatio * this.strokeWidth;
  }

  public void setStrokeBottomRatio(float strokeBottomRatio)
  {
    this.strokeBottomRatio = strokeBottomRatio;
  }

  public DisplayImageOptions getOptions()
  {
    // considerExifParams(true) makes the loader apply the image's EXIF orientation when decoding.
    return MyApplication.getBasicDisplayOptionsBuilder().considerExifParams(true).build();
  }

  public boolean hasBorder()
  {
    return this.hasBorder;
  }

  public void setHasBorder(boolean hasBorder)
  {
    this.hasBorder = hasBorder;
  }
}
