package com.jaldatix.babysongs.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jaldatix.babysongs.R;

import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

/**
 * @see {@link BaseActivity}
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    private String fragmentTag;
    /**
     * Every construction calls LazyKt.lazy with the shared provider instance.
     */
    public SingleFragmentActivity()
    {

            // lazily provides the ad unit id; the result is not kept
            LazyKt.lazy(AdUnitIdProvider.INSTANCE);

    }

    @Override
    protected void initContent()
    {

        Fragment fragment = createFragment();
        // The fragment's simple class name is used as its tag, so getCurrentFragment finds it by
        // that name. Two fragments with the same simple name would share a tag.
        fragmentTag = fragment.getClass().getSimpleName();
        // A recreated activity gets its fragment back from the fragment manager; adding another
        // would stack a second one in the container.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) return;

        // The transaction adds the fragment into fragment_container, which must exist in the
        // layout returned by getContentLayout.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    protected abstract Fragment createFragment();

    /**
     * Returns the fragment added by {@link #initContent()}, looked up by its tag
     */
    public final Fragment getCurrentFragment() {
        // Before initContent has run, fragmentTag is null.
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the current fragment. This assumes the fragment lookup found
        // it; a missing fragment would throw here.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_with_single_fragment;
    }


    static final class AdUnitIdProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {

        /**
         * A single shared instance, passed in by every SingleFragmentActivity constructor.
         */
        public static final AdUnitIdProvider INSTANCE = new AdUnitIdProvider();

        AdUnitIdProvider() {
            // The argument 0 is passed to the superclass Lambda as its arity.
            super(0);
        }

        @Override
        public final String invoke() {
            // The same constant string is returned on every call.
            return "YOUR_AD_UNIT_ID";
        }
    }

}
