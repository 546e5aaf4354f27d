package com.raltemex.lib.singleplayer.exoPlayer

import android.os.Handler

/**
 * Runs one task on a handler at a fixed period while started.
 */
class PeriodicRunner private constructor(
    private val handler: Handler,
    private val periodMs: Long,
) {

    private var task: Runnable? = null
    private var running = false

    private val loop = object : Runnable {
        override fun run() {
            task?.run()
            if (running) handler.postDelayed(this, periodMs)
        }
    }

    fun setTask(task: Runnable) {
        this.task = task
    }

    fun start() {
        if (running) return
        running = true
        handler.post(loop)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(loop)
    }

    fun isRunning() = running

    /**
     * Runs the task once more, without starting the period.
     */
    fun post() {
        task?.let { handler.post(it) }
    }

    /**
     * Tells the position listeners about the controller, while it still has a player.
     */
    class PositionTask(
        private val listener: PlayerController.PlayerListener,
        private val controller: PlayerController,
    ) : Runnable {
        override fun run() {
            if (controller.hasPlayer()) listener.onPlayerReady(controller)
        }
    }

    companion object {
        private const val DEFAULT_PERIOD_MS = 1_000L

        fun create(handler: Handler) = PeriodicRunner(handler, DEFAULT_PERIOD_MS)
    }
}
