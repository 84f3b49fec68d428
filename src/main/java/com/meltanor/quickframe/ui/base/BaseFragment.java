/*
 * Fragment base whose view comes from a page delegate. onCreateView creates the delegate through
 * createPresenter and lets it build the view, passing this fragment along, and onViewCreated then
 * asks the delegate to initialize the page. A new delegate is created each time the view is
 * recreated.
 */
package com.meltanor.quickframe.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltanor.quickframe.page.PageCallback;
import com.meltanor.quickframe.page.PageDelegate;

/**
 * Description: Fragment基类，视图由页面代理创建
 */
public abstract class BaseFragment<T extends PageDelegate> extends Fragment implements View.OnClickListener, PageCallback {

    protected T presenter;

    public T getPresenter() {
        return presenter;
    }

    /**
     * The fragment's view; throws while there is none (before onCreateView or after onDestroyView).
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        presenter = createPresenter();
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        return presenter.createView((AppCompatActivity) getActivity(), inflater, container, this);
    }

    public abstract T createPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once the view is attached to the fragment, so requireView works inside
        // initPage.
        presenter.initPage();
    }

}
