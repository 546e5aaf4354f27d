/*
 * Shows one user list, either bookmarks or recently watched, in a screen that hosts a
 * UserlistFragment under a toolbar. Callers start it through the Launcher companion, which puts
 * the list title in the intent. onCreate reads that title back, sets the screen title and attaches
 * the fragment on first creation. The screen also watches the user session and opens a sign-in web
 * view whenever a session has no access token; if sign-in is cancelled, the screen closes. The
 * subscription is kept in disposables and disposed in onDestroy.
 */
package com.raltemex.app.feature.userLists.ui.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.databinding.UserListActivityBinding
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.rxactivityresult.RxActivityResult
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class UserlistActivity : BaseActivity() {

    @Inject
    lateinit var userSessionStore: UserSessionStore
    @Inject
    lateinit var webViewIntentBuilder: WebViewIntentFactory
    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector
    private lateinit var userlistTitle: UserListTitle
    /**
     * Screen name per list, for example "Watchlist" for BOOKMARKS; it reads userlistTitle, so it
     * only works once onCreate has set that field.
     */
    override val name: String
        get() = when (userlistTitle) {
            UserListTitle.BOOKMARKS -> "Watchlist"
            UserListTitle.RECENTLY_WATCHED -> "RecentlyWatched"
            else -> "unknown"
        }
    private lateinit var binding: UserListActivityBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any
        // base-class setup uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // On leanback devices the screen closes at once, before any view or fragment is created.
        if (userLeanbackDetector.isLeanback()) {
            finish()
            return
        }
        binding = UserListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title may arrive as the enum itself, as put by the Launcher methods, or as a String
        // matched against pathPart. For example, a String equal to BOOKMARKS.pathPart gives
        // BOOKMARKS; a String that matches no pathPart makes first throw NoSuchElementException.
        // With no extra, the title defaults to BOOKMARKS.
        userlistTitle = when {
            intent.extras?.get(ARGS_USERLIST_TITLE) is UserListTitle -> intent.getSerializableExtra(ARGS_USERLIST_TITLE) as UserListTitle
            intent.extras?.get(ARGS_USERLIST_TITLE) is String -> UserListTitle.values().first { it.pathPart == (intent.extras?.getString(ARGS_USERLIST_TITLE) ?: UserListTitle.BOOKMARKS.pathPart) }
            else -> UserListTitle.BOOKMARKS
        }

        // Only BOOKMARKS and RECENTLY_WATCHED have a title string; any other enum value stops the
        // screen with an exception.
        title = when (userlistTitle) {
            UserListTitle.BOOKMARKS -> getString(R.string.action_bar_title_watchlist)
            UserListTitle.RECENTLY_WATCHED -> getString(R.string.action_bar_title_recently_watched)
            else -> throw IllegalStateException("Userlist title must be provided")
        }

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = UserlistFragment.newInstance(userlistTitle)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentPlaceHolder, fragment)
                    .commit()
        }

        // For every session emission that lacks an access token, one sign-in launch runs and its
        // result is awaited; RESULT_CANCELED finishes the screen, while any other result leaves it
        // open.
        userSessionStore.onChangeStartWithCurrent()
                .filter { it.hasNoAccessToken() }
                .flatMapSingle { RxActivityResult.create(this).launch(webViewIntentBuilder.signInIntent(this@UserlistActivity)) }
                .subscribe { result ->
                    if (result.resultCode == RESULT_CANCELED) {
                        finish()
                    }
                }
                .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends the session subscription, so no sign-in is launched for a destroyed
        // screen.
        disposables.dispose()
    }

    companion object Launcher {
        private const val ARGS_USERLIST_TITLE = "ARGS_USERLIST_TITLE"

        /**
         * Creates new Recently watched activity and start it.
         *
         * @param sourceContext Launch context.
         */
        fun startRecentlyWatched(sourceContext: Context) {
            val intent = Intent(sourceContext, UserlistActivity::class.java)
            // The enum is stored as a Serializable extra, which onCreate matches through its first
            // branch.
            intent.putExtra(ARGS_USERLIST_TITLE, UserListTitle.RECENTLY_WATCHED)
            sourceContext.startActivity(intent)
        }

        /**
         * Creates new Bookmarks activity and start it.
         *
         * @param sourceContext Launch context.
         */
        fun startMyLists(sourceContext: Context) {
            val intent = Intent(sourceContext, UserlistActivity::class.java)
            intent.putExtra(ARGS_USERLIST_TITLE, UserListTitle.BOOKMARKS)
            sourceContext.startActivity(intent)
        }
    }
}
