/*
 * Exposes a static create method returning a new Gson type adapter factory on each call.
 */
package com.raltemex.lib.download.net;

import com.google.gson.TypeAdapterFactory;

abstract class AdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_AdapterFactory();
  }
}
