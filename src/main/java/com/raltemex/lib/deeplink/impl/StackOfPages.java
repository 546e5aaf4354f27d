/*
 * Launches a stack of pages for a deep link: each owner, in constructor order, is turned into an
 * intent through one IntentBuilder, and null results are left out. With newTask the intents form a
 * fresh task; otherwise they start from the current activity.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.SimplePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StackOfPages extends SimplePage {
  private final List<IntentOwner> owners = new LinkedList<>();

  public StackOfPages(IntentOwner... ownerArray) {
    Collections.addAll(owners, ownerArray);
  }

  @Override public boolean launch(@NonNull Activity target, @NonNull DeepLink deepLink,
      @NonNull Boolean newTask, @NonNull Boolean clearTop) {
    int pageCount = owners.size();
    IntentBuilder builder = new IntentBuilder(target, deepLink);

    if (newTask) {
      TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(target);

      for (int i = 0; i < pageCount; i++) {
        Intent intent = builder.build(owners.get(i));
        if (intent != null) {
          taskStackBuilder.addNextIntentWithParentStack(intent);
        }
      }

      // Starting an empty TaskStackBuilder throws IllegalStateException, so the task starts only
      // if at least one intent was added.
      if (taskStackBuilder.getIntentCount() > 0) {
        taskStackBuilder.startActivities();
      }
    } else {
      ArrayList<Intent> intents = new ArrayList<>();

      for (int i = 0; i < pageCount; i++) {
        Intent intent = builder.build(owners.get(i));
        if (intent != null) {
          // skip pages that would reopen the current activity
          if (clearTop == false || target.getComponentName().equals(intent.getComponent()) == false) {
            intents.add(intent);
          }
        }
      }

      target.startActivities(intents.toArray(new Intent[intents.size()]));
    }

    // Reports true in both branches, whether or not any intent was built.
    return true;
  }
}
