/*
 * Gson type token that captures List<Int>, so the element type survives erasure.
 */
package app.json

import com.google.gson.reflect.TypeToken

class IntegerListType : TypeToken<List<Int>>() {}
