/*
 * Shows two team lineups side by side and asks whether the information helped, once per
 * destination. Callers build the launch intent through createIntent or start, which pack the
 * lineups and the destination. onCreate reads both back and adds one row per lineup position. It
 * shows the feedback panel until a Yes or No answer is stored through FeedbackStore.
 */
package com.raltemex.app.feature.lineup

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityLineupsBinding
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.pojo.catalogue.Lineup
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import dagger.android.AndroidInjection
import javax.inject.Inject

class LineupsActivity : BaseActivity() {
    lateinit var binding: ActivityLineupsBinding
    lateinit var screenName: String
    lateinit var destination: Destination
    @Inject
    lateinit var feedbackStore: FeedbackStore

    override val name: String
        get() = screenName

    /**
     * The player destination leaves orientation unrestricted, and every other destination locks to
     * user portrait.
     */
    override val requestedOrientationValue: Int?
        get() = when (destination) {
            Destination.PLAYER -> null
            else -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // These lateinit fields are filled before super.onCreate so the name and orientation
        // getters are usable from then on. Reading them while unset would throw.
        destination = intent.getSerializableExtra(EXTRA_DESTINATION) as Destination
        screenName = if (destination == Destination.PLAYER) "LineupsPlayer" else "Lineups"

        super.onCreate(savedInstanceState)

        binding = ActivityLineupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra must hold at least two lineups, home first and away second. A missing extra or
        // a shorter list throws here.
        val lineups = intent.getParcelableArrayListExtra<Lineup>(EXTRA_LINEUPS)!!
        val homeLineup = lineups[0]
        val awayLineup = lineups[1]

        binding.txtTitleLeft.text = homeLineup.name
        binding.txtTitleRight.text = awayLineup.name

        binding.layoutFeedback.root.setVisible(!feedbackStore.isFeedbackShown(destination))

        // Rows cover the longer lineup and the shorter side gets blank cells. For example, home 11
        // and away 9 give 11 rows, with the last 2 right cells empty.
        val itemCount = maxOf(homeLineup.lineup.size, awayLineup.lineup.size)

        for (index in 0 until itemCount) {
            // attachToRoot is false so the row takes the panel's layout params, and it is added
            // explicitly below.
            val view = layoutInflater.inflate(R.layout.item_lineup, binding.panelLineup, false)
            view.findViewById<TextView>(R.id.txt_left).text = if (homeLineup.lineup.size <= index) "" else homeLineup.lineup[index]
            view.findViewById<TextView>(R.id.txt_right).text =  if (awayLineup.lineup.size <= index) "" else awayLineup.lineup[index]

            binding.panelLineup.addView(view)
        }

        binding.btnBack.setOnSingleClickListener {
            navigateUp()

        }

        // Each answer logs an interaction only when label is non-null, then both answers share the
        // same close-out.
        binding.layoutFeedback.btnYes.setOnSingleClickListener {
            label?.let {
                genericAnalyticsHelper.trackScreenInteract(it, "InformationHelpfulYes")
            }
            showThankYouAndHideFeedback()
        }

        binding.layoutFeedback.btnNo.setOnSingleClickListener {
            label?.let {
                genericAnalyticsHelper.trackScreenInteract(it, "InformationHelpfulNo")
            }
            showThankYouAndHideFeedback()
        }
    }

    /**
     * Hides the panel, shows a thank-you snackbar and persists the flag, so this destination's
     * panel stays hidden on later launches.
     */
    private fun showThankYouAndHideFeedback() {
        binding.layoutFeedback.root.setGone()
        Snackbar.make(binding.root, R.string.lineup_feedback_thank_you, Snackbar.LENGTH_LONG).show()

        feedbackStore.setFeedbackShown(destination, true)
    }

    companion object {
        private const val EXTRA_LINEUPS = "extra_lineups"
        private const val EXTRA_DESTINATION = "extra_destination"

        /**
         * As an enum this is Serializable, so it travels as an intent extra, and its name serves
         * as the preference key.
         */
        enum class Destination {
            PLAYER,
            FIXTURE_DETAIL,
            HEADER
        }

        fun createIntent(activity: Activity, lineups: List<Lineup>, destination: Destination): Intent =
                Intent(activity, LineupsActivity::class.java).apply {
                    // The list is copied into an ArrayList because that is the type the parcelable
                    // list extra takes.
                    putParcelableArrayListExtra(EXTRA_LINEUPS, ArrayList(lineups))
                    putExtra(EXTRA_DESTINATION, destination)
                }

        fun start(activity: Activity, lineups: List<Lineup>, destination: Destination) =
            activity.startActivity(createIntent(activity, lineups, destination))
    }
}
