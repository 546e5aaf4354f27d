package com.raltemex.app.util

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A property delegate that manages a view binding lifecycle on [Fragment]s.
 *
 * It helps to avoid memory leaks caused by keeping a reference to the binding object
 * when the view has already been destroyed, Note: every Fragment has two Lifecycles: its own
 * lifecycle (A) and the lifecycle of the view it inflates called viewLifecycleOwner (B).
 * It's important to notice that both have different lifespans
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding() =
    FragmentViewBindingLifecycle<T>(this)
