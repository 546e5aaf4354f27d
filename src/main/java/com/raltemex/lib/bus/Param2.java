package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

public abstract class Param2<Key, Value> {

  public Param2() {
  }

  /**
   * Each subclass calls its matching visit method, so a new param type needs a new ParamVisitor
   * method.
   */
  public abstract void accept(@NonNull ParamVisitor visitor);
}
