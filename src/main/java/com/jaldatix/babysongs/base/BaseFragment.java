package com.jaldatix.babysongs.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ref. of {@link Fragment} to reduce boilerplate
 */
public abstract class BaseFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, so the container only supplies layout
        // parameters. The view is stored before setupViews runs, so that method can use it.
        view = inflater.inflate(getLayoutResource(), container, false);

        // Arguments are read before setupViews, so views can be set up from the values in them.
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        setupViews();
        return view;
    }

    @Override
    public View getView() {
        // Returns the view stored at creation, not one looked up again.
        return view;
    }

    protected abstract void setupViews();

    @Override
    public void onDestroyView() {
        // The view cache is cleared each time onDestroyView runs, after the superclass call, so clearViewCache
        // may run more than once per view.
        super.onDestroyView();
        clearViewCache();
    }

    public abstract void clearViewCache();

    /**
     * Return the layout resource id
     */
    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * Reads the arguments passed to this fragment, if any
     */
    protected void readArguments(@NonNull Bundle bundle) {

    }

}
