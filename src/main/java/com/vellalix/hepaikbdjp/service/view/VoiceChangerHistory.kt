/*
 * Keeps a newest-first history of voice records as a single list in MMKV, unique by speechUrl and
 * capped at ten. Every read goes through load, which drops blank or repeated URLs, fills missing
 * history ids and writes the cleaned list back. Save and delete both start from that cleaned list
 * and then persist the whole list again.
 */
package com.vellalix.hepaikbdjp.service.view

import com.ixrivio.base.utils.MMKVUtil

object VoiceChangerHistory {
    private const val MAX_RECORDS = 10
    private const val KEY_RECORDS = "mm_kv_voice_changer_history"

    fun load(): java.util.ArrayList<VoiceRecord> {
        val records = MMKVUtil.getInformation(KEY_RECORDS, null as java.util.ArrayList<VoiceRecord>?) as java.util.ArrayList<VoiceRecord>?
        if (records.isNullOrEmpty()) return ArrayList()
        val deduplicated = deduplicateAndLimit(records)
        // Write back the cleaned list when deduplication changed it
        if (deduplicated != records) {
            persistRecords(deduplicated as java.util.ArrayList<VoiceRecord>)
        }
        // The cast holds because toMutableList returns an ArrayList.
        return deduplicated as java.util.ArrayList<VoiceRecord>
    }

    fun save(record: VoiceRecord) {
        if (record.speechUrl.isBlank()) return

        val recordToStore = if (record.historyId.isNotBlank()) {
            record
        } else {
            record.copy(historyId = newHistoryId())
        }

        // Any older entry with the same history id or URL is removed and the new record is put
        // first, so saving a record again moves it to the top. The stored list may hold eleven
        // entries until the next load trims it.
        persistRecords(
            ArrayList(
                load()
                    .asSequence()
                    .filterNot { existing ->
                        (recordToStore.historyId.isNotBlank() && existing.historyId == recordToStore.historyId) ||
                            existing.speechUrl == recordToStore.speechUrl
                    }
                    .toMutableList()
                    .apply { add(0, recordToStore) }
            )
        )
    }

    fun delete(record: VoiceRecord) {
        val records = load()
        val index = records.indexOfFirst { it.isSameRecord(record) }
        if (index >= 0) {
            records.removeAt(index)
            persistRecords(records)
        }
    }

    fun deduplicateAndLimit(records: java.util.ArrayList<VoiceRecord>): MutableList<VoiceRecord> {
        val seen = LinkedHashSet<String>()
        return records.mapNotNull { record ->
            val key = record.speechUrl.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // The first occurrence of a URL wins, which keeps the newest entry, and the list is
            // cut to ten only after duplicates are gone.
            if (!seen.add(key)) return@mapNotNull null
            record.copy(historyId = if (record.historyId.isBlank()) newHistoryId() else record.historyId)
        }
            .take(MAX_RECORDS)
            .toMutableList()
    }

    fun newHistoryId(): String = "${System.currentTimeMillis()}_${System.nanoTime()}"

    fun persistRecords(records: java.util.ArrayList<VoiceRecord>) {
        MMKVUtil.setInformation(KEY_RECORDS, records)
    }

    fun VoiceRecord.isSameRecord(other: VoiceRecord): Boolean {
        // If either id is blank, the records match only when URL, voiceId and voiceName are all
        // equal.
        if (historyId.isNotBlank() && other.historyId.isNotBlank()) {
            return historyId == other.historyId
        }
        return speechUrl == other.speechUrl &&
            voiceId == other.voiceId &&
            voiceName == other.voiceName
    }
}
