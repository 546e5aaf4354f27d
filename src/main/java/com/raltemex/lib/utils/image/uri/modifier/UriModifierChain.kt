/*
 * Collects modifiers through its Builder in the order they are added, then execute runs them in
 * that order, each one receiving the previous one's output; an empty chain returns the input Uri.
 */
package com.raltemex.lib.utils.image.uri.modifier

import android.net.Uri
import androidx.annotation.CheckResult
import java.util.Collections

open class UriModifierChain private constructor(builder: Builder) {

  /**
   * Wraps the builder's list without copying it, so later add calls on the same builder still
   * change this chain.
   */
  private val uriModifiers = Collections.unmodifiableList(builder.uriModifiers)

  @CheckResult
  fun execute(uri: Uri): Uri {
    return uriModifiers.fold(initial = uri, operation = { u, modifier -> modifier.modify(u) })
  }

  open class Builder {

    internal val uriModifiers: MutableList<UriModifier> = mutableListOf()

    fun add(modifier: UriModifier): Builder {
      uriModifiers += modifier
      return this
    }

    fun build(): UriModifierChain {
      return UriModifierChain(this)
    }
  }
}
