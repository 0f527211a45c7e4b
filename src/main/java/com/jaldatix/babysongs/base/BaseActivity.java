package com.jaldatix.babysongs.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

/**
 * A ref of {@link AppCompatActivity} to reduce boilerplate code
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sets the content layout, passes any intent extras to {@link #handleExtras(Bundle)}
     * and calls {@link #initContent()}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // The intent is read twice. handleExtras only runs when extras are present, so overrides
        // receive a non-null bundle.
        if (getIntent().getExtras() != null)
            handleExtras(getIntent().getExtras());
        // initContent runs after the layout is set and extras are handled, so it can look up views
        // and use the extracted values.
        initContent();
    }

    /**
     * Does nothing by default. Subclasses override it to read intent extras before initContent
     * runs.
     */
    public void handleExtras(@NonNull Bundle bundle) {
    }

    /**
     * Content initialization
     */
    abstract protected void initContent();

    /**
     * Returns the layout ID to be set for this {@link android.app.Activity} content
     */
    @LayoutRes
    abstract protected int getContentLayout();
}
