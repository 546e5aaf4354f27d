/*
 * Shows Braze content cards in an Epoxy list with an up-navigation toolbar. In `onCreate` the
 * views are bound, dependencies injected and the controller wired to the `RecyclerView`; a tapped
 * card's URL goes to `DeepLinkEmitter`. While the screen is resumed it subscribes to
 * `BrazeManager`, sorts each card update newest first off the UI thread, and pushes the list into
 * the controller. `onPause` drops that subscription.
 */
package com.raltemex.app.feature.braze

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyRecyclerView
import com.appboy.events.ContentCardsUpdatedEvent
import com.appboy.models.cards.Card
import com.raltemex.app.R
import com.raltemex.app.feature.deeplink.DeepLinkEmitter
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.rx.scheduler.addTo
import dagger.android.AndroidInjection
import javax.inject.Inject
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription

/**
 * Screen with Braze [Card]s.
 */
class ContentCardsActivity : AppCompatActivity() {
  @Inject lateinit var service: BrazeManager
  @Inject lateinit var controller: ContentCardEpoxyController
  @Inject lateinit var deepLinkEmitter: DeepLinkEmitter
  @Inject lateinit var schedulers: AppSchedulers

  @BindView(R.id.recyclerView) internal lateinit var recyclerView: EpoxyRecyclerView

  private val subscriptions: CompositeSubscription = CompositeSubscription()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_content_cards)
    ButterKnife.bind(this)
    // Injection runs after `ButterKnife.bind`, and before `controller` and `deepLinkEmitter` are
    // first used below.
    AndroidInjection.inject(this)

    setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
    val ab = supportActionBar
    if (ab != null) {
      ab.setDisplayShowTitleEnabled(true)
      ab.setDisplayHomeAsUpEnabled(true)
      ab.setTitle(R.string.notifications)
    }

    controller.onClick = { url ->
      deepLinkEmitter.open(this, url)
    }

    recyclerView.setController(controller)
    recyclerView.setItemSpacingDp(16)
    // Builds models once before any card update arrives, so the list shows whatever
    // `controller.data` currently holds.
    controller.requestModelBuild()
  }

  override fun onResume() {
    super.onResume()
    // Subscribing here and clearing in `onPause` means card updates reach the controller only
    // while the activity is in the foreground. Each resume adds a fresh subscription.
    val cardsSubscription = service.asObservable()
        .subscribeOn(schedulers.background())
        .map(SortCardsByCreated)
        .observeOn(schedulers.ui())
        .subscribe { cards ->
          controller.data = cards
          controller.requestModelBuild()
        }
    cardsSubscription.addTo(subscriptions)
  }

  override fun onPause() {
    super.onPause()
    // `clear` unsubscribes the current subscriptions but keeps the `CompositeSubscription` usable,
    // so the next `onResume` can add to it again. `unsubscribe` would make it reject later
    // additions.
    subscriptions.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private object SortCardsByCreated : Func1<ContentCardsUpdatedEvent, List<Card>> {
    override fun call(value: ContentCardsUpdatedEvent): List<Card> {
      return value.allCards
          .sortedWith(CardCreatedComparator)
    }

    /** Cards sorting to get the latest on top **/
    object CardCreatedComparator : Comparator<Card> {
      /**
       * The arguments are swapped to give descending order. For example, with created values 200
       * and 100, this returns `compareValues(100, 200)` < 0, so the card created at 200 comes
       * first.
       */
      override fun compare(o1: Card, o2: Card): Int = compareValues(o2.created, o1.created)
    }
  }
}
