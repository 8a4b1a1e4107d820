package uicommon

/**
 * Marks a fragment shown as one page of a picker's tabs (a child of the picker screen, not a
 * screen of its own).
 */
interface PageFragment
