/*
 * Builds Kit entries from kits stored under the app data directory's downloaded_kit folder and
 * starts background kit loading. loadDownloadedKits walks every subfolder. It reads each matching
 * dto.json as UTF-8 text and parses it with Gson. It then appends a Kit to the shared kits list
 * and returns that same list. startLoading hands this manager to a StartupTask run on a new
 * thread. Callers must set kits before scanning.
 */
package com.ralvaria.kolb_general.kit

import android.app.Activity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

import unnamed.Kit
import unnamed.KitsLoader
import unnamed.StartupTask
import unnamed.StorageUtils

open class AbstractKitsManager: KitsLoader {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be assigned before loadDownloadedKits runs; that method appends to this list rather
     * than to a copy.
     */
    lateinit var kits: ArrayList<Kit>

    fun loadDownloadedKits(activity: AbstractOpenResourcesActivity): ArrayList<Kit> {
        // dirs is the same object as kits, so calling this twice adds every kit a second time.
        val dirs: ArrayList<Kit> = kits
        val base = StorageUtils(activity).dataDir.path + "/downloaded_kit/"
        val separator = '/'
        val app_name = "download"
        val rDtoJ = "dto.json"
        val root = File(base)
        if (root.isDirectory) {
            // walkTopDown yields the root itself and every nested directory at any depth.
            for (child in root.walkTopDown()) {
                if (child.isDirectory) {
                    val path = child.path
                    val pathE = StorageUtils(activity).dataDir.path + separator + "downloaded_kit"
                    // File drops the trailing slash from base, so the root's path equals pathE and
                    // the root itself is skipped.
                    if (path != pathE) {
                        // maxDepth(1) restricts the search to this directory and its direct
                        // entries.
                        for (fileFile in child.walkTopDown().maxDepth(1)) {
                            if (fileFile.path.contains(app_name) && fileFile.path.contains(rDtoJ)) {
                                // The whole file is read as UTF-8 through an 8192-character
                                // buffer; a read failure gives null.
                                val jsonString = try {
                                    BufferedReader(
                                        InputStreamReader(
                                            FileInputStream(
                                                fileFile
                                            ),
                                            Charsets.UTF_8
                                        ),
                                        8192
                                    ).use { it.readText() }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                }
                                // A null text or malformed JSON leaves json null, so that file
                                // adds no kit.
                                val json = try {
                                    Gson().fromJson(jsonString, JsonObject::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }?.asJsonObject
                                if (json != null) {
                                    // The thumbnail is expected as thumb.png in the same folder as
                                    // dto.json.
                                    val kitInfo = Kit(
                                        id = json["id"].asInt,
                                        title = json["id"].asString,
                                        img = fileFile.parent + separator + "thumb.png",
                                        true,
                                        json["url_kit_zip"].asString,
                                        false,
                                        "",
                                    )
                                    dirs.add(kitInfo)
                                }
                            }
                        }
                    }
                }
            }
        }
        return dirs
    }


    override fun startLoading(activity: Activity, currentIndex: Int, fileImage: File?) {
        // StartupTask gets this manager as its loader; the call returns at once while loading
        // continues on the new thread.
        Thread(StartupTask(currentIndex, fileImage, this, activity)).start()
    }
}
