/*
 * Extracts an HttpDataSourceException stored as the detail of an XmlPullParserException cause;
 * returns null if either layer is missing or of another type.
 */
package com.raltemex.lib.singleplayer

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import org.xmlpull.v1.XmlPullParserException

fun ParserException.toHttpDataSourceException(): HttpDataSourceException? {
    return (cause as? XmlPullParserException)?.detail as? HttpDataSourceException
}
