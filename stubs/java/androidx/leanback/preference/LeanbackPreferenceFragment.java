/* Stand-in for androidx.leanback:leanback-preference (not served by the registries the build uses): only the members the app calls. */
package androidx.leanback.preference;

/** The platform-fragment form of {@link LeanbackPreferenceFragmentCompat}. */
@SuppressWarnings("deprecation")
public abstract class LeanbackPreferenceFragment extends androidx.preference.PreferenceFragment {
}
