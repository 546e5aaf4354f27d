/*
 * Codec name constants for strings annotated @CodecType. Source retention means lint checks
 * assignments, but nothing is enforced at runtime.
 */
package com.raltemex.lib.download.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Codecs available for download asset */
@StringDef({CodecType.H264, CodecType.VP9})
@Retention(RetentionPolicy.SOURCE)
public @interface CodecType {
  String H264 = "H.264";
  String VP9 = "VP9";
}
