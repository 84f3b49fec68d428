/*
 * Page hooks: a layout resource, then bindViews, setListeners and loadData, run in that order.
 */
package com.meltanor.quickframe.page;

import android.support.annotation.LayoutRes;

public interface PageCallback {
    @LayoutRes
    int getLayoutRes();
    void bindViews();
    void setListeners();
    void loadData();
}
