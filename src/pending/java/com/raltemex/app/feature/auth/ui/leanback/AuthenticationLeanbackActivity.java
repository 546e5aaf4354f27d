/*
 * Hosts the authentication flow by adding an AuthenticationStepFragment as the root guided step in
 * the content view on a first creation.
 */
package com.raltemex.app.feature.auth.ui.leanback;

import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import core.common.app.feature.auth.ui.leanback.AuthenticationStepFragment;
import core.common.app.feature.base.activity.BaseLeanbackActivity;

public class AuthenticationLeanbackActivity extends BaseLeanbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation from saved state the fragment manager restores the existing step itself,
        // so adding another root here would stack a duplicate.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new AuthenticationStepFragment(), android.R.id.content);
        }
    }
}
