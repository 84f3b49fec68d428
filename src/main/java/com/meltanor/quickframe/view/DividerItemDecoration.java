/*
 * Reserves space for a divider after each list item, plus an optional one before the first, and
 * draws it there; DividerBuilder fixes the drawable, size, margins and skipped ends.
 * getItemOffsets sets the gap for each item and onDraw paints into those gaps, and both use
 * isSkipped with the same skip counts. build turns lastItemMode into skip counts and the header
 * flag, and the decoration keeps the builder and reads it on every call.
 */
package com.meltanor.quickframe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A {@link android.support.v7.widget.RecyclerView.ItemDecoration} that draws
 * dividers between the items of a {@link android.support.v7.widget.RecyclerView}.
 * Instances are created through {@link DividerBuilder}.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch rectangle that each draw pass refills for every child through
     * getDecoratedBoundsWithMargins.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;
    /**
     * Kept after build; DividerDrawable reads builder.size on each call, so a later change to the
     * builder's size changes the divider.
     */
    private DividerBuilder builder;
    /**
     * Set once in the constructor; in onDraw, 0 selects drawVertical and 1 selects drawHorizontal.
     */
    private int orientation;

    private void initDivider() {
        // A custom drawable's intrinsic width and height set the divider thickness; otherwise a
        // DividerDrawable of builder.color uses builder.size for both.
        divider = (builder.drawable != null) ? builder.drawable : new DividerDrawable(builder.color);
    }

    /**
     * Draws horizontal item dividers components over the RecyclerView
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();

        // With clipToPadding on API 21 and up, the vertical extent is inset by the padding plus
        // the top and bottom margins, and drawing is clipped to the padded area; otherwise only
        // the margins inset it.
        final int top;
        final int bottom;

        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (Build.VERSION.SDK_INT >= 21 && parent.getClipToPadding()) {
            top = parent.getPaddingTop() + builder.marginTop;
            bottom = parent.getHeight() - parent.getPaddingBottom() - builder.marginBottom;
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = builder.marginTop;
            bottom = parent.getHeight() - builder.marginBottom;
        }

        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);

            if (isSkipped(adapterPosition, itemCount)) continue;

            // Decorated bounds include the getItemOffsets gap, so the right edge minus the divider
            // width lands in the gap to the item's right, and translationX makes the divider
            // follow an animating item; bounds.right 300 with width 2 gives 298 to 300.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // The header line is drawn at the left edge of the first attached child, getChildAt(0).
        if (childCount > 0 && builder.showHeader) {
            final View child = parent.getChildAt(0);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int left = bounds.left + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Draws vertical item dividers components over the RecyclerView
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();

        final int left;
        final int right;

        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (Build.VERSION.SDK_INT >= 21 && parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + builder.marginStart;
            right = parent.getWidth() - parent.getPaddingRight() - builder.marginEnd;
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = builder.marginStart;
            right = parent.getWidth() - builder.marginEnd;
        }

        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);

            if (isSkipped(adapterPosition, itemCount)) continue;

            // Places the divider in the bottom gap that getItemOffsets reserved: bounds.bottom
            // 200, a translationY of 0 and size 2 paint rows 198 to 200.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        if (childCount > 0 && builder.showHeader) {
            final View child = parent.getChildAt(0);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Header line along the top edge of getChildAt(0); for adapter position 0, this is the
            // top gap that getItemOffsets reserves.
            final int top = bounds.top + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 with a header gets the thickness on both sides along the list axis, any other
        // non-skipped item gets it only after itself, and a skipped item leaves outRect untouched;
        // with size 2, vertical and showHeader, position 0 gets top 2 and bottom 2.
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();

        if (orientation == 0) {
            final int height = divider.getIntrinsicHeight();
            if (adapterPosition == 0 && builder.showHeader)
                outRect.set(0, height, 0, height);
            else if (!isSkipped(adapterPosition, itemCount))
                outRect.set(0, 0, 0, height);
        } else {
            final int width = divider.getIntrinsicWidth();
            if (adapterPosition == 0 && builder.showHeader)
                outRect.set(width, 0, width, 0);
            else if (!isSkipped(adapterPosition, itemCount))
                outRect.set(0, 0, width, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.getLayoutManager() == null) return;

        if (orientation == 0) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private DividerItemDecoration(DividerBuilder builder) {
        this.builder = builder;
        // Validation runs before the drawable is chosen, so an invalid orientation fails the build
        // before a drawable is created.
        setOrientation();
        initDivider();
    }

    /**
     * Takes the orientation from the builder: 0 draws dividers below the items,
     * 1 draws them to the right of the items.
     */
    public void setOrientation() {
        // The builder's setter accepts any int, so a bad orientation only surfaces here, when
        // build() constructs the decoration.
        if (builder.orientation != 0
                && builder.orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = builder.orientation;
    }

    /**
     * Positions below skipStart or within the last skipEnd get no divider: with 5 items, skipStart
     * 0 and skipEnd 1, only position 4 is skipped, and a position of -1 (no adapter position) is
     * skipped unless skipStart is negative.
     */
    private boolean isSkipped(int pos, int itemCount) {
        return pos < builder.skipStart || pos >= itemCount - builder.skipEnd;
    }

    /**
     * Solid color drawable whose intrinsic width and height both read builder.size at call time,
     * giving the thickness used by both offsets and drawing.
     */
    private class DividerDrawable extends ColorDrawable {

        DividerDrawable(@ColorInt int color) {
            super(color);
        }

        @Override
        public int getIntrinsicHeight() {
            return builder.size;
        }

        @Override
        public int getIntrinsicWidth() {
            return builder.size;
        }
    }

    public static class DividerBuilder {

        private int orientation = 0;
        /**
         * Thickness in pixels; the default of 1 is a raw pixel, while setSize(float) converts from
         * dp.
         */
        private int size = 1;

        private int marginStart = 0;
        private int marginEnd = 0;
        private int marginTop = 0;
        private int marginBottom = 0;

        private int color = 0xFFE5E5E5;
        private Drawable drawable;

        /**
         * Counts of items at the start and end that get no divider; they change only in build(),
         * from lastItemMode.
         */
        private int skipStart = 0;
        private int skipEnd = 0;

        /**
         * The default is 3; a value other than 1, 2 or 3 leaves both skip counts as they are and
         * showHeader false.
         */
        private int lastItemMode = 3;
        private boolean showHeader;

        private Context context;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        public DividerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public DividerBuilder setSize(int dimension, float size) {
            this.size = toPixels(dimension, size);
            return this;
        }

        public DividerBuilder setSize(float size) {
            return setSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }

        public DividerBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public DividerBuilder setMarginStart(int dimension, float margin) {
            this.marginStart = toPixels(dimension, margin);
            return this;
        }

        public DividerBuilder setMarginStart(float margin) {
            return setMarginStart(TypedValue.COMPLEX_UNIT_DIP, margin);
        }

        public DividerBuilder setLastItemMode(int lastItemMode) {
            this.lastItemMode = lastItemMode;
            return this;
        }

        public DividerItemDecoration build() {
            // Modes 1 and 3 leave out the divider after the last item;
            // modes 1 and 2 may also draw one before the first item.
            if (this.lastItemMode == 1)
                this.skipEnd++;
            else if (this.lastItemMode == 2)
                this.skipStart--;
            else if (this.lastItemMode == 3)
                this.skipEnd++;
            // && binds tighter than ||, so the header shows for mode 1, or for mode 2 once
            // skipStart is negative; from the defaults, mode 2 gives skipStart -1 and skipEnd 0,
            // so every item has a divider after it plus one above the first.
            showHeader = this.lastItemMode == 2 && skipStart < 0 || this.lastItemMode == 1;

            return new DividerItemDecoration(this);
        }

        /**
         * Convert a dimension to pixels
         *
         * @param dimension un-typed dimension value to convert to pixels
         * @param n         the scalar to apply to the base un-typed dimension value
         * @return n units of dimension converted to pixels
         */
        private int toPixels(int dimension, float n) {
            // applyDimension returns a float that the cast truncates: 0.5 dp at a density of 3
            // gives 1.5, stored as 1 pixel, and at density 1 it gives 0.
            return (int) TypedValue.applyDimension(dimension, n, context.getResources().getDisplayMetrics());
        }

    }
}
