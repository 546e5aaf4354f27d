/*
 * Declares a marker annotation for functions that stays readable at runtime.
 */
package com.raltemex.lib.repository.network.client

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Tagged
