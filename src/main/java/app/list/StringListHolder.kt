package app.list

import java.util.ArrayList

/**
 * Fixes the base type's parameter to ArrayList<String>.
 */
class StringListHolder: ca.a_2<ArrayList<String>>()
