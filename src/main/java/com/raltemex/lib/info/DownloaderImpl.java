/*
 * Source-retained annotation declaring the string constants NEW ("new") and LEGACY ("legacy").
 */
package com.raltemex.lib.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloaderImpl {
  String NEW = "new";
  String LEGACY = "legacy";
}
