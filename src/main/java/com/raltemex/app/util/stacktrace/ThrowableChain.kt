package com.raltemex.app.util.stacktrace

import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import com.raltemex.lib.utils.arrays.ArrayFlattener
import com.raltemex.lib.utils.mapping.Mapper
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Chain of Throwables. Allows you to create stack trace from all the throwables added to the
 * ThrowableChain. Contains a "mapped" throwable that combines the throwables included in the chain
 * into a single throwable.
 */
class ThrowableChain private constructor(builder: Builder) {

    /**
     * This is the builder's own list, never empty, with the base throwable at index 0. Throwables
     * added to the Builder after build() also appear here.
     */
    private val throwables: List<Throwable> = builder.throwables
    private val mapper: Mapper<ThrowableChain, Throwable> = builder.mapper

        @CheckResult @NonNull
    fun flattenStackTrace(): Array<StackTraceElement> {
        // Frames are joined in the order the throwables were added. For example, 3 frames and 2
        // frames give 5 elements.
        @Suppress("UNCHECKED_CAST")
        return ArrayFlattener.from(Array(throwables.size) { pos ->
            throwables[pos].stackTrace
        }).flatten() as Array<StackTraceElement>
    }

        @CheckResult @NonNull
    fun getFirstThrowable(): Throwable = throwables[0]

        @CheckResult @NonNull
    fun getMappedThrowable(): Throwable = mapper.mapFrom(this)

    override fun toString(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)

        // The base throwable is printed first. Each trace includes its own cause chain.
        throwables.forEach { it.printStackTrace(printWriter) }

        // Buffered text must reach the StringWriter before it is read.
        printWriter.flush()
        return stringWriter.toString()
    }

    /**
     * Builder for [ThrowableChain]
     */
    class Builder(base: Throwable) {

        val throwables: MutableList<Throwable> = mutableListOf(base)
        val mapper: Mapper<ThrowableChain, Throwable> = ThrowableMapper()

        fun addThrowable(cause: Throwable): Builder {
            throwables.add(cause)
            return this
        }

        @CheckResult
        fun build() = ThrowableChain(this)
    }
}
