/*
 * Rebuilds IndicatorSavedState objects from a parcel through their Parcel constructor, and makes
 * arrays of the requested size whose elements start as null.
 */
package com.meltanor.quickframe.view.indicator;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<IndicatorSavedState> {
    @Override
    public IndicatorSavedState createFromParcel(Parcel source) {
        return new IndicatorSavedState(source);
    }

    @Override
    public IndicatorSavedState[] newArray(int size) {
        return new IndicatorSavedState[size];
    }
}
