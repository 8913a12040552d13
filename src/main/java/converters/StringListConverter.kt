package converters

import app.json.StringListType
import com.google.gson.Gson

/**
 * Room type converter: a list of strings is kept in one text column as JSON; a NULL column reads as
 * an empty list.
 */
object StringListConverter {
    @JvmStatic
    fun fromList(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @JvmStatic
    fun toList(value: String?): List<String> =
        value?.let { Gson().fromJson<List<String>>(it, StringListType().type) } ?: emptyList()
}
