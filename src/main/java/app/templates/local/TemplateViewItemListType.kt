/*
 * Captures ArrayList<TemplateViewItem> as a Gson type token, which keeps the element type past
 * erasure.
 */
package app.templates.local

import com.google.gson.reflect.TypeToken
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItem
import java.util.ArrayList

class TemplateViewItemListType : TypeToken<ArrayList<TemplateViewItem>>()
