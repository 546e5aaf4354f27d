package com.raltemex.lib.info;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Limits annotated ints to these four constants, checked by lint only. The values skip 2, so treat
 * them as labels rather than a range.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({NetworkPolicy.METERED, NetworkPolicy.WIFI, NetworkPolicy.ANY, NetworkPolicy.NONE})
public @interface NetworkPolicy {
  int METERED = 0;
  int WIFI = 1;
  int ANY = 3;
  int NONE = 4;
}
