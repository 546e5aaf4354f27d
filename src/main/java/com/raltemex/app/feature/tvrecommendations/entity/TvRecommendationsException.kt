package com.raltemex.app.feature.tvrecommendations.entity

/**
 * Wraps a failure from the recommendations refresh and keeps it as the cause.
 */
internal class TvRecommendationsException(ex: Exception) : Exception(ex)
