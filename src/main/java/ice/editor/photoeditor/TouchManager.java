package ice.editor.photoeditor;

import android.view.MotionEvent;

import ice.editor.photoeditor.models.Vector2D;

/**
 * Follows up to maxPointers fingers by pointer index, keeping each one's position at the last and
 * at the previous event. When a finger goes down or up, the previous positions are reset to the
 * current ones, so the change of fingers gives no jump.
 */
public class TouchManager {
    private final int maxPointers;
    private Vector2D[] points;
    private Vector2D[] previousPoints;
    private int pressCount = 0;

    public TouchManager(int maxPointers) {
        this.maxPointers = maxPointers;
        points = new Vector2D[maxPointers];
        previousPoints = new Vector2D[maxPointers];
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        Vector2D[] current = new Vector2D[maxPointers];
        int count = 0;
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < event.getPointerCount() && count < maxPointers; i++) {
                // The finger going up in ACTION_POINTER_UP is still in the event; it is left out.
                if (action != MotionEvent.ACTION_POINTER_UP || i != event.getActionIndex()) {
                    current[count++] = new Vector2D(event.getX(i), event.getY(i));
                }
            }
        }
        boolean fingersChanged = count != pressCount || action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_UP;
        previousPoints = fingersChanged ? current : points;
        points = current;
        pressCount = count;
    }

    public int getPressCount() {
        return pressCount;
    }

    public Vector2D moveDelta(int index) {
        return new Vector2D(points[index].getX() - previousPoints[index].getX(),
                points[index].getY() - previousPoints[index].getY());
    }

    public Vector2D getVector(int from, int to) {
        return new Vector2D(points[to].getX() - points[from].getX(), points[to].getY() - points[from].getY());
    }

    public Vector2D getPreviousVector(int from, int to) {
        return new Vector2D(previousPoints[to].getX() - previousPoints[from].getX(),
                previousPoints[to].getY() - previousPoints[from].getY());
    }
}
