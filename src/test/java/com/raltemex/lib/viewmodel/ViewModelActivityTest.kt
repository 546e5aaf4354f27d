/*
 * Runs a Robolectric test that launches HostActivity with an asset_id extra, recreates it and then
 * destroys it. The assertions check that the view model starts once with the launch extras,
 * survives recreation as the same instance, is bound to whichever activity is current, and has no
 * view after destroy.
 */
package com.raltemex.lib.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelActivityTest {

    class CountingViewModel : ViewBoundViewModel<ViewContract>() {
        val createdWith = mutableListOf<String?>()

        override fun onCreate(state: Bundle?, arguments: Bundle?) {
            super.onCreate(state, arguments)
            // This reads asset_id from state, not from arguments. The expected list in the first
            // assertion therefore means that the first onCreate got the launch extras in its state
            // bundle.
            createdWith += state?.getString("asset_id")
        }
    }

    class HostActivity : ViewModelActivity<CountingViewModel>() {
        override val requestedOrientationValue: Int? get() = null

        override fun getViewModelClass() = CountingViewModel::class.java

        override fun onCreate(savedInstanceState: Bundle?) {
            // Assigned ahead of super.onCreate. Each call of create makes a new instance, yet
            // after recreation the test expects the first instance, so this factory must not be
            // called again.
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = CountingViewModel() as T
            }
            super.onCreate(savedInstanceState)
        }

        override fun showErrorCode(errorCode: Int) {}
    }

    @Test
    fun viewModelStartsOnceWithTheLaunchExtrasAndFollowsTheRecreatedScreen() {
        val intent = Intent().putExtra("asset_id", "asset-1")
        val controller = Robolectric.buildActivity(HostActivity::class.java, intent).setup()
        val viewModel = controller.get().viewModel

        assertEquals(listOf<String?>("asset-1"), viewModel.createdWith)
        assertSame(controller.get(), viewModel.view)

        controller.recreate()

        assertSame(viewModel, controller.get().viewModel)
        assertEquals(1, viewModel.createdWith.size)
        assertSame(controller.get(), viewModel.view)

        controller.pause().stop().destroy()
        assertNull(viewModel.view)
    }
}
