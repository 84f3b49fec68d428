/*
 * Contract for a page helper: createView builds a fragment's view for a callback, and initPage
 * finishes setting up the page.
 */
package com.meltanor.quickframe.page;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PageDelegate {
    void initPage();

    View createView(AppCompatActivity activity, LayoutInflater inflater, ViewGroup container, PageCallback callback);
}
