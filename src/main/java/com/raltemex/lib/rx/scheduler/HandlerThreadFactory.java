package com.raltemex.lib.rx.scheduler;

import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one started HandlerThread per name. create returns the existing thread for a known name
 * until destroy removes it.
 */
class HandlerThreadFactory {

  private static final String TAG = "HandlerThreadFactory";
  private final Map<String, HandlerThread> threads = Collections.synchronizedMap(new HashMap<>());

  private final Object lock = new Object();

  public HandlerThreadFactory() {
  }

  @NonNull
  public HandlerThread create(@NonNull String name, int priority) {
    var thread = threads.get(name);
    if (thread == null) {
      synchronized (lock) {
        thread = threads.get(name);
        if (thread == null) {
          Log.d(TAG, "create handlerThread: " + name);
          thread = new HandlerThread(name, priority);
          thread.start();
          threads.put(name, thread);
        }
      }
    }
    return thread;
  }

  public void destroy(@NonNull String name) {
    // The entry is removed first, so a later create with this name starts a fresh thread.
    var thread = threads.remove(name);
    if (thread != null) {
      synchronized (lock) {
        thread.quitSafely();
        Log.d(TAG, "quit: " + name);
      }
    }
  }
}
