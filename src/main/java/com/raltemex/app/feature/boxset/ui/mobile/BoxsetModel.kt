package com.raltemex.app.feature.boxset.ui.mobile

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/** The loaded box set: its asset, whose boxsetAssets are the items shown. */
data class BoxsetModel(val asset: AssetNetwork)
