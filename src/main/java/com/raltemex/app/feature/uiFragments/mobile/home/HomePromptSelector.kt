/*
 * Merges two boolean condition streams into one stream that says which home prompt, if any, to
 * show.
 */
package com.raltemex.app.feature.uiFragments.mobile.home

import com.raltemex.app.feature.apprating.ShouldShowRating
import com.raltemex.app.feature.survey.SurveyConditionModel
import io.reactivex.rxjava3.core.Flowable

class HomePromptSelector(private val ratingConditionModel: ShouldShowRating,
                         private val surveyConditionModel: SurveyConditionModel) {

    enum class PromptType {
        NONE,
        RATING,
        SURVEY
    }

    // The survey prompt takes precedence over the rating prompt.
    fun observePromptType(): Flowable<PromptType> {
        // Nothing is emitted until both sources have produced a value, then the choice is
        // re-evaluated on each new value from either; for example rating true with survey false
        // yields RATING.
        return Flowable.combineLatest(ratingConditionModel.observeShouldShowRating(),
            surveyConditionModel.shouldShowSurvey(),
            { rating: Boolean, survey: Boolean ->
                when {
                    survey -> PromptType.SURVEY
                    rating -> PromptType.RATING
                    else -> PromptType.NONE
                }
            })
    }
}
