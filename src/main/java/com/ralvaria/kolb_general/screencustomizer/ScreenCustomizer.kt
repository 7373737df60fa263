/*
 * Base class with a helper that reads a text asset and parses it with Gson into a list of the
 * given element type.
 */
package com.ralvaria.kolb_general.screencustomizer

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

open class ScreenCustomizer {
    fun <T> loadJSONFromAsset(context: Context, filePath: String, classType: Class<T>): ArrayList<T> {
        val listType = TypeToken.getParameterized(ArrayList::class.java, classType).type
        // If opening or reading fails, the error is only logged, and the parse below then throws
        // because jsonString was never set.
        lateinit var jsonString: String
        try {
            val inputStream = context.assets.open(filePath)
            jsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.e("loadJSONFromAsset", "Error: ${e.message}")
        }
        return Gson().fromJson(jsonString, listType)
    }
}
