/*
 * Captures the generic ArrayList<FilterItemRemoteModel> type so that Gson can read a JSON array
 * into that list.
 */
package data.filtergroup

import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class FilterItemsTypeToken : TypeToken<ArrayList<FilterItemRemoteModel>>()
