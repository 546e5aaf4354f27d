/*
 * Holds the strings "avod", "svod" and "tvod" as constants in an annotation kept only in source.
 */
package com.raltemex.app.data.model.catalogue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AssetVodModel {
    String AVOD = "avod";
    String SVOD = "svod";
    String TVOD = "tvod";
}
