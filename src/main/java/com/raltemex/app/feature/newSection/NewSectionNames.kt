package com.raltemex.app.feature.newSection

// The names the section's callers use for its state and view callbacks.
typealias NewSectionState = NewSectionItems
typealias NewSectionBVariantState = NewSectionItems
typealias NewSectionCallbacks = NewSectionBVariantCallbacks
