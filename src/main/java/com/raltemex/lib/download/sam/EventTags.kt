/*
 * String tags that name the actions and server reports that the download flow dispatches through
 * bus events, plus ALL_TAGS, a set of every constant here. Receivers match on these exact strings,
 * so changing a value changes which handler an event reaches. Values must stay distinct, because
 * ALL_TAGS is a Set and two constants sharing a string would collapse into one entry. A new
 * constant also has to be added to ALL_TAGS by hand.
 */
package com.raltemex.lib.download.sam

/**
 * Available actions are represented via [Event] tags
 */
@Suppress("VariableNaming")
object EventTags {

    const val PROCESS_DOWNLOADING = "process-downloading"

    const val RECOVER = "recover-download"

    const val RECOVER_DELETING = "recover-deleting"

    /**
     * EventProducers.startDownloader attaches this tag. Its constant name and its string value
     * differ, so refer to it by the constant.
     */
    const val START_DOWNLOAD = "start_download_process"

    const val RESUME_DOWNLOAD_CONTENT = "resume_downloading_content"

    const val REPORT_START_STATE = "report_download_start_event_to_server"

    const val START_DOWNLOADING_FILES = "start_downloading_files"

    /**
     * Attached by EventsFactory.buildReportProgressUpdate itself rather than through a
     * BuildImmediateEvent.
     */
    const val REPORT_PROGRESS_STATE = "report_download_progress_event_to_server"

    const val REPORT_PLAYING_STATE = "report_download_playing_event_to_server"

    const val REPORT_DELETE_STATE = "report_download_delete_event_to_server"

    const val REPORT_EXPIRE_STATE = "report_download_expire_event_to_server"

    const val REPORT_CREATE_STATE = "report_download_create_event_to_server"

    const val REPORT_DONE_STATE = "report_download_done_event_to_server"

    /**
     * Produced by EventProducers.acquireLicenseId, with the local download id in the params.
     */
    const val ACQUIRE_LICENSE_ID = "acquire_license_id_from_server"

    const val REPORT_LICENSE_GRANTED = "report_license_granted"

    const val REPORT_LICENSE_BANED = "report_license_baned"

    const val REFRESH_VARIANT_URL = "refresh-variant-url"

    const val DELETE_LOCAL_DOWNLOAD = "delete-local-download"

    const val EXPIRE_LOCAL_DOWNLOAD = "expire-local-download"

    const val TRY_TO_DELETE_LOCAL_DOWNLOAD = "try_to_delete_local_download"

    const val FIND_AND_DELETE_REMOTE_DOWNLOAD = "find-and-delete-remote-download"

    const val MARK_AS_PLAYING = "mark-as-playing"

    const val MARK_ERROR_AS_HANDLED = "mark-error-as-handled"

    const val MIGRATE_MASTER_USER_ID = "migrate-master-user-id"

    /**
     * Syncs states of all downloads with the server.
     */
    const val SYNC_ALL_DOWNLOADS = "schedule_sync_all_downloads"

    /**
     * Every tag above.
     */
    val ALL_TAGS: Set<String> = setOf(
        PROCESS_DOWNLOADING,
        RECOVER,
        RECOVER_DELETING,
        START_DOWNLOAD,
        RESUME_DOWNLOAD_CONTENT,
        REPORT_START_STATE,
        START_DOWNLOADING_FILES,
        REPORT_PROGRESS_STATE,
        REPORT_PLAYING_STATE,
        REPORT_DELETE_STATE,
        REPORT_EXPIRE_STATE,
        REPORT_CREATE_STATE,
        REPORT_DONE_STATE,
        ACQUIRE_LICENSE_ID,
        REPORT_LICENSE_GRANTED,
        REPORT_LICENSE_BANED,
        REFRESH_VARIANT_URL,
        DELETE_LOCAL_DOWNLOAD,
        EXPIRE_LOCAL_DOWNLOAD,
        TRY_TO_DELETE_LOCAL_DOWNLOAD,
        FIND_AND_DELETE_REMOTE_DOWNLOAD,
        MARK_AS_PLAYING,
        MARK_ERROR_AS_HANDLED,
        MIGRATE_MASTER_USER_ID,
        SYNC_ALL_DOWNLOADS
    )
}
