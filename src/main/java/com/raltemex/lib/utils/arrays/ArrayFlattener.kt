/*
 * Copies every element of a nested array, row by row, into one new single-level array whose
 * runtime element type matches the inner arrays. flatten asks getComponentClass for that element
 * type and getItemCount for the total length, allocates the result once, then copies each inner
 * array in order. Instances are made through the from factory.
 */
package com.raltemex.lib.utils.arrays

import androidx.annotation.VisibleForTesting

/**
 * Utility class for flattening array of array ot linear array.
 */
class ArrayFlattener<T> @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) constructor(private val source: Array<Array<T>>) {

    @Suppress("UNCHECKED_CAST")
    fun flatten(): Array<T> {
        val componentClass = getComponentClass()
        val itemCount = getItemCount()
        if (itemCount == 0) {
            return java.lang.reflect.Array.newInstance(componentClass, 0) as Array<T>
        }

        val result = java.lang.reflect.Array.newInstance(componentClass, itemCount) as Array<T>
        var offset = 0
        for (items in source) {
            // offset grows by each row's size so rows land back to back: rows of sizes 2 and 3
            // fill indices 0–1, then 2–4.
            System.arraycopy(items, 0, result, offset, items.size)
            offset += items.size
        }
        return result
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun getComponentClass(): Class<*> {
        // Reflection is needed because T is erased at runtime; componentType is taken twice, so a
        // String[][] source gives String[] and then String.
        return source.javaClass.componentType.componentType
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun getItemCount(): Int {
        var itemCount = 0
        for (items in source) {
            itemCount += items.size
        }
        return itemCount
    }

    companion object {

        /**
         * Creates a flattener for the given nested array.
         *
         * @param os nested array of objects (2D array).
         */
        @JvmStatic
        fun <T> from(os: Array<Array<T>>): ArrayFlattener<T> {
            return ArrayFlattener(os)
        }
    }

}
