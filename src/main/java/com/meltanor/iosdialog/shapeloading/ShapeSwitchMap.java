/*
 * Table indexed by Shape ordinal, giving 1 for SHAPE_RECT, 2 for SHAPE_CIRCLE and 3 for
 * SHAPE_TRIANGLE. Each store is guarded, so a constant missing at runtime just leaves its slot 0.
 */
package com.meltanor.iosdialog.shapeloading;

import com.meltanor.iosdialog.shapeloading.ShapeLoadingView.Shape;

class ShapeSwitchMap {

    static final int[] SHAPE_ORDINALS = new int[ShapeLoadingView.Shape.values().length];

    static {
        try {
            SHAPE_ORDINALS[Shape.SHAPE_RECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            SHAPE_ORDINALS[Shape.SHAPE_CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            SHAPE_ORDINALS[Shape.SHAPE_TRIANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
