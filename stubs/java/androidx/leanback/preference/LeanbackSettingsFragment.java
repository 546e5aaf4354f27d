/* Stand-in for androidx.leanback:leanback-preference (not served by the registries the build uses): only the members the app calls. */
package androidx.leanback.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The platform-fragment form of {@link LeanbackSettingsFragmentCompat}. */
@SuppressWarnings("deprecation")
public abstract class LeanbackSettingsFragment extends Fragment
        implements androidx.preference.PreferenceFragment.OnPreferenceStartFragmentCallback,
        androidx.preference.PreferenceFragment.OnPreferenceStartScreenCallback {

    private final int containerId = View.generateViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    public abstract void onPreferenceStartInitialScreen();

    /**
     * Every fragment is added to the back stack, the first one included. The library adds the
     * first fragment without a back stack entry.
     */
    public void startPreferenceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
