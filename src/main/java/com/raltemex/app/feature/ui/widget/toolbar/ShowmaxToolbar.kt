/*
 * Shows the signed-in profile's name and avatar in a fading toolbar, or a sign-in prompt when
 * nobody is signed in, and routes taps on the switch area to sign-in or profile management.
 * Dependencies are injected during construction. While attached to a window, the toolbar follows
 * session changes, loads the matching profile from the database on a background scheduler and
 * applies the result on the UI scheduler. Detaching clears that subscription, and the next attach
 * starts a new one.
 */
package com.raltemex.app.feature.ui.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.raltemex.app.R
import com.raltemex.app.databinding.ToolbarBinding
import com.raltemex.app.feature.auth.ActionRunner
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.database.userProfile.UserProfileWithSubProfiles
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.activity
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class ShowmaxToolbar(
    context: Context,
    attrs: AttributeSet?
) : FadingToolbar(context, attrs) {

    /**
     * Inflated into this toolbar, it supplies the title, avatar and switch views that stand in for
     * the built-in title.
     */
    private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    internal lateinit var webViewIntentBuilder: WebViewIntentFactory

    @Inject
    internal lateinit var appSchedulers: AppSchedulers

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    @Inject
    internal lateinit var showmaxDatabase: ShowmaxDatabase

    @Inject
    internal lateinit var analytics: NavigationAnalytics

    @Inject
    internal lateinit var actionRunner: ActionRunner

    @Inject
    internal lateinit var userLeanbackDetector: UserLeanbackDetector

    private val disposables = CompositeDisposable()

    init {
        // Passes through the overridden setTitle, so the built-in title stays empty.
        title = null
        // Only the start inset becomes 12dp; the end inset keeps its current value.
        setContentInsetsAbsolute(
            resources.getDimensionPixelSize(R.dimen.space_12dp),
            contentInsetRight
        )
        // Fills the lateinit fields; they are first read in onAttachedToWindow and in the
        // subscription callbacks.
        ViewInjector.factory.fromView(this).injectToolbar(this)
    }

    @Suppress("SetTextI18n")
    private fun setNameAndAvatar(profile: UserProfile?) {
        // Title precedence: the kids-mode exit label beats everything, then the first name, then
        // the generic profile label when the name is null or empty.
        val displayProfileFirstName = profile?.firstNameOrDefault
        if (displayProfileFirstName.isNullOrEmpty()) {
            binding.title.text = context.getString(R.string.my_profile)
        } else {
            binding.title.text = displayProfileFirstName
        }
        if (userSessionStore.current.hasAdultInKidsModeRating()) {
            binding.title.text = context.getString(R.string.toolbar_exit_kids)
        }

        binding.avatar.setVisible()
        // The letter is taken from the final title text, so in kids mode it comes from the exit
        // label rather than the profile name.
        binding.avatar.setLetter(binding.title.text.toString())

        profile?.let {
            binding.avatar.bindProfile(it, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupSubscriptions()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the container usable, so the next attach can add a fresh
        // subscription.
        disposables.clear()
    }

    // The title is shown by the inflated layout, so the toolbar's own title stays empty.
    override fun setTitle(resId: Int) {
        super.setTitle(null)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(null)
    }

    private fun setupSubscriptions() {
        // distinctUntilChanged skips repeated equal sessions, and switchMap drops the previous
        // profile query whenever a different session arrives.
        userSessionStore.onChangeStartWithCurrent()
            .distinctUntilChanged()
            .observeOn(appSchedulers.bg3())
            .switchMap { userSession ->
                if (userSession.userId != null && !userSession.hasNoAccessToken()) {
                    showmaxDatabase
                        .userProfileDao()
                        .findWithSubProfiles(userSession.userId!!)
                        .distinctUntilChanged()
                        .map { Result(it.firstOrNull()) }
                } else {
                    Flowable.just(Result(null))
                }
            }
            .observeOn(appSchedulers.ui3())
            .subscribe(
                {
                    if (it.userProfileWithSubProfiles == null) {
                        binding.title.setText(R.string.sign_in)
                        binding.toolbarSwitch.setOnSingleClickListener {
                            val context = this.context
                            actionRunner.performAction(context) {
                                // The tracked screen name comes from the selected bottom tab when
                                // the host is UIFragmentsActivity; otherwise "Home" is tracked.
                                val navigationViewScreenName =
                                    (context.activity() as? UIFragmentsActivity)
                                        ?.bottomNavigationView
                                        ?.selectedTabScreenName

                                analytics.trackScreenName(navigationViewScreenName ?: "Home")
                                context.startActivity(webViewIntentBuilder.signInIntent(context))
                            }
                        }
                        // Removes the email toast that the signed-in state installs, so a long
                        // press while signed out does nothing.
                        binding.toolbarSwitch.setOnLongClickListener(null)
                        binding.avatar.setGone()
                    } else {
                        setNameAndAvatar(it.userProfileWithSubProfiles?.currentUserProfile)

                        binding.toolbarSwitch.setOnSingleClickListener {
                            analytics.trackProfileSwitchClick()

                            // Open profile management screen based on users' device type.
                            if (userLeanbackDetector.isLeanback()) {
                                ProfileManagementLeanbackActivity.start(context)
                            } else {
                                ProfileManagementMobileActivity.start(context)
                            }
                        }
                        // Shows the current session's email; returning true consumes the long
                        // press so no regular click follows.
                        binding.toolbarSwitch.setOnLongClickListener {
                            Toast.makeText(
                                context,
                                userSessionStore.current.email,
                                Toast.LENGTH_LONG
                            ).show()

                            true
                        }
                    }
                },
                {
                    // An error ends the stream, so the toolbar keeps showing the app name until it
                    // is detached and attached again.
                    LOG.errorWithThrowable("Failed to update user profile in Toolbar.", it)
                    binding.title.setText(R.string.app_name)
                }
            ).addTo(disposables)
    }

    /**
     * RxJava 3 streams cannot emit null, so the nullable profile travels wrapped in this holder.
     */
    private data class Result(
        val userProfileWithSubProfiles: UserProfileWithSubProfiles?
    )

    private companion object {
        private val LOG = AppLogger("ShowmaxToolbar")
    }
}
