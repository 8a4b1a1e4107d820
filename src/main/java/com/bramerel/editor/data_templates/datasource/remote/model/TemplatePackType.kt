package com.bramerel.editor.data_templates.datasource.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Represent the enums of the available template packs types.
 * */
enum class TemplatePackType {
    /**
     * Annotation strings equal the constant names; renaming a constant leaves them unchanged.
     */
    @SerializedName("STORY")
    STORY,

    @SerializedName("INSTA_HIGHLIGHT")
    INSTA_HIGHLIGHT,

    @SerializedName("DEFAULT")
    DEFAULT,

    @SerializedName("UNKNOWN")
    UNKNOWN
}
