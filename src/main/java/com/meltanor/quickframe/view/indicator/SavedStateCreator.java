package com.meltanor.quickframe.view.indicator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds the saved state from a Parcel; exposed as its CREATOR field for restoring view state.
 */
final class SavedStateCreator implements Parcelable.Creator<AbsViewPagerIndicator$SavedState> {
    @Override
    public AbsViewPagerIndicator$SavedState createFromParcel(Parcel source) {
        return new AbsViewPagerIndicator$SavedState(source);
    }

    @Override
    public AbsViewPagerIndicator$SavedState[] newArray(int size) {
        return new AbsViewPagerIndicator$SavedState[size];
    }
}
