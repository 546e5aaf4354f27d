/*
 * Holds one immutable bus event: an id, a tag, its Params and the creation time. Code outside this
 * module gets an EventBuilder from builder(), which pre-fills a random UUID and the current time,
 * sets a tag and params, and calls build(). toJson renders a short summary for logging or storage.
 * equals, hashCode and toString all cover the same four fields.
 */
package com.raltemex.lib.bus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Event is a basic transfer object from which is bus build upon. It is a class that encapsulates all the information about a behaviour and data that are part of the behaviour.
 * It does not support any methods that would alter anything
 */

class Event
internal constructor(@JvmField val eventId: String, @JvmField val tag: String, val params: Params, @JvmField val createdAt: Date) {
    // Each Event keeps its own formatter, which gives millisecond precision in the default time
    // zone.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    // For the schedule_immediate_action tag, the JSON "tag" reports the key stored in params under
    // post-event-schedule-key instead of the event's own tag, and "scheduled" is "true". For every
    // other tag, "scheduled" is "false".
    public fun toJson(): String {
        val createdAtStr = dateFormat.format(createdAt)
        var tagStr = tag
        val isImmediateRequest = "schedule_immediate_action" == tag
        if (isImmediateRequest) {
            tagStr = params.requireString("post-event-schedule-key")
        }
        // "did" takes the params value for local-download-id.
        val downloadKey = if (params != null) params.getString("local-download-id") else "no-id"
        return String.format(Locale.ENGLISH, "{\"tag\": \"%s\", \"did\": \"%s\", \"eid\": \"%s\", \"created\": \"%s\", \"scheduled\": \"$isImmediateRequest\"}", tagStr, downloadKey, eventId, createdAtStr)
    }

    // Compares all four fields, which matches hashCode so equal events hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        if (eventId != other.eventId) return false
        if (tag != other.tag) return false
        if (params != other.params) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    // Prints createdAt as epoch milliseconds, unlike the formatted time in toJson.
    override fun toString(): String {
        return "Event{" +
                "tag=$tag" +
                ", id=$eventId" +
                ", params=$params" +
                ", createdAt=${createdAt.time}" +
                '}'.toString()
    }

    class EventBuilder {

        private var eventId: String? = null
        private var tag: String? = null
        private var params: Params? = null
        private var createdAt: Date? = null

        fun setEventId(id: String): EventBuilder {
            eventId = id
            return this
        }

        fun setTag(tag: String): EventBuilder {
            this.tag = tag
            return this
        }

        fun setParams(params: Params): EventBuilder {
            this.params = params
            return this
        }

        fun setCreatedAt(date: Date): EventBuilder {
            this.createdAt = date
            return this
        }

        /**
         * Only tag is required; a missing tag throws NullPointerException("tag == null"). The id,
         * params and date defaults are written back into the builder, so a second build() reuses
         * the same id and time.
         */
        fun build(): Event {
            if (eventId == null) {
                eventId = java.util.UUID.randomUUID().toString()
            }
            if (this.params == null) {
                this.params = Params.builder().build()
            }

            if (this.createdAt == null) {
                this.createdAt = Date()
            }
            return Event(eventId!!, Objects.requireNonNull<String>(tag, "tag == null"), this.params!!, this.createdAt!!)
        }
    }

    companion object {

        /**
         * Built once when the companion loads, so every use shares one id and creation time.
         */
        @JvmField
        val EMPTY = Event.builder().setTag("empty").setParams(Params.builder().build()).build()

        /**
         * The time is taken here, when the builder is created, not later in build(). The id and
         * date defaults in build() therefore only apply to an EventBuilder constructed directly.
         */
        @JvmStatic
        fun builder(): EventBuilder {
            val eventBuilder = EventBuilder().setEventId(UUID.randomUUID().toString())
            eventBuilder.setCreatedAt(Date())
            return eventBuilder
        }
    }
}
