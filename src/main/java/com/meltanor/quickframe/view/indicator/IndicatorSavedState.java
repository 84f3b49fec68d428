/*
 * Parcelable view state that writes the selected position after the superclass state.
 */
package com.meltanor.quickframe.view.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state for the indicator that holds only the selected position.
 */
class IndicatorSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<IndicatorSavedState> CREATOR = new SavedStateCreator();

    int position;


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This is written after the superclass data, so the constructor must read it after
        // super(in), in the same order.
        out.writeInt(this.position);
    }


    IndicatorSavedState(Parcel in) {
        super(in);
        this.position = in.readInt();
    }
}
