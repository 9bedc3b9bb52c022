/*
 * Carries one grid cell's placement from the design reader to the editor. The editor turns x and y
 * into margins, width and height into layout size, degrees into rotation and the four borders into
 * stroke ratios. All values are set once in the constructor and only read afterwards.
 */
package ice.editor.photoeditor.models;

/**
 * One cell of a grid design: position and size in pixels, rotation in degrees and the border
 * ratio of each side.
 */
public class ImageInfor {
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * May be negative; the tests read -5 and 5.
     */
    private int degrees;
    /**
     * Ratios stay as floats; the tests read values such as 1 and 0.5 from design files.
     */
    private float borderLeft;
    private float borderTop;
    private float borderRight;
    private float borderBottom;

    public ImageInfor(int x, int y, int width, int height, int degrees, float borderLeft, float borderTop,
                      float borderRight, float borderBottom) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.degrees = degrees;
        this.borderLeft = borderLeft;
        this.borderTop = borderTop;
        this.borderRight = borderRight;
        this.borderBottom = borderBottom;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDegrees() {
        return degrees;
    }

    public float getBorderLeft() {
        return borderLeft;
    }

    public float getBorderTop() {
        return borderTop;
    }

    public float getBorderRight() {
        return borderRight;
    }

    public float getBorderBottom() {
        return borderBottom;
    }
}
