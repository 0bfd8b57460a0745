/*
 * Stores the app's log as one JSON string under the "logs" key. logs turns each DataStore snapshot
 * into a list of entries, and log rewrites the whole list with one entry appended. Both go through
 * decode, which treats a missing key as an empty list.
 */
package com.jalmetra.jsprintmanager

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The app's log: a list of LogEntry kept as JSON in the "logs" DataStore, oldest first.
 */
object LogsDataStoreHelper {
    private val logsKey = stringPreferencesKey("logs")
    private val listSerializer = ListSerializer(LogEntry.serializer())

    fun dataStore(context: Context) = (context.applicationContext as MainApp).dataStore("logs")

    fun logs(context: Context): Flow<List<LogEntry>> = dataStore(context).data.map { decode(it[logsKey]) }

    suspend fun log(text: String, context: Context) {
        // The read, append and write all happen inside one edit block, so calls that overlap each
        // append in turn instead of overwriting one another.
        dataStore(context).edit { it[logsKey] = Json.encodeToString(listSerializer, decode(it[logsKey]) + LogEntry(text)) }
    }

    private fun decode(stored: String?): List<LogEntry> =
        if (stored == null) emptyList() else Json.decodeFromString(listSerializer, stored)
}
