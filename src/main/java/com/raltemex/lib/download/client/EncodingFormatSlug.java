package com.raltemex.lib.download.client;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** List of encoding format slugs defined as constants. */
@StringDef({EncodingFormatSlug.MPD_WIDEVINE_MODULAR})
@Retention(RetentionPolicy.SOURCE)
public @interface EncodingFormatSlug {
  // This is the only slug listed, so the StringDef admits just this one value in lint checks.
  String MPD_WIDEVINE_MODULAR = "mpd_widevine_modular";
}
