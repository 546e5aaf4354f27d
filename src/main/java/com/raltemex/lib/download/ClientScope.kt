package com.raltemex.lib.download

import javax.inject.Scope

/**
 * Scope of one downloads client graph ([DownloadsComponent]).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientScope
