/*
 * Collects recent device log text for error diagnostics by running logcat as a child process and
 * reading its whole standard output. readLogs first asks for the player-related tags. Only when
 * that output is missing or very short does it run a second, broader query, and it joins whatever
 * text came back.
 */
package com.raltemex.lib.singleplayer.plugin.error

import com.raltemex.lib.log.AppLogger
import java.io.BufferedReader

internal class LogcatReader {
    companion object {
        private val LOG = AppLogger("LogcatReader")

        /**
         * Returns null, after logging, if the process cannot be started or its output cannot be
         * read. Otherwise it returns the full text once the stream closes, and the process is
         * destroyed after a successful read.
         */
        fun runLogcat(cmd: String): String? {
            val process: Process
            val br: BufferedReader
            try {
                process = Runtime.getRuntime().exec(cmd)
                br = process.inputStream.bufferedReader()
            } catch (t: Throwable) {
                LOG.warnWithThrowable("error of getting log from logcat", t)
                return null
            }
            try {
                val log = br.use { it.readText() }
                process.destroy()
                return log
            } catch (t: Throwable) {
                LOG.warnWithThrowable("error of getting log from logcat", t)
            }
            return null
        }

        fun readLogs(): String {
            val playerLog = runLogcat("logcat -v tag -t 500 MediaPlayer:V MediaPlayerService:V MediaPlayerFactory:V MediaPlayer-JNI:V *:S")
            // A player log under 100 characters is treated as too thin. The fallback silences only
            // MediaRouter, so it gathers the last 100 lines across other tags.
            val routerLog = if (playerLog == null || playerLog.length < 100) {
                runLogcat("logcat -v tag -t 100 MediaRouter:S")
            } else null
            // Either part may be null and is then skipped, so the result is an empty string when
            // both commands fail.
            return StringBuilder().apply {
                playerLog?.let { append(it) }
                routerLog?.let { append(it) }
            }.toString()
        }
    }
}
