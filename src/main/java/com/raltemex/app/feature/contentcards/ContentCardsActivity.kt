/*
 * Shows the content cards screen under a toolbar with an up button and a fixed title. While the
 * activity lives, it installs a click and dismiss listener on the shared content cards manager.
 * That listener logs screen actions and sends a custom event that carries the card's extras.
 * onDestroy clears the listener again. The companion gives the way in to start it.
 */
package com.raltemex.app.feature.contentcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braze.models.cards.Card
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityContentCardsBinding
import com.raltemex.lib.base.BaseActivity
import dagger.android.AndroidInjection

internal class ContentCardsActivity : BaseActivity() {

    /**
     * Screen name that BaseActivity presumably uses for logAction calls such as "SelectCard" and
     * "DismissCard".
     */
    override val name = "ContentCards"

    private lateinit var binding: ActivityContentCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityContentCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.more_to_watch_menu_whats_new)

        // The manager is a process-wide singleton, so this anonymous listener, which calls the
        // activity's logAction, stays reachable until onDestroy sets it back to null.
        BrazeContentCardsManager.instance.contentCardsActionListener = object : IContentCardsActionListener {
            override fun onContentCardClicked(context: Context, card: Card, cardAction: IAction?): Boolean {
                logAction("SelectCard")
                val cardProperties = BrazeProperties()
                // Each card extra becomes one event property, so a card with extras {"id": "7"}
                // logs content_card_clicked with property id=7.
                for ((key, value) in card.extras) {
                    cardProperties.addProperty(key, value)
                }
                Braze.getInstance(context).logCustomEvent("content_card_clicked", cardProperties)
                // Returning false reports that the click was not fully handled here, so the card's
                // own action still runs after the logging.
                return false
            }

            override fun onContentCardDismissed(context: Context, card: Card) {
                logAction("DismissCard")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // release listeners
        BrazeContentCardsManager.instance.contentCardsActionListener = null
    }

    companion object {
        fun start(context: Context) {
            val intent = createIntent(context)
            context.startActivity(intent)
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, ContentCardsActivity::class.java)
        }
    }
}
