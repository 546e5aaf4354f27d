/*
 * Declares no members beyond ViewContract; UpgradeSubscriptionActivity implements it.
 */
package com.raltemex.app.feature.auth.ui.leanback

import com.raltemex.lib.viewmodel.ViewContract

interface UpgradeSubscriptionView : ViewContract
