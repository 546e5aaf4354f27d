/*
 * Builds display text for catalogue metadata: bold-labelled language summaries, category name
 * lists, durations, season and episode labels, and crew name links. The methods share nothing but
 * the injected Context, used for string resources, and TimeFormat, used for durations. Results
 * that need styling or links are returned as Spanned; the rest are plain Strings.
 */
package com.raltemex.app.util

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.URLSpan

import androidx.core.text.HtmlCompat

import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.CategoryNetwork
import com.raltemex.lib.utils.TimeFormat
import com.raltemex.lib.utils.language.LanguageManager

class StringUtils(
    private val context: Context,
    private val languageManager: LanguageManager,
    private val timeFormat: TimeFormat
) {

    /**
     * Each non-empty list adds a bold resource label, a space and its values joined with ", ". For
     * example, audio [en, fr] with no subtitles gives "<label> en, fr" with no separator. Two
     * empty lists give an empty SpannedString.
     */
    fun formatLanguages(audioLanguages: List<String>, subtitleLanguages: List<String>): SpannedString {
        val stringBuilder = SpannableStringBuilder()
        if (audioLanguages.isNotEmpty()) {
            val boldStyle = StyleSpan(Typeface.BOLD)
            var sb = stringBuilder
            val st = boldStyle

            val start = sb.length
            sb.append(context.getString(R.string.metadata_audio_languages))
            // The span runs from the recorded start to the current length, so it covers only the
            // label and the language values appended after it stay regular weight.
            sb.setSpan(st, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            sb.append(" ")
            sb.append(audioLanguages.joinToString())
        }

        // The separator appears only when both sections are present, so it never leads or trails.
        if (audioLanguages.isNotEmpty() && subtitleLanguages.isNotEmpty()) {
            stringBuilder.append(" | ")
        }

        if (subtitleLanguages.isNotEmpty()) {
            val boldStyle = StyleSpan(Typeface.BOLD)
            var sb = stringBuilder
            val st = boldStyle

            val start = sb.length
            sb.append(context.getString(R.string.metadata_subtitles_languages))
            sb.setSpan(st, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            sb.append(" ")
            sb.append(subtitleLanguages.joinToString())
        }

        // The builder is copied into an immutable SpannedString, so the result can't be changed
        // later.
        return SpannedString(stringBuilder)
    }

    fun joinCategoryNames(categories: List<CategoryNetwork>?): String {
        // A null list gives an empty string, and categories whose title is null are dropped rather
        // than shown as "null".
        if (categories == null) return ""
        return categories.mapNotNull { it.title }
                .joinToString()
    }

    fun formatDuration(seconds: Long): String {
        // Zero or negative input shows "-" instead of reaching the formatter.
        return if (seconds <= 0) {
            "-"
        } else {
            // TimeFormat takes milliseconds, so 90 seconds becomes 90000.
            timeFormat.getDuration(seconds * 1000L)
        }
    }

    fun formatEpisodeLabel(episode: AssetNetwork): String {
        // An episode with no season is labelled as season 0.
        val season = episode.season?.number ?: 0
        val episodeNumber = episode.number
        val title = episode.title
        // A null or empty title picks the format without a title.
        return if (title.isNullOrEmpty()) {
            context.getString(R.string.season_and_episode_number, season, episodeNumber)
        } else {
            context.getString(R.string.season_and_episode_number_with_title, season, episodeNumber, title)
        }
    }

    /**
     * Returns null for an empty list. Otherwise each name is filled into the crew_link_formatter
     * resource, the pieces are joined with ", ", and the result is parsed as HTML into URLSpans.
     */
    fun buildCrewLinks(names: List<String>): Spanned? {
        if (names.isEmpty()) return null

        val links = names.map {
            // The name is URI-encoded for the link target and HTML-escaped as the link text.
            context.getString(R.string.crew_link_formatter, Uri.encode(it), TextUtils.htmlEncode(it))
        }

        val spannedText = HtmlCompat.fromHtml(links.joinToString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannedTextMutable = SpannableString(spannedText)

        // Each parsed URLSpan is swapped for a URLSpanNoUnderline over the same range with the
        // same url.
        val originalSpans = spannedTextMutable.getSpans(0, spannedTextMutable.length, URLSpan::class.java)
        for (urlSpan in originalSpans) {
            val start = spannedTextMutable.getSpanStart(urlSpan)
            val end = spannedTextMutable.getSpanEnd(urlSpan)
            spannedTextMutable.removeSpan(urlSpan)
            val noUnderlineUrlSpan = URLSpanNoUnderline(urlSpan.url)
            spannedTextMutable.setSpan(noUnderlineUrlSpan, start, end, 0)
        }

        return spannedTextMutable
    }

    /**
     * Keeps URLSpan's usual link drawing and click handling. It turns off the underline after the
     * superclass has set it.
     */
    class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
