/*
 * Base activity whose onCreate runs three subclass hooks in a fixed order: initViews, then
 * initListeners, then setupContent with the saved state. It also records each attached fragment
 * through a weak reference, so the list does not keep fragments alive.
 */
package com.valraro.framework.core.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class TFActivity extends FragmentActivity {

    private List<WeakReference<Fragment>> fragmentRefs = new ArrayList<WeakReference<Fragment>>();

    /**
     * To setup basic content
     */
    public abstract void setupContent(Bundle savedInstanceState);

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Nothing removes entries, so references to collected fragments remain in the list as
        // cleared references.
        fragmentRefs.add(new WeakReference<Fragment>(fragment));
    }

    /**
     * To initialize views
     */
    protected abstract void initViews();

    /**
     * To initialize listeners
     */
    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initListeners();
        setupContent(savedInstanceState);

    }
}
