/*
 * Immutable value holder for one user-list entry: eight fields are set once through a private
 * constructor, read through accessors, and compared, hashed and printed field by field. Instances
 * come only from the nested Builder. The Builder collects values in nullable fields, can be seeded
 * from an existing item to copy and adjust it, and refuses to build until progress,
 * progressPercent and assetId are set. equals accepts any UserlistItem, not only this class,
 * because it reads the other side through its accessors.
 */
package com.raltemex.app.data.model.userlist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.app.data.model.catalogue.AssetShadow;

final class AutoValue_UserlistItem extends UserlistItem {

  private final long progress;
  private final float progressPercent;
  private final String encodingTaskId;
  private final String subtitlesId;
  private final AssetShadow assetShadow;
  private final String assetId;
  private final String updatedAt;
  private final String createdAt;

  /**
   * No null checks happen here. assetId is non-null only because Builder.build rejects a missing
   * one before calling this constructor.
   */
  private AutoValue_UserlistItem(
      long progress,
      float progressPercent,
      @Nullable String encodingTaskId,
      @Nullable String subtitlesId,
      @Nullable AssetShadow assetShadow,
      String assetId,
      @Nullable String updatedAt,
      @Nullable String createdAt) {
    this.progress = progress;
    this.progressPercent = progressPercent;
    this.encodingTaskId = encodingTaskId;
    this.subtitlesId = subtitlesId;
    this.assetShadow = assetShadow;
    this.assetId = assetId;
    this.updatedAt = updatedAt;
    this.createdAt = createdAt;
  }

  @Override
  public long progress() {
    return progress;
  }

  @Override
  public float progressPercent() {
    return progressPercent;
  }

  @Nullable
  @Override
  public String encodingTaskId() {
    return encodingTaskId;
  }

  @Nullable
  @Override
  public String subtitlesId() {
    return subtitlesId;
  }

  @Nullable
  @Override
  public AssetShadow assetShadow() {
    return assetShadow;
  }

  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String toString() {
    return "UserlistItem{"
        + "progress=" + progress + ", "
        + "progressPercent=" + progressPercent + ", "
        + "encodingTaskId=" + encodingTaskId + ", "
        + "subtitlesId=" + subtitlesId + ", "
        + "assetShadow=" + assetShadow + ", "
        + "assetId=" + assetId + ", "
        + "updatedAt=" + updatedAt + ", "
        + "createdAt=" + createdAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserlistItem) {
      UserlistItem that = (UserlistItem) o;
      // Floats are compared by their bit patterns, so NaN equals NaN while 0.0f and -0.0f differ,
      // which matches how hashCode hashes them.
      return (this.progress == that.progress())
          && (Float.floatToIntBits(this.progressPercent) == Float.floatToIntBits(that.progressPercent()))
          && ((this.encodingTaskId == null) ? (that.encodingTaskId() == null) : this.encodingTaskId.equals(that.encodingTaskId()))
          && ((this.subtitlesId == null) ? (that.subtitlesId() == null) : this.subtitlesId.equals(that.subtitlesId()))
          && ((this.assetShadow == null) ? (that.assetShadow() == null) : this.assetShadow.equals(that.assetShadow()))
          && (this.assetId.equals(that.assetId()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with multiply-then-xor, in the same order as in equals, and a null
    // field adds 0. Equal items therefore always hash alike.
    int h = 1;
    h *= 1000003;
    // Folds the long's high and low 32 bits together; for example, progress 1L<<32 contributes 1
    // rather than 0.
    h ^= (int) ((progress >>> 32) ^ progress);
    h *= 1000003;
    h ^= Float.floatToIntBits(progressPercent);
    h *= 1000003;
    h ^= (encodingTaskId == null) ? 0 : encodingTaskId.hashCode();
    h *= 1000003;
    h ^= (subtitlesId == null) ? 0 : subtitlesId.hashCode();
    h *= 1000003;
    h ^= (assetShadow == null) ? 0 : assetShadow.hashCode();
    h *= 1000003;
    h ^= assetId.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    return h;
  }

  static final class Builder implements UserlistItem.Builder {
    /**
     * progress and progressPercent are boxed so that null can mean never set, which is distinct
     * from a real 0.
     */
    private Long progress;
    private Float progressPercent;
    private String encodingTaskId;
    private String subtitlesId;
    private AssetShadow assetShadow;
    private String assetId;
    private String updatedAt;
    private String createdAt;
    Builder() {
    }
    /**
     * Copies every property from an existing item, so a caller can change a few values and build a
     * modified copy.
     */
    Builder(UserlistItem source) {
      this.progress = source.progress();
      this.progressPercent = source.progressPercent();
      this.encodingTaskId = source.encodingTaskId();
      this.subtitlesId = source.subtitlesId();
      this.assetShadow = source.assetShadow();
      this.assetId = source.assetId();
      this.updatedAt = source.updatedAt();
      this.createdAt = source.createdAt();
    }
    @Override
    public UserlistItem.Builder progress(long progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public UserlistItem.Builder progressPercent(float progressPercent) {
      this.progressPercent = progressPercent;
      return this;
    }
    @Override
    public UserlistItem.Builder encodingTaskId(@Nullable String encodingTaskId) {
      this.encodingTaskId = encodingTaskId;
      return this;
    }
    @Override
    public UserlistItem.Builder subtitlesId(@Nullable String subtitlesId) {
      this.subtitlesId = subtitlesId;
      return this;
    }
    @Override
    public UserlistItem.Builder assetShadow(@Nullable AssetShadow assetShadow) {
      this.assetShadow = assetShadow;
      return this;
    }
    @Override
    public UserlistItem.Builder assetId(String assetId) {
      this.assetId = assetId;
      return this;
    }
    @Override
    public UserlistItem.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public UserlistItem.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public UserlistItem build() {
      // Names of unset required properties accumulate here; if progress and assetId are both
      // unset, the message reads "Missing required properties: progress assetId".
      String missing = "";
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.progressPercent == null) {
        missing += " progressPercent";
      }
      if (this.assetId == null) {
        missing += " assetId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing progress and progressPercent cannot hit null here because of the checks above.
      return new AutoValue_UserlistItem(
          this.progress,
          this.progressPercent,
          this.encodingTaskId,
          this.subtitlesId,
          this.assetShadow,
          this.assetId,
          this.updatedAt,
          this.createdAt);
    }
  }

}
