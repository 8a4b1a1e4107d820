/*
 * Holds one AdjustItemsProvider in the read-only source property.
 */
package app.wrapper

import app.adjust.AdjustItemsProvider

class SourceHolder(val source: AdjustItemsProvider)
