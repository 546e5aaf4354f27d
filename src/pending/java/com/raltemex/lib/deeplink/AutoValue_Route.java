/*
 * Immutable Route value pairing a list of matching patterns with a page. The constructor is
 * private, so instances come only from the nested Builder. That Builder can start empty or from an
 * existing Route, and its buildInternal refuses to build until both properties are set.
 */
package com.raltemex.lib.deeplink;

import android.support.annotation.NonNull;

import java.util.List;

final class AutoValue_Route extends Route {

  private final List<MatchingPattern> matchers;
  private final Page page;

  private AutoValue_Route(
      List<MatchingPattern> matchers,
      Page page) {
    this.matchers = matchers;
    this.page = page;
  }

  @NonNull
  @Override
  List<MatchingPattern> matchers() {
    return matchers;
  }

  @NonNull
  @Override
  Page page() {
    return page;
  }

  @Override
  public String toString() {
    return "Route{"
        + "matchers=" + matchers + ", "
        + "page=" + page
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Route) {
      Route that = (Route) o;
      return (this.matchers.equals(that.matchers()))
           && (this.page.equals(that.page()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1000003 ^ matchers.hashCode()) * 1000003) ^ page.hashCode(), using the two fields
    // equals compares, so equal Routes hash equally.
    int h = 1;
    h *= 1000003;
    h ^= this.matchers.hashCode();
    h *= 1000003;
    h ^= this.page.hashCode();
    return h;
  }

  static final class Builder extends Route.Builder {
    private List<MatchingPattern> matchers;
    private Page page;
    Builder() {
    }
    /**
     * Copies the references only, so the builder shares whatever list the source's matchers()
     * returned.
     */
    Builder(Route source) {
      this.matchers = source.matchers();
      this.page = source.page();
    }
    @Override
    public Route.Builder matchers(List<MatchingPattern> matchers) {
      this.matchers = matchers;
      return this;
    }
    @Override
    public Route.Builder page(Page page) {
      this.page = page;
      return this;
    }
    @Override
    public Route buildInternal() {
      // Each absent property is appended with a leading space; with both null the message becomes
      // "Missing required properties: matchers page".
      String missing = "";
      if (this.matchers == null) {
        missing += " matchers";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Route(
          this.matchers,
          this.page);
    }
  }

}
