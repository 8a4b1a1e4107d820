/*
 * Catalogues preset canvas sizes in pixels, each pairing an icon resource and a label resource
 * with a width and height. Ratio presets pass 0 as the icon, and they are the only entries that
 * getRatioIconicText gives a ratio label; every other entry gets an empty string.
 * toTemplateProjectSize copies the dimensions into the parcelable size model.
 */
package com.bramerel.editor.base_model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 *  Social media projects' sizes.
 * */
enum class SocialMediaProjectSize(
    @DrawableRes val socialMediaIcon: Int,
    @StringRes val description: Int,
    val width: Float,
    val height: Float
) {
    // Instagram
    INSTA_SQUARE(
        R.drawable.instagram,
        R.string.create_project_size_item_title_insta_square,
        1080F,
        1080F
    ),

    /**
     * Same 1080x1920 dimensions as FACEBOOK_STORY and RATIO_9_16; 1080/1920 = 0.5625, which is
     * 9:16.
     */
    INSTA_STORY(
        R.drawable.instagram,
        R.string.create_project_size_item_title_insta_story,
        1080F,
        1920F
    ),

    // Face book
    FACEBOOK_POST(
        R.drawable.facebook,
        R.string.create_project_size_item_title_facebook_post,
        1200F, 630F
    ),

    FACEBOOK_COVER(
        R.drawable.facebook,
        R.string.create_project_size_item_title_facebook_cover,
        1640F,
        624F
    ),

    // Ratios
    RATIO_1_1(0, R.string.create_project_size_item_title_ratio_1_1, 2048F, 2048F),
    /**
     * 1536/2048 = 0.75, exactly 3:4 on a 2048-pixel long side.
     */
    RATIO_3_4(0, R.string.create_project_size_item_title_ratio_3_4, 1536F, 2048F),
    /**
     * 2048/1.5 = 1365.33, so the height is rounded down to 1365.
     */
    RATIO_3_2(0, R.string.create_project_size_item_title_ratio_3_2, 2048F, 1365F),
    RATIO_16_9(0, R.string.create_project_size_item_title_ratio_16_9, 2048F, 1152F),

    // Instagram
    INSTA_PORTRAIT(
        R.drawable.instagram,
        R.string.create_project_size_item_title_insta_portrait,
        1080F,
        1350F
    ),

    INSTA_LANDSCAPE(
        R.drawable.instagram,
        R.string.create_project_size_item_title_insta_landscape,
        1080F,
        566F
    ),

    /**
     * Same 1080x1350 dimensions as INSTA_PORTRAIT, a 4:5 shape.
     */
    INSTA_AD(R.drawable.instagram, R.string.create_project_size_item_title_insta_ad, 1080F, 1350F),

    // Facebook
    FACEBOOK_SQUARE(
        R.drawable.facebook,
        R.string.create_project_size_item_title_facebook_square,
        1200F,
        1200F
    ),

    FACEBOOK_STORY(
        R.drawable.facebook,
        R.string.create_project_size_item_title_facebook_story,
        1080F,
        1920F
    ),

    /**
     * Height 628 differs from FACEBOOK_POST's 630, so the two presets are not the same size.
     */
    FACEBOOK_AD(R.drawable.facebook, R.string.create_project_size_item_title_facebook_ad, 1200F, 628F),

    FACEBOOK_EVENT_COVER(
        R.drawable.facebook,
        R.string.create_project_size_item_title_facebook_event_cover,
        1920F,
        1080F
    ),

    // Ratios
    RATIO_9_16(0, R.string.create_project_size_item_title_ratio_9_16, 1080F, 1920F),
    /**
     * 2048/3 = 682.67, so the height is rounded up to 683.
     */
    RATIO_3_1(0, R.string.create_project_size_item_title_ratio_3_1, 2048F, 683F),
    RATIO_2_1(0, R.string.create_project_size_item_title_ratio_2_1, 2048F, 1024F),

    // Twitter
    TWITTER_POST(
        R.drawable.twitter,
        R.string.create_project_size_item_title_twitter_post,
        1200F,
        675F
    ),

    TWITTER_COVER(
        R.drawable.twitter,
        R.string.create_project_size_item_title_twitter_cover,
        1500F,
        500F
    ),

    // Youtube
    YOUTUBE_COVER(
        R.drawable.youtube,
        R.string.create_project_size_item_title_youtube_cover,
        2560F,
        1440F
    ),

    YOUTUBE_THUMBNAIL(
        R.drawable.youtube,
        R.string.create_project_size_item_title_youtube_thumbnail,
        1280F,
        720F
    )
}

/**
 * Only the seven RATIO entries map to a label, e.g. RATIO_16_9 gives "16:9"; the else branch
 * returns an empty string for every social preset such as INSTA_SQUARE.
 */
fun SocialMediaProjectSize.getRatioIconicText(): String {
    return when (this) {
        SocialMediaProjectSize.RATIO_1_1 -> "1:1"
        SocialMediaProjectSize.RATIO_3_4 -> "3:4"
        SocialMediaProjectSize.RATIO_3_2 -> "3:2"
        SocialMediaProjectSize.RATIO_16_9 -> "16:9"
        SocialMediaProjectSize.RATIO_9_16 -> "9:16"
        SocialMediaProjectSize.RATIO_3_1 -> "3:1"
        SocialMediaProjectSize.RATIO_2_1 -> "2:1"
        else -> ""
    }
}

/**
 * Width and height map to projectWidth and projectHeight; FACEBOOK_POST gives a size whose
 * getName() is "1200x630 px".
 */
fun SocialMediaProjectSize.toTemplateProjectSize(): TemplateProjectSize {
    return TemplateProjectSize(width, height)
}
