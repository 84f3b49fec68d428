package com.meltanor.quickframe.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter contract for a wheel view. Unlike list adapters, getDropDownView takes no position, so
 * the drop-down view cannot depend on which item is selected. getItemCount is the number of
 * positions getView may be asked for.
 */
public interface WheelViewAdapter {

    /**
     * 获取当前显示的数据个数
     */
    public int getItemCount();

    /**
     * Get a View that displays the data at the specified position in the
     * data set.
     *
     * @param position    The position of the item within the adapter's data set
     *                    of the item whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before
     *                    using.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public View getView(int position, View convertView, ViewGroup parent);

    /**
     * Get a View that is shown in the drop down.
     *
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before
     *                    using.
     * @param parent      The parent that this view will eventually be attached to
     * @return A {@link android.view.View} for the drop down.
     */
    public View getDropDownView(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
