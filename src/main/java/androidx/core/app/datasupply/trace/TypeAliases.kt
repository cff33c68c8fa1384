package androidx.core.app.datasupply.trace

/** Another name the app's files use for TraceManager. */
typealias X089e143012418729c8ecb692 = TraceManager

/** An event as the store hands it out: its row id, raw event and context JSON, and attempts. */
internal typealias TraceEvent = QueuedEvent
