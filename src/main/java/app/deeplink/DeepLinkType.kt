/*
 * Names each supported deep link kind by the value incoming links are compared with.
 */
package app.deeplink

enum class DeepLinkType(val deeplinkValue: String) {
    NAVIGATE_TO_CATEGORY("navigate_to_category"),
    NAVIGATE_TO_PACK_DETAIL("navigate_to_pack_detail"),
    NAVIGATE_TO_TEMPLATE_EDIT("navigate_to_template_edit");
}
