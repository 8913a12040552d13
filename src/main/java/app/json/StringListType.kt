/*
 * Gson type token that captures List<String>, so the element type survives erasure.
 */
package app.json

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>() {}
