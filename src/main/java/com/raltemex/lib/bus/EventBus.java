/*
 * Pairs a tag with a set of subscribers and a scheduler. dispatch asks every subscriber to
 * subscribe with this bus as its SchedulerConfig, and each further call makes them subscribe
 * again. Two buses are equal, and hash alike, by tag alone; their subscribers and priority are
 * ignored.
 */
package com.raltemex.lib.bus;

import android.os.Process;

import androidx.annotation.NonNull;

import com.raltemex.lib.rx.scheduler.LooperSchedulers;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.HashSet;
import java.util.Set;

public class EventBus extends SchedulerConfig {

  public final String tag;
  public final Set<Subscriber> subscribers;

  @NonNull
  public static Scheduler createScheduler(String tag, String priority) {
    final int threadPriority;
    // Only the exact string "high-priority" gets foreground priority; "low-priority", any other
    // text and null all get background priority.
    if ("high-priority".equals(priority)) {
      threadPriority = Process.THREAD_PRIORITY_FOREGROUND;
    } else {
      threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
    }
    // The tag and priority name the scheduler: for example, tag "ui" with the default priority
    // gives "EventBus-ui-low-priority".
    return LooperSchedulers.newIOLooperScheduler("EventBus-" + tag + "-" + priority,
        threadPriority);
  }

  @NonNull
  public static Builder builder(String tag) {
    return new Builder(tag);
  }

  public void dispatch() {
    for (Subscriber subscriber : subscribers) {
      subscriber.subscribe(this);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EventBus bus = (EventBus) o;

    return tag != null ? tag.equals(bus.tag) : bus.tag == null;
  }

  @Override
  public int hashCode() {
    return tag != null ? tag.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "Bus{"
        + "tag='"
        + tag
        + '\''
        + '}';
  }

  public EventBus(String tag, Set<Subscriber> subscribers, String priority) {
    // Each constructed bus makes its own scheduler through createScheduler.
    super(createScheduler(tag, priority));
    this.tag = tag;
    this.subscribers = subscribers;
  }

  public static class Builder {
    public final String tag;
    /**
     * This is a HashSet, so adding an equal subscriber twice keeps only one copy.
     */
    public final Set<Subscriber> subscribers = new HashSet<>();
    public String priority = "low-priority";

    public Builder(String tag) {
      this.tag = tag;
    }

    public EventBus build() {
      return new EventBus(tag, subscribers, priority);
    }

    public Builder setPriority(String priority) {
      this.priority = priority;
      return this;
    }

    public Builder addSubscriber(Subscriber subscriber) {
      subscribers.add(subscriber);
      return this;
    }
  }
}
