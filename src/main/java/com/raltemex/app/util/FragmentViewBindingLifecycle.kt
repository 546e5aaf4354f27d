/*
 * Holds a fragment's view binding and drops it when the fragment's view is destroyed, so a later
 * read fails fast instead of touching a dead view.
 */
package com.raltemex.app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentViewBindingLifecycle<T : ViewBinding>(
    val fragment: Fragment
) : ReadWriteProperty<Fragment, T> {

    private var binding: T? = null

    /**
     * Waits for the fragment's own onCreate, then adds an onDestroy observer to each new view
     * lifecycle published through viewLifecycleOwnerLiveData; a null owner is skipped.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Throws if read before the first assignment or after the view lifecycle is destroyed. The
     * fragment must assign the binding again for each new view.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding
            ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.binding = value
    }
}
