package com.jalmetra.jsprintmanager

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A "host:port" address that may be reached over TCP, unless it is blocked. */
@Serializable
data class Site(val address: String, val blocked: Boolean = false)

/**
 * The Sites Manager: the sites kept as JSON in the "sites" DataStore. A SitesManagerAction adds
 * ("add"), blocks ("block"), allows ("allow") or removes ("remove") its site.
 */
class SitesManager(context: Context) {
    private val store = (context.applicationContext as MainApp).dataStore("sites")
    private val sitesKey = stringPreferencesKey("sites")
    private val listSerializer = ListSerializer(Site.serializer())

    val sites: Flow<List<Site>> = store.data.map { decode(it[sitesKey]) }

    fun findSite(address: String): Site? = runBlocking { sites.first().firstOrNull { it.address == address } }

    suspend fun apply(action: SitesManagerAction) {
        store.edit { preferences ->
            val sites = decode(preferences[sitesKey])
            val updated = when (action.action) {
                "add" -> if (sites.any { it.address == action.site }) sites else sites + Site(action.site)
                "block", "allow" -> sites.map { if (it.address == action.site) it.copy(blocked = action.action == "block") else it }
                "remove" -> sites.filter { it.address != action.site }
                else -> sites
            }
            preferences[sitesKey] = Json.encodeToString(listSerializer, updated)
        }
    }

    private fun decode(stored: String?): List<Site> =
        if (stored == null) emptyList() else Json.decodeFromString(listSerializer, stored)
}
