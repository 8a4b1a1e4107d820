package ml.feature;

/**
 * Enum to define all ML features.
 */
public enum MlFeature {
    /**
     * Reordering these constants changes their ordinal values.
     */
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION
}
