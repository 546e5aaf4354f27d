package com.raltemex.lib.download.store

/**
 *
 * inserts, searches and deletes persisted info about downloaded files
 *
 */
abstract class DownloadFileStore {

    /**
     * Insert or overwrite previously inserted files.
     *
     * @param file to persist
     */
    abstract fun insertOrUpdate(file: DownloadFile)

    /**
     * Insert or overwrite previously inserted files
     *
     * @param files to persist
     */
    abstract fun insertOrUpdate(files: Collection<DownloadFile>)

    /**
     * find download file which has related sourceUri in database
     *
     * @param downloadId for which file belongs to
     * @param fileSource uri to file
     *
     */
    abstract fun findBySourceForDownload(downloadId: String, fileSource: String): DownloadFile?

    /**
     * Find download files for a particular download.
     *
     * @param downloadId for which find files for
     * @return a collection of downloaded files
     */
    abstract fun findByDownloadId(downloadId: String): DownloadFileCollection

    /**
     * remove download files by their ids
     *
     */
    abstract fun remove(fileIds: List<String>)

    /**
     * remove download file by its id
     *
     */
    abstract fun remove(fileId: String)
}
