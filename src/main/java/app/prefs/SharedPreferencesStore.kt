/*
 * Saves values of type T as Gson JSON strings in SharedPreferences under a string key, and reads
 * them back.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPreferencesStore<T>(
  val preferences: SharedPreferences
) {

  private val gson = Gson()

  fun get(key: String, default: T, clazz: Class<T>): T {
    val result = preferences.getString(key, "")
    // A missing key reads as an empty string, so it returns the default.
    return if (result.isNullOrEmpty()) default
    else gson.fromJson(result, clazz)
  }

  fun put(key: String, value: T) {
    preferences.edit().putString(key, gson.toJson(value)).apply()
  }
}
