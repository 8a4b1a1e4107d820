package permissions

/** The permissions the screens request are Assent's. */
typealias Permission = com.afollestad.assent.Permission
