/*
 * Stand-in for the analytics service the app reports events to; that service cannot be had here.
 * It keeps the events in memory, in the order they were reported, and sends nothing.
 */
package com.ixrivio.base.analysis

object TrackUtil {

    /** One reported event. */
    data class Event(val eventId: String, val label: String?)

    private val events = ArrayList<Event>()

    /** The events reported so far. */
    fun events(): List<Event> = synchronized(events) { ArrayList(events) }

    fun onEvent(eventId: String, label: String) = keep(Event(eventId, label))

    /** An event that may also count for attribution (isAFChannel); kept like the others. */
    fun onEventSC(isAFChannel: Boolean, event: String, attributionEvent: String? = null) =
        keep(Event(event, attributionEvent))

    fun traceDealDialog(eventId: String, label: String) = keep(Event(eventId, label))

    private fun keep(event: Event) {
        synchronized(events) { events.add(event) }
    }
}
