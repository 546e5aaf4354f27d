/*
 * Describes one row for display: its slug, optional full and short titles, row type, content,
 * optional banner data and optional strings for govern type, scenario and recommendation id.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel.pojo

import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.pojo.uifragments.RowType

data class RowViewState(val slug: String,
                                 val title: String?,
                                 val shortTitle: String?,
                                 val rowType: RowType,
                                 val items: ContentState,
                                 val rowGovernType: String?,
                                 val scenario: String?,
                                 val recommendationId: String?,
                                 val bannerData: BannerData?)
