package com.meltanor.quickframe.view.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state for the indicator that holds only the selected position.
 */
class AbsViewPagerIndicator$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<AbsViewPagerIndicator$SavedState> CREATOR = new SavedStateCreator();

    int position;


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.position);
    }


    AbsViewPagerIndicator$SavedState(Parcel in) {
        super(in);
        this.position = in.readInt();
    }
}
