/*
 * Checks that binding a LogoViewModel, whose EventLogoData is built from null and false, to a
 * fresh LogoView leaves the view's left padding at zero.
 */
package com.raltemex.lib.logoview

import com.raltemex.lib.pojo.catalogue.EventLogoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogoViewModelTest {

    @Test
    fun aModelWithoutStartPaddingBindsWithNone() {
        val view = LogoView(RuntimeEnvironment.getApplication())

        LogoViewModel().data(EventLogoData(null, false)).bind(view)

        assertEquals(0, view.paddingLeft)
    }
}
