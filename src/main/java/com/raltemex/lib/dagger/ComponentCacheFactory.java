/*
 * Builds the component cache for an activity, reusing the state retained across a configuration
 * change when one exists, and otherwise starting fresh state whose id counter resumes from the
 * saved bundle.
 */
package com.raltemex.lib.dagger;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

class ComponentCacheFactory {
    private final FragmentActivity activity;

    public ComponentCacheFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a cache that wraps either the retained instance, with its live components and
     * counter, or a new empty one. For example, after recreation from a bundle holding next id 5,
     * the new instance starts counting at 5, so ids handed out earlier are not reused.
     */
    public NonConfigurationInstanceCache buildCache(Bundle savedInstanceState) {
        NonConfigurationInstance nonConfigurationInstance = (NonConfigurationInstance) activity.getLastCustomNonConfigurationInstance();
        if (nonConfigurationInstance == null) {
            // No instance was retained across a configuration change.
            long presenterId = 0;
            // Check if savedInstanceState is available.
            if (savedInstanceState != null) {
                // The next id is restored from savedInstanceState.
                presenterId = savedInstanceState.getLong(NonConfigurationInstanceDelegate.NEXT_ID_KEY);
            }
            nonConfigurationInstance = new NonConfigurationInstance(presenterId);
        }
        return new NonConfigurationInstanceCache(nonConfigurationInstance);
    }
}
