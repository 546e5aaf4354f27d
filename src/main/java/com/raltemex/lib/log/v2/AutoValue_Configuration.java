/*
 * Immutable value pairing a minimal log level with dispatcher IDs; Configuration.create builds it,
 * and because the constructor rejects nulls, equals, hashCode and toString dereference both fields
 * unchecked.
 */
package com.raltemex.lib.log.v2;

import java.util.List;

final class AutoValue_Configuration extends Configuration {

  private final Level level;
  private final List<String> dispatcherIds;

  AutoValue_Configuration(
      Level level,
      List<String> dispatcherIds) {
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    // The list is kept by reference, so equals and hashCode read whatever it holds at call time.
    if (dispatcherIds == null) {
      throw new NullPointerException("Null dispatcherIds");
    }
    this.dispatcherIds = dispatcherIds;
  }

  @Override
  Level level() {
    return level;
  }

  @Override
  List<String> dispatcherIds() {
    return dispatcherIds;
  }

  @Override
  public String toString() {
    return "Configuration{"
         + "level=" + level
         + ", dispatcherIds=" + dispatcherIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Configuration subtype can be equal, since the other side is read through its accessors.
    if (o instanceof Configuration) {
      Configuration that = (Configuration) o;
      return (this.level.equals(that.level()))
           && (this.dispatcherIds.equals(that.dispatcherIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= level.hashCode();
    h *= 1000003;
    h ^= dispatcherIds.hashCode();
    return h;
  }

}
