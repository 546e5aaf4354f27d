/*
 * An image button that opens a ContinueWatchingOptionsMenu for the asset last given to setAsset,
 * or shows an error toast if there is none. setAsset uses the asset and the user session to choose
 * which menu items to offer, and hides the button when none apply. The menu's share, showInfo and
 * addToList callbacks go to the play-from-beginning, play-next and download listeners, each given
 * the asset id.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingOptionsMenu
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.NoOpOptionsMenuListener
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener

class OptionsButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

  init {
    // Injection has to run here, before setAsset reads the lateinit userSessionStore.
    ViewInjector.factory.fromView(this).injectOptionsButton(this)
    // The lambda reads the asset and the flags only when clicked, so their later declarations with
    // initial values do not reset anything it needs.
    setOnSingleClickListener { view ->
      asset?.let {
        ContinueWatchingOptionsMenu(
          getActivityContext() as AppCompatActivity,
          asset = it,
          callbacks = OptionsMenuCallbacks(),
          downloadEnabled = downloadable,
          moreItemVisible = false,
          removeItemVisible = false,
          fromBeginningItemVisible = guestUser,
          nextEpisodeItemVisible = guestEpisode,
          anchor = view
        ).show()
      } ?: Toast.makeText(context, "Error loading options", Toast.LENGTH_SHORT).show()
    }
  }

  private inner class OptionsMenuCallbacks : NoOpOptionsMenuListener() {
    override fun share() {
      // Without an asset, the listener gets an empty id.
      playFromBeginningClick?.invoke(this@OptionsButton.asset?.id ?: "")
    }

    override fun showInfo() {
      playNextClick?.invoke(this@OptionsButton.asset?.id ?: "")
    }

    override fun addToList() {
      downloadClick?.invoke(this@OptionsButton.asset?.id ?: "")
    }
  }

  private var downloadClick: ((String) -> Unit)? = null
  private var playNextClick: ((String) -> Unit)? = null
  private var playFromBeginningClick: ((String) -> Unit)? = null

  fun setDownloadButtonClick(listener: ((String) -> Unit)?) {
    downloadClick = listener
  }

  fun setPlayNextButtonClick(listener: ((String) -> Unit)?) {
    playNextClick = listener
  }

  fun setPlayFromBeginningButtonClick(listener: ((String) -> Unit)?) {
    playFromBeginningClick = listener
  }

  private var downloadable = false
  private var guestUser = false
  private var guestEpisode = false

  private var asset: AssetNetwork? = null

  fun setAsset(asset: AssetNetwork?) {
    this.asset = asset

    // A null asset only clears the stored asset; the flags and the visibility keep their last
    // values.
    asset?.let {
      // Example: an anonymous user with an asset that cannot be downloaded gets all three flags
      // false, and the button is made invisible. With an access token guestUser is true, so the
      // hiding branch is skipped.
      val isAnonymous = userSessionStore.current.hasNoAccessToken()
      downloadable = it.canDownload()
      guestUser = !isAnonymous
      guestEpisode = !isAnonymous && AssetType.EPISODE == it.type
      if (!downloadable && !guestUser && !guestEpisode) {
        // nothing to show in options
        setInvisible()
      }
    }
  }

  lateinit var userSessionStore: UserSessionStore
}
