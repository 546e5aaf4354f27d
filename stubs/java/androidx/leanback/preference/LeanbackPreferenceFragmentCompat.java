/* Stand-in for androidx.leanback:leanback-preference (not served by the registries the build uses): only the members the app calls. */
package androidx.leanback.preference;

import androidx.preference.PreferenceFragmentCompat;

/** A preference list for TV screens; the app supplies the preferences in onCreatePreferences. */
public abstract class LeanbackPreferenceFragmentCompat extends PreferenceFragmentCompat {
}
