/*
 * Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf), which the
 * build's registry does not serve. Only the member the app calls: execute(Call), which runs the call
 * as it is (no performance trace is recorded).
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

  private FirebasePerfOkHttpClient() {
  }

  public static Response execute(Call call) throws IOException {
    return call.execute();
  }
}
