/*
 * Runs once at process start: it gives the security handler this context, loads the native
 * "security" library through a loader and runs verification. Any exception in those steps ends the
 * process with exit code zero. Otherwise it goes on to ask the settings store for the premium flag
 * and ignores the answer.
 */
package br.com.dalvelio.congasandbongosfree

import android.app.Application
import com.ralvaria.security.SecurityHandler
import unnamed.SettingsStore
import unnamed.LibraryLoader

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        try {
            SecurityHandler.context = this
            val legacyToolsCompatibility = LibraryLoader(1.toByte())
            LibraryLoader.log("Beginning load of %s...", "security")
            legacyToolsCompatibility.loadLibrary(
                this, "security"
            )
            SecurityHandler.verify(SecurityHandler(), this@App)
        } catch (unused: Exception) {
            try {
                System.exit(0)
            } catch (unused: Exception) {
                System.exit(0)
            }
        }
        SettingsStore.getInstance(this).isPremium()
    }
}
