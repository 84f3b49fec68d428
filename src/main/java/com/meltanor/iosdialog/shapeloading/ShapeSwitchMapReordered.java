/*
 * Same layout as ShapeSwitchMap but numbered 1 for SHAPE_TRIANGLE, 2 for SHAPE_CIRCLE and 3 for
 * SHAPE_RECT, so its values differ from the other table's. Unset slots stay 0.
 */
package com.meltanor.iosdialog.shapeloading;

import com.meltanor.iosdialog.shapeloading.ShapeLoadingView.Shape;

class ShapeSwitchMapReordered {

    static final int[] SHAPE_ORDINALS = new int[Shape.values().length];

    static {
        try {
            SHAPE_ORDINALS[Shape.SHAPE_TRIANGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            SHAPE_ORDINALS[Shape.SHAPE_CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            SHAPE_ORDINALS[Shape.SHAPE_RECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
