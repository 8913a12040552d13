/*
 * Converts a list of strings to and from its Gson JSON array text, with StringListType supplying
 * the generic type.
 */
package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

fun fromJsonStringList(jsonList: String): List<String> {
	val type: Type = StringListType().type
	return Gson().fromJson(jsonList, type)
}

fun List<String>.toJsonString(): String {
	return Gson().toJson(this)
}
