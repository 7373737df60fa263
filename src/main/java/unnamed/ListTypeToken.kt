/*
 * Gson type token capturing List<out TabNote> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<out TabNote>>()
