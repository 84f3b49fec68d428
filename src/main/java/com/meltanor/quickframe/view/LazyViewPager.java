/*
 * A ViewPager that adds only the constructor used for layout inflation and a saved-state class
 * holding the superclass state.
 */
package com.meltanor.quickframe.view;

import android.content.Context;
import android.os.Parcel;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilt from a parcel by SavedStateCreator; holds the superclass state.
     */
    public static class SavedState extends AbsSavedState {
        /**
         * The loader is passed on, so the superclass state is read back with the class loader the
         * caller gives.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
