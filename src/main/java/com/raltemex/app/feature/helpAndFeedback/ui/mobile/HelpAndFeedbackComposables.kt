/*
 * Holds composable lambdas for the help and feedback area: an empty one, a back icon with no
 * content description, the help screen itself, and that screen wrapped in the app theme.
 */
package com.raltemex.app.feature.helpAndFeedback.ui.mobile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.theme.ShowmaxMobileTheme

internal object HelpAndFeedbackComposables {
    val lambda1 =
        @Composable { }

    internal val lambda2 =
        @Composable

        { Icon(painter = painterResource(id = R.drawable.ic_ds_backandroid), contentDescription = null) }

    internal val lambda3 =
        @Composable
        {
            HelpAndFeedbackScreen()
        }

    internal val lambda4 =
        @Composable
        {
            // Object properties initialize in declaration order, so lambda3 is already set when
            // this lambda captures it.
            ShowmaxMobileTheme(null, lambda3)
        }
}
