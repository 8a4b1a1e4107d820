package app.request

/**
 * Marks what a view's attach listener holds for the request bound to that view.
 */
interface RequestDelegate
