package com.raltemex.lib.download.drm

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.raltemex.lib.download.drm.ClassicDrmEvent.ErrorType.CONTENT_DESCRIPTOR_MISSING_FILE
import com.raltemex.lib.download.drm.ClassicDrmEvent.ErrorType.CONTENT_INVALID_DESCRIPTOR
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException

/**
 * Facility class for providing file descriptor from the file path.
 */
class DescriptorProvider private constructor(private val contentResolver: ContentResolver) {

    /**
     * Only the ContentResolver is kept, so the Context itself is not held.
     */
    constructor(context: Context) : this(context.contentResolver)

    /**
     * Creates file descriptor from the file path.
     *
     * @param filePath the file path to get the descriptor for
     * @return created [FileDescriptor] instance for the filePath
     * @throws ContentDescriptorException if the file descriptor is not valid or if the file does not exist for the filePath
     */
    fun provide(filePath: String): FileDescriptor {
        val uri = Uri.fromFile(File(filePath))
        try {
            // A missing file surfaces as FileNotFoundException, which the catch turns into
            // CONTENT_DESCRIPTOR_MISSING_FILE.
            val assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r")
            if (assetFileDescriptor == null) {
                throw ContentDescriptorException.create(CONTENT_INVALID_DESCRIPTOR, filePath)
            }
            val fileDescriptor = assetFileDescriptor.fileDescriptor
            // A null or no longer valid descriptor is reported as CONTENT_INVALID_DESCRIPTOR, the
            // same as a null asset descriptor.
            if (fileDescriptor == null || !fileDescriptor.valid()) {
                throw ContentDescriptorException.create(CONTENT_INVALID_DESCRIPTOR, filePath)
            }
            return fileDescriptor

        } catch (e: FileNotFoundException) {
            throw ContentDescriptorException.create(CONTENT_DESCRIPTOR_MISSING_FILE, filePath)
        }

    }
}
