/*
 * Lays out the sign-in screen as a full-size row split into a branding column and a sign-in form
 * column. A loading indicator and an error message are overlaid along the bottom edge of the
 * enclosing Box. Every value shown is read from the EmailSignInContract on each recomposition: the
 * cover image URL, the loading flag and an optional error string resource.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInContract
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget.BrandingColumn
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget.EmailSignInColumn
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget.LoadingIndicator
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget.MessageRow
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun EmailSignInScreen(viewModel: EmailSignInContract) {
    Box {
        Row(
            Modifier
                .fillMaxSize()
                .background(LeanbackDesign.colors.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights .55 and .45 split the row width, so a 1000dp-wide screen gives about 550dp
            // for branding and 450dp for the form.
            BrandingColumn(
                modifier = Modifier
                    .weight(.55f)
                    .fillMaxHeight(),
                coverWallImageUrl = viewModel.getApiUrl()
            )
            EmailSignInColumn(
                viewModel = viewModel,
                modifier = Modifier
                    .weight(.45f)
                    .fillMaxSize()
                    .padding(start = 64.dp, top = 100.dp, end = 100.dp, bottom = 48.dp),
            )
        }
        // The indicator sits 40dp above the bottom and the error row 24dp above it, so both can
        // show at once without sharing the same baseline.
        if (viewModel.isLoading()) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
            )
        }
        // Null means no error, and nothing is drawn. Otherwise the value is a string resource id
        // that is resolved here.
        viewModel.getErrorMessage()?.let { errorRes ->
            val message = stringResource(id = errorRes)
            MessageRow(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .align(Alignment.BottomCenter),
                message = message
            )
        }
    }
}
