/*
 * Checks that BaseFragment calls onLazyLoad just once, on the fragment's first visibility, and
 * that isFragmentVisible follows hide and show transactions. A minimal subclass counts its loads.
 * Each transaction uses commitNow so it runs at once and the next assertion sees its effect.
 */
package com.yongchun.library.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class ListFragment extends BaseFragment {
        /**
         * Number of onLazyLoad calls seen so far.
         */
        int loads;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view is enough, since the test never looks at layout.
            return new View(inflater.getContext());
        }

        @Override
        protected void onLazyLoad() {
            loads++;
        }
    }

    @Test
    public void lazyLoadRunsOnceOnFirstVisibilityAndVisibilityFollowsHideShow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // Adding the fragment to the activity's content frame makes it visible, which triggers the
        // first and only load.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.loads);
        assertTrue(fragment.isFragmentVisible());

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(fragment.isFragmentVisible());

        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertTrue(fragment.isFragmentVisible());
        // Showing the fragment again after a hide does not load again, so the count stays 1.
        assertEquals(1, fragment.loads);
    }
}
