package app.database

import com.google.gson.Gson

/**
 * Room column converter for string lists (colour hex codes, mask URLs): stored as a JSON array.
 */
object StringListConverter {

    @JvmStatic
    fun fromString(value: String): List<String> = Gson().fromJson(value, Array<String>::class.java).toList()

    @JvmStatic
    fun toJson(list: List<String>): String = Gson().toJson(list)
}
