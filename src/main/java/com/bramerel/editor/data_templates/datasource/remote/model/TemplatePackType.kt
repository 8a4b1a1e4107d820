package com.bramerel.editor.data_templates.datasource.remote.model

import x9.b_2

/**
 * Represent the enums of the available template packs types.
 * */
enum class TemplatePackType {
    /**
     * Annotation strings equal the constant names; renaming a constant leaves them unchanged.
     */
    @b_2("STORY")
    STORY,

    @b_2("INSTA_HIGHLIGHT")
    INSTA_HIGHLIGHT,

    @b_2("DEFAULT")
    DEFAULT,

    @b_2("UNKNOWN")
    UNKNOWN
}
