/*
 * Fills a metadata strip on the details page from one asset. Each value comes from the injected
 * AssetTextFormatter and is written to its text view, and that view or its container is shown only
 * when the value is not blank. The rating row also loads a rating image from a link, and its
 * container stays visible if either the text or the link is present. Injection happens in init, so
 * setAsset can be called on any constructed instance.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeMetadataViewBinding
import com.raltemex.app.injection.AppComponentHolder
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import javax.inject.Inject

/**
 * Contains short metadata for details page.
 */
@StabilityInferred(parameters = 0)
class MetadataView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    ConstraintLayout(context, set) {

    @Inject
    lateinit var metadataHelper: AssetTextFormatter

    /**
     * Declared before init, so the views already exist when the padding and injection run.
     */
    private val binding = MergeMetadataViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        AppComponentHolder.fromContext(context).componentBuilder().injectMetadataView(this)
        resources.getDimensionPixelSize(R.dimen.metadata_side_padding).also {
            setPadding(it, 0, it, 0)
        }
    }

    fun setAsset(asset: AssetNetwork) {
        val duration: String? = metadataHelper.formatDuration(asset)
        // Where the later check uses isNotBlank, null results become empty strings, so null and
        // blank hide the view the same way.
        val year: String = metadataHelper.formatSeasonNumber(asset).orEmpty()
        val seasons: String? = metadataHelper.formatSeasonCount(asset)
        val rating: String = metadataHelper.formatRating(asset).orEmpty()
        val ratingImg: String? = metadataHelper.getLightRatingImage(asset)
        val genres: String = metadataHelper.formatCategories(asset).orEmpty()
        val audioLangs: String? = metadataHelper.formatLanguages(asset)
        val subtitlesLangs: String? = metadataHelper.formatAudioLanguages(asset)

        binding.txtDuration.text = duration
        binding.durationContainer.setVisible(!duration.isNullOrBlank())

        binding.txtYear.text = year
        binding.yearContainer.setVisible(year.isNotBlank())

        binding.txtSeasons.text = seasons
        binding.seasonsContainer.setVisible(!seasons.isNullOrBlank())

        binding.txtRating.text = rating
        binding.txtRating.setVisible(rating.isNotBlank())

        // load rating image from network
        if (ratingImg != null) {
            ImageLoadTask.load(
                this,
                binding.imgRating,
                ImageRequest.Builder()
                    .link(ratingImg)
                    .resize(Dimension.HEIGHT)
                    .build()
            )
            binding.imgRating.setVisible()
        } else {
            binding.imgRating.setGone()
        }
        // Example: blank rating text with a non-blank image link still keeps the container
        // visible, showing only the image.
        binding.ratingContainer.setVisible(rating.isNotBlank() || !ratingImg.isNullOrBlank())

        binding.txtGenres.text = genres
        binding.txtGenres.setVisible(genres.isNotBlank())

        // These bindings are nullable because the views exist only in some layout variants. Where
        // a view is absent, the safe call skips it.
        binding.txtGenresCaption?.setVisible(genres.isNotBlank())
        binding.genresContainer?.setVisible(genres.isNotBlank())

        binding.txtAudioLanguages.text = audioLangs
        binding.txtAudioLanguages.setVisible(!audioLangs.isNullOrBlank())
        binding.txtAudioLanguagesCaption.setVisible(!audioLangs.isNullOrBlank())
        binding.audioContainer?.setVisible(!audioLangs.isNullOrBlank())

        binding.txtSubtitlesLanguages.text = subtitlesLangs
        binding.txtSubtitlesLanguages.setVisible(!subtitlesLangs.isNullOrBlank())
        binding.txtSubtitlesLanguagesCaption.setVisible(!subtitlesLangs.isNullOrBlank())
        binding.subtitlesContainer?.setVisible(!subtitlesLangs.isNullOrBlank())
    }
}
