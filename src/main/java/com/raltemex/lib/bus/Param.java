/*
 * Base of typed key-value entries that dispatch themselves to a ParamVisitor.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

public abstract class Param<Key, Value> {

  public Param() {
  }

  public abstract void accept(@NonNull ParamVisitor visitor);
}
