package com.raltemex.lib.rx.scheduler;

import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one started HandlerThread per name. create returns the existing thread for a known name
 * and counts its users; destroy quits it when its last user is gone.
 */
class HandlerThreadFactory {

  private static final String TAG = "HandlerThreadFactory";
  private final Map<String, HandlerThread> threads = Collections.synchronizedMap(new HashMap<>());

  private final Object lock = new Object();

  // Users of each thread, guarded by lock.
  private final Map<String, Integer> users = new HashMap<>();

  public HandlerThreadFactory() {
  }

  @NonNull
  public HandlerThread create(@NonNull String name, int priority) {
    synchronized (lock) {
      var thread = threads.get(name);
      if (thread == null) {
        Log.d(TAG, "create handlerThread: " + name);
        thread = new HandlerThread(name, priority);
        thread.start();
        threads.put(name, thread);
      }
      users.merge(name, 1, Integer::sum);
      return thread;
    }
  }

  public void destroy(@NonNull String name) {
    synchronized (lock) {
      final Integer count = users.get(name);
      if (count != null && count > 1) {
        users.put(name, count - 1);
        return;
      }
      users.remove(name);
      // The entry is removed first, so a later create with this name starts a fresh thread.
      var thread = threads.remove(name);
      if (thread != null) {
        thread.quitSafely();
        Log.d(TAG, "quit: " + name);
      }
    }
  }
}
