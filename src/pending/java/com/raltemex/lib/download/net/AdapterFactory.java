package com.raltemex.lib.download.net;

import com.google.gson.t;

abstract class AdapterFactory implements t {

  /**
   * Returns a new AutoValueGson_AdapterFactory on every call.
   */
  public static t create() {
    return new AutoValueGson_AdapterFactory();
  }
}
