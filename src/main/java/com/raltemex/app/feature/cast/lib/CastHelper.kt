/*
 * Adds or removes the Cast route button in an options menu. The button appears only when casting
 * is enabled, the user has a paid subscription and picture-in-picture is off. On the first
 * inflation with casting enabled, the helper subscribes to subscription and picture-in-picture
 * changes. Each combined change invalidates the activity's options menu, so the menu is rebuilt
 * through these setup methods. The helper observes the given lifecycle and drops its subscriptions
 * on destroy, which lets a later inflation subscribe again.
 */
package com.raltemex.app.feature.cast.lib

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import android.view.Menu
import android.view.MenuInflater
import com.google.android.gms.cast.framework.CastButtonFactory
import com.raltemex.app.R
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.PictureInPictureMode
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class CastHelper(
    private val castDetector: CastDetector,
    private val userSessionStore: UserSessionStore,
    private val pictureInPictureMode: PictureInPictureMode
) : DefaultLifecycleObserver {
    /**
     * Null means not yet subscribed; a non-null value blocks duplicate subscriptions from repeated
     * menu inflations.
     */
    private var subscriptions: CompositeDisposable? = null

    fun setupCastMenu(activity: AppCompatActivity, menu: Menu) {
        val menuInflater = activity.menuInflater
        val lifecycle = activity.lifecycle
        inflateCastMenu(activity, menu, menuInflater, lifecycle)
    }

    fun setupCastMenuForFragment(fragment: Fragment, menu: Menu, menuInflater: MenuInflater) {
        // A fragment with no activity leaves the menu untouched.
        fragment.activity?.let { activity ->
            val lifecycle = fragment.lifecycle
            inflateCastMenu(activity, menu, menuInflater, lifecycle)
        }
    }

    private fun inflateCastMenu(activity: FragmentActivity, menu: Menu, menuInflater: MenuInflater, lifecycle: Lifecycle) {
        // With casting disabled, the menu is left unchanged and no change observation starts.
        if (castDetector.isCastEnabled()) {
            if (userSessionStore.current.isPaidSubscription() && !pictureInPictureMode.isEnabled) {
                menuInflater.inflate(R.menu.cast_menu, menu)
                // The cast assumes the item's action view is a MediaRouteButton, whose dialogs are
                // then built by CastDialogFactory.
                CastButtonFactory.setUpMediaRouteButton(activity, menu, R.id.media_route_menu_item).let { menuItem ->
                    (menuItem.actionView as MediaRouteButton).dialogFactory = CastDialogFactory()
                }
            } else {
                // Remove cast menu entirely
                menu.removeItem(R.id.media_route_menu_item)
            }

            observeSessionChanges(activity, lifecycle)
        }
    }

    private fun observeSessionChanges(activity: FragmentActivity, lifecycle: Lifecycle) {
        // Only the first lifecycle is observed; later calls are ignored until onDestroy resets
        // subscriptions.
        if (subscriptions != null) return // Already subscribed

        subscriptions = CompositeDisposable()
        WeakReference(activity).also { activityRef ->
            lifecycle.addObserver(this)

            val pip = pictureInPictureMode.observe()
                .distinctUntilChanged()

            val premiumUser = userSessionStore.onChangeStartWithCurrent()
                .map { it.isPaidSubscription() }

            // combineLatest emits only after both sources have emitted. distinctUntilChanged on
            // the pair skips repeats, so going from (paid=true, pip=false) to the same pair again
            // does not invalidate the menu.
            Flowables.combineLatest(premiumUser, pip)
                .distinctUntilChanged()
                // make sure the rx subscription does not hold activity ref, so it can be garbage collected, thus
                // we use reference, which can be null
                .doOnNext { activityRef.get()?.invalidateOptionsMenu() }
                .subscribe(
                    { },
                    { log.errorWithThrowable("InvalidateOptionsMenu failed", it) },
                ).also { subscription ->
                    subscription.addTo(subscriptions!!)
                }
        }
    }

    /**
     * Resetting to null lets the next menu inflation subscribe again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        subscriptions?.dispose()
        subscriptions = null
    }

    companion object {
        private val log = AppLogger("CastHelper")
    }
}
