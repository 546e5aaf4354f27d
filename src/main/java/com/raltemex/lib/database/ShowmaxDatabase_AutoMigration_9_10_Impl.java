/*
 * Removes a column from user_session by rebuilding the table. It creates a replacement holding the
 * remaining columns, copies them over, drops the old table and renames the replacement, then runs
 * the spec's onPostMigrate. The table has no indexes or foreign keys, so none are recreated or
 * checked.
 */
package com.raltemex.lib.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltemex.lib.database.migrations.DropFbAuthProviderSpec;

/**
 * Room auto-migration 9 to 10: drops user_session.fb_auth_provider ({@link DropFbAuthProviderSpec}).
 */
final class ShowmaxDatabase_AutoMigration_9_10_Impl extends Migration {
  private final AutoMigrationSpec callback = new DropFbAuthProviderSpec();

  public ShowmaxDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // sub_profiles_count is absent at this version; the 11 to 12 step adds it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_session` (`id` TEXT NOT NULL, `access_token` TEXT, `user_id` TEXT, `master_id` TEXT, `email` TEXT, `partner` TEXT, `content_country` TEXT, `verified_country` TEXT, `subscription_status` TEXT, `rating_limit` TEXT, `anonymity_cause` TEXT NOT NULL, `audio_language` TEXT, `subtitles_language` TEXT, `trial_subscription` INTEGER NOT NULL, `parental_pin` TEXT, `parental_age_setting` INTEGER, `profile_type` TEXT, `adult_in_kids_mode_rating` TEXT, `is_kid` INTEGER NOT NULL, `external_id` TEXT, PRIMARY KEY(`id`))");
    // The INSERT and SELECT column lists must stay in the same order, because values are matched
    // by position. A row whose anonymity_cause, trial_subscription or is_kid is NULL would break a
    // NOT NULL constraint and abort the copy.
    db.execSQL("INSERT INTO `_new_user_session` (`id`,`access_token`,`user_id`,`master_id`,`email`,`partner`,`content_country`,`verified_country`,`subscription_status`,`rating_limit`,`anonymity_cause`,`audio_language`,`subtitles_language`,`trial_subscription`,`parental_pin`,`parental_age_setting`,`profile_type`,`adult_in_kids_mode_rating`,`is_kid`,`external_id`) SELECT `id`,`access_token`,`user_id`,`master_id`,`email`,`partner`,`content_country`,`verified_country`,`subscription_status`,`rating_limit`,`anonymity_cause`,`audio_language`,`subtitles_language`,`trial_subscription`,`parental_pin`,`parental_age_setting`,`profile_type`,`adult_in_kids_mode_rating`,`is_kid`,`external_id` FROM `user_session`");
    db.execSQL("DROP TABLE `user_session`");
    db.execSQL("ALTER TABLE `_new_user_session` RENAME TO `user_session`");
    callback.onPostMigrate(db);
  }
}
