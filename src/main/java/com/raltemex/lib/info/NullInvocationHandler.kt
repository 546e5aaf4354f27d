/*
 * Supplies a single shared invocation handler that ignores every proxied call and returns null.
 */
package com.raltemex.lib.info

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object NullInvocationHandler : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, arguments: Array<Any>?): Void? = null
}
