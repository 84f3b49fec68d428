/*
 * Draws one of three filled shapes across the view's full bounds, in a colour chosen by the
 * shape's ordinal. changeShape moves to the next shape and asks for a redraw. onDraw reads the
 * current shape every time it runs, so the change appears on the next frame.
 */
package com.meltanor.iosdialog.shapeloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bouncing shape of LoadingView: a rectangle, a circle or a triangle, each in its own colour.
 */
public class ShapeLoadingView extends View {

    public enum Shape {
        SHAPE_RECT, SHAPE_CIRCLE, SHAPE_TRIANGLE
    }

    /**
     * Indexed by Shape ordinal, so the array must keep one entry for each constant, in enum order.
     */
    private static final int[] COLORS = {Color.parseColor("#aa72d572"), Color.parseColor("#aa5677fc"),
            Color.parseColor("#aae84e40")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reused across draws and reset before each triangle, so earlier points are not
     * kept.
     */
    private final Path path = new Path();
    private Shape shape = Shape.SHAPE_CIRCLE;

    public ShapeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Shape getShape() {
        return shape;
    }

    /**
     * Rectangle, circle, triangle, then the rectangle again.
     */
    public void changeShape() {
        // For example, SHAPE_TRIANGLE has ordinal 2, and (2 + 1) % 3 gives 0, which is SHAPE_RECT.
        shape = Shape.values()[(shape.ordinal() + 1) % Shape.values().length];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setColor(COLORS[shape.ordinal()]);
        switch (shape) {
            case SHAPE_RECT:
                canvas.drawRect(0, 0, w, h, paint);
                break;
            case SHAPE_CIRCLE:
                // The radius comes from the shorter side. On a 100 by 60 view the circle has
                // radius 30 and is centred at (50, 30).
                canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
                break;
            case SHAPE_TRIANGLE:
                path.reset();
                // The apex sits at the top centre, and the base runs along the bottom edge.
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
                path.close();
                canvas.drawPath(path, paint);
                break;
        }
    }
}
