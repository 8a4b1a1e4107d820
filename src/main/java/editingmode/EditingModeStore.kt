package editingmode

import app.editor.itemdrawer.EditingModeResolver

/** The resolvers that may turn a requested editing mode into the one an item supports. */
class EditingModeStore(val modeResolverList: List<EditingModeResolver>)
