package com.raltemex.app.feature.ui.widget.parental

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.singleplayer.PlayerData
import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Activity used for pin entering before playing content
 */
class PlayerPinEntryActivity : BaseActivity(), PinUnlockFragment.PinUnlockListener {

    @Inject
    lateinit var playerLauncher: SinglePlayerIntentFactory

    /**
     * The result is set before finish so the caller receives RESULT_OK. The player is launched
     * only when PlayerData was passed to createIntent.
     */
    override fun onPinUnlocked() {
        setResult(RESULT_OK)
        finish()
        if (intent.hasExtra(EXTRA_DATA)) {
            startActivity(playerLauncher.createIntent(this, getPlayerDataFrom(intent.extras)!!))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android requires injection before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // After recreation, the fragment manager restores the fragment itself; adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, PinUnlockFragment.newInstance(getShowTitleFrom(intent.extras)))
                    .commit()
        }

        // Default result, so leaving without unlocking reports RESULT_CANCELED; onPinUnlocked
        // replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
    }

    companion object {

        /**
         * Playback metadata with options
         *
         * should be instance of [PlayerData]
         */
        private const val EXTRA_DATA = "com.raltemex.app.data"

        /**
         * If parent title should be shown or not
         */
        private const val EXTRA_SHOW_TITLE = "com.raltemex.app.title"

        /**
         * Builds [Intent] object for [PlayerPinEntryActivity]
         *
         * @param context context
         * @param data    Playback metadata with options
         * @param showTitle show parent title if needed
         * @return intent object
         */
        fun createIntent(context: Context,
                         data: PlayerData? = null,
                         showTitle: Boolean = false): Intent {
            return Intent(context, PlayerPinEntryActivity::class.java).apply {
                // With null data the extra is absent, so onPinUnlocked starts no player.
                data?.let {
                    putExtra(EXTRA_DATA, it)
                }
                putExtra(EXTRA_SHOW_TITLE, showTitle)
            }
        }

        /**
         * Getter for showing parent title option
         * @param bundle bundle, usually the intent extras
         * @return show parent title
         */
        fun getShowTitleFrom(bundle: Bundle?): Boolean = bundle?.getBoolean(EXTRA_SHOW_TITLE) ?: false

        /**
         * Getter for player data [PlayerData]
         * @param bundle bundle, usually the intent extras
         * @return player data
         */
        fun getPlayerDataFrom(bundle: Bundle?): PlayerData? = bundle?.getParcelable(EXTRA_DATA)
    }

}
