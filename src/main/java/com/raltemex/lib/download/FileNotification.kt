/*
 * Turns a raw FileObserver event mask into one Event value and pairs it with the watched directory
 * path and the optional path given by the callback. Callers normally go through create, which runs
 * the mask through eventToString and builds the immutable data class. The primary constructor
 * skips that step and takes an already decoded Event. The private path still takes part in the
 * generated equals, hashCode and toString.
 */
package com.raltemex.lib.download

import android.os.FileObserver

/**
 * Wrapper class for android.os.FileObserver callback parameters.
 *
 * This is an immutable class used by client without any restrictions.
 *
 */
data class FileNotification(
    val event: Event,
    val parentPath: String,
    private val path: String?
) {

    /**
     * The documented values match the public FileObserver constants. The INTERNAL_ values match
     * the private mask constants below. UNKNOWN is returned when none of the tested bits is set.
     */
    enum class Event {
        /**
         * File was accessed.
         */
        ACCESS,
        /**
         * File was modified.
         */
        MODIFY,
        /**
         * Metadata changed.
         */
        ATTRIB,
        /**
         * Writable file was closed.
         */
        CLOSE_WRITE,
        /**
         * Unwritable file closed.
         */
        CLOSE_NOWRITE,
        /**
         * File was opened.
         */
        OPEN,
        /**
         * File was moved from X.
         */
        MOVED_FROM,
        /**
         * File was moved to Y.
         */
        MOVED_TO,
        /**
         * Subfile was created.
         */
        CREATE,
        /**
         * Subfile was deleted.
         */
        DELETE,
        /**
         * Self was moved.
         */
        MOVE_SELF,

        INTERNAL_ONLYDIR,

        INTERNAL_DONT_FOLLOW,

        INTERNAL_EXCL_UNLINK,

        INTERNAL_MASK_ADD,

        INTERNAL_ISDIR,

        INTERNAL_ONESHOT,

        INTERNAL_CLOSE,

        INTERNAL_MOVE,

        INTERNAL_UNMOUNT,

        INTERNAL_Q_OVERFLOW,

        INTERNAL_IGNORED,

        UNKNOWN
    }

    companion object {
        /**
         * Event mask constant.
         */
        private val IN_ONLYDIR = 16777216

        /**
         * Event mask constant.
         */
        private val IN_DONT_FOLLOW = 33554432

        /**
         * Event mask constant.
         */
        private val IN_EXCL_UNLINK = 67108864

        /**
         * Event mask constant.
         */
        private val IN_MASK_ADD = 536870912

        /**
         * Event mask constant.
         */
        private val IN_ISDIR = 1073741824

        /**
         * Event mask constant.
         */
        private val IN_ONESHOT = Int.MIN_VALUE

        /**
         * Event mask constant.
         */
        private val IN_CLOSE = 24

        /**
         * Event mask constant.
         */
        private val IN_MOVE = 192

        /**
         * Event mask constant.
         */
        private val IN_UNMOUNT = 8192

        /**
         * Event mask constant.
         */
        private val IN_Q_OVERFLOW = 16384

        /**
         * Event mask constant.
         */
        private val IN_IGNORED = 32768

        /**
         * Despite its name it returns an Event, not a string. It tests the bits one at a time in a
         * fixed order and returns the first match, so a mask with several bits set keeps only one.
         * For example, CREATE together with IN_ISDIR, as for a new subdirectory, yields CREATE,
         * because CREATE is tested first and the directory flag is dropped. A mask of 0 falls
         * through every test to UNKNOWN.
         */
        private fun eventToString(event: Int): Event {
            if (event and FileObserver.ACCESS != 0) {
                return Event.ACCESS
            }

            if (event and FileObserver.MODIFY != 0) {
                return Event.MODIFY
            }

            if (event and FileObserver.ATTRIB != 0) {
                return Event.ATTRIB
            }

            if (event and FileObserver.CLOSE_WRITE != 0) {
                return Event.CLOSE_WRITE
            }

            if (event and FileObserver.CLOSE_NOWRITE != 0) {
                return Event.CLOSE_NOWRITE
            }

            if (event and FileObserver.OPEN != 0) {
                return Event.OPEN
            }

            if (event and FileObserver.MOVED_FROM != 0) {
                return Event.MOVED_FROM
            }

            if (event and FileObserver.MOVED_TO != 0) {
                return Event.MOVED_TO
            }

            if (event and FileObserver.CREATE != 0) {
                return Event.CREATE
            }

            if (event and FileObserver.DELETE != 0) {
                return Event.DELETE
            }

            if (event and FileObserver.MOVE_SELF != 0) {
                return Event.MOVE_SELF
            }

            // Reached only when none of the public FileObserver bits matched; from here the
            // private constants are tested in their declared order.
            if (event and IN_ONLYDIR != 0) {
                return Event.INTERNAL_ONLYDIR
            }

            if (event and IN_DONT_FOLLOW != 0) {
                return Event.INTERNAL_DONT_FOLLOW
            }

            if (event and IN_EXCL_UNLINK != 0) {
                return Event.INTERNAL_EXCL_UNLINK
            }

            if (event and IN_MASK_ADD != 0) {
                return Event.INTERNAL_MASK_ADD
            }

            if (event and IN_ISDIR != 0) {
                return Event.INTERNAL_ISDIR
            }

            // IN_ONESHOT is the sign bit, so any negative mask that got this far yields
            // INTERNAL_ONESHOT.
            if (event and IN_ONESHOT != 0) {
                return Event.INTERNAL_ONESHOT
            }

            if (event and IN_CLOSE != 0) {
                return Event.INTERNAL_CLOSE
            }

            if (event and IN_MOVE != 0) {
                return Event.INTERNAL_MOVE
            }

            if (event and IN_UNMOUNT != 0) {
                return Event.INTERNAL_UNMOUNT
            }

            if (event and IN_Q_OVERFLOW != 0) {
                return Event.INTERNAL_Q_OVERFLOW
            }

            return if (event and IN_IGNORED != 0) Event.INTERNAL_IGNORED else Event.UNKNOWN
        }

        /**
         * Entry point for observer callbacks: pass the mask, the directory being watched and the
         * callback's path, which may be null.
         */
        fun create(event: Int, parentPath: String, path: String?): FileNotification {
            return FileNotification(eventToString(event), parentPath, path)
        }
    }
}
