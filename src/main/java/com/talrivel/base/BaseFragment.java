/*
 * Base of the fragments: onCreateView inflates initContentView's layout and binds views with
 * ButterKnife; once the view exists, onViewCreated runs initComponent, initData and addListener in
 * that order. The class also offers a reusable loading dialog, activity launching and a
 * findViewById that searches the fragment's root view.
 */
package com.talrivel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds the views, then runs the three set-up
 * hooks in order once the view exists.
 */
public abstract class BaseFragment extends Fragment implements AdapterView.OnItemClickListener {

    private View rootView;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so findViewById can search this fragment's views; attachToRoot is false because the
        // container adds the view itself.
        rootView = inflater.inflate(initContentView(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The hooks run here rather than in onCreateView, so the views are bound and the root view
        // is already returned.
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initData();
        addListener();
    }

    protected abstract int initContentView();

    protected abstract void initComponent();

    protected abstract void initData();

    protected abstract void addListener();

    public View findViewById(int id) {
        // Works only after onCreateView has set rootView; earlier calls find no root.
        return rootView.findViewById(id);
    }

    public void showLoading(Context context) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // Uses the hosting activity as context, so the fragment must be attached when this is
        // called.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * An empty default, so a subclass can pass itself as a list's OnItemClickListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading dialog with the view, so it does not stay on screen after the
        // fragment's layout is gone.
        cancelLoading();
        super.onDestroyView();
    }
}
