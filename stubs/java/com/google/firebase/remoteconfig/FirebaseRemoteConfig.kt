// Stand-in for Firebase Remote Config (not served here). There is no config server: a fetch
// fails and the active config stays empty, so each read gives the library's default. Only the
// members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.toBoolean()
    fun asLong(): Long = value.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig private constructor() {
    // Nothing is ever fetched, so nothing is ever activated.
    private val active = emptyMap<String, FirebaseRemoteConfigValue>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = active

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IllegalStateException("Remote Config: no config server is reachable"))

    fun getBoolean(key: String): Boolean = active[key]?.asBoolean() ?: false

    fun getLong(key: String): Long = active[key]?.asLong() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
