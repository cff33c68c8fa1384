package androidx.core.app.datasupply.trace

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The persistent queue of trace events: one SQLite table in the app's databases. Events stay in it
 * until an upload is accepted. A refused upload keeps its events and makes them wait one interval
 * before the next try; makeAllReady lets them go at once (foreground, keyboard shown or hidden).
 */
internal class TraceEventStore(application: Application) :
    SQLiteOpenHelper(application, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (" +
                "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$EVENT_JSON TEXT NOT NULL, " +
                "$CONTEXT_JSON TEXT NOT NULL, " +
                "$CREATED_AT INTEGER NOT NULL, " +
                "$ATTEMPT_COUNT INTEGER NOT NULL DEFAULT 0, " +
                "$READY_AT INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun enqueue(eventJson: String, contextJson: String, createdAt: Long) {
        writableDatabase.insert(TABLE, null, ContentValues().apply {
            put(EVENT_JSON, eventJson)
            put(CONTEXT_JSON, contextJson)
            put(CREATED_AT, createdAt)
        })
    }

    /** Lets the events waiting after a refused upload go with the next flush. */
    fun makeAllReady() {
        writableDatabase.update(TABLE, ContentValues().apply { put(READY_AT, 0L) }, "$READY_AT > ?", arrayOf("0"))
    }

    /**
     * The oldest events ready at [now], at most [limit], all with the first one's context (a batch
     * carries one context); null when none is ready.
     */
    fun nextBatch(limit: Int, now: Long): TraceBatch? {
        val db = readableDatabase
        val first = db.query(
            TABLE, arrayOf(CONTEXT_JSON), "$READY_AT <= ?", arrayOf(now.toString()),
            null, null, "$ID ASC", "1"
        ).use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
        val events = db.query(
            TABLE, arrayOf(ID, EVENT_JSON, CONTEXT_JSON, ATTEMPT_COUNT),
            "$READY_AT <= ? AND $CONTEXT_JSON = ?", arrayOf(now.toString(), first),
            null, null, "$ID ASC", limit.toString()
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(TraceEvent(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)))
                }
            }
        }
        return if (events.isEmpty()) null else TraceBatch(events)
    }

    /** Removes the events of an accepted upload. */
    fun delete(ids: List<Long>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            ids.forEach { db.delete(TABLE, "$ID = ?", arrayOf(it.toString())) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Keeps the events of a refused upload, counting the attempt; they wait until [readyAt]. */
    fun markFailed(ids: List<Long>, readyAt: Long) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            ids.forEach {
                db.execSQL(
                    "UPDATE $TABLE SET $ATTEMPT_COUNT = $ATTEMPT_COUNT + 1, $READY_AT = ? WHERE $ID = ?",
                    arrayOf<Any>(readyAt, it)
                )
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun pendingCount(): Long =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE", null).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    private companion object {
        const val DB_NAME = "trace_events.db"
        const val DB_VERSION = 1
        const val TABLE = "trace_event"
        const val ID = "id"
        const val EVENT_JSON = "event_json"
        const val CONTEXT_JSON = "context_json"
        const val CREATED_AT = "created_at"
        const val ATTEMPT_COUNT = "attempt_count"
        const val READY_AT = "ready_at"
    }
}
