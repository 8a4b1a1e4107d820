package app.list

import java.util.ArrayList

/**
 * Captures the generic type ArrayList<String> so that Gson can see its element type.
 */
class StringListHolder: com.google.gson.reflect.TypeToken<ArrayList<String>>()
