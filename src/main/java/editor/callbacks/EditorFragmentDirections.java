/*
 * Builds the navigation actions that leave the editor screen: four NavDirections types, each
 * holding one argument in a map under a fixed key and reporting its own action id. getArguments
 * turns that argument into a Bundle. It uses putParcelable when the declared type is Parcelable or
 * the value is null, putSerializable when the type is only Serializable, and throws otherwise.
 * Equality, hashing and text forms depend on the held argument plus the action id. Only the image
 * selection action has a static factory here; the others are built with their constructors.
 */
package editor.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData;
import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_text_edit.model.TextEditRequestData;
import com.bramerel.editor.evtenex.R;
import androidx.navigation.NavDirections;
import util.ClassNames;

import java.io.Serializable;
import java.util.HashMap;

public final class EditorFragmentDirections {
    /**
     * Wraps the request without a null check, so a null request still yields an action whose key
     * is present.
     */
    public static ActionToImageSelection actionToImageSelection(DataImageSelectionRequestData dataImageSelectionRequestData) {
        return new ActionToImageSelection(dataImageSelectionRequestData);
    }

    public static final class ActionToMediaSelection implements NavDirections {
        /**
         * Holds at most one entry, keyed mediaSelectionRequest; the constructor either fills it or
         * throws, so the later containsKey tests are true.
         */
        public final HashMap arguments = new HashMap();

        public ActionToMediaSelection(MediaSelectionRequestData mediaSelectionRequestData) {
            // Null is rejected here, unlike the text edit and image selection actions, which
            // accept it.
            if (mediaSelectionRequestData == null) {
                throw new IllegalArgumentException("Argument \"mediaSelectionRequest\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mediaSelectionRequest", mediaSelectionRequestData);
        }

        @Override
        public final int getActionId() {
            // Id of the editor-to-media-selection action in the navigation graph; navigation pairs
            // it with the Bundle from getArguments.
            return R.id.action_editorFragment_to_navigation_media_selection;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle;
            bundle = new Bundle();
            // The constructor always stores the key, so this block always runs and the Bundle gets
            // exactly one entry.
            if (this.arguments.containsKey("mediaSelectionRequest")) {
                MediaSelectionRequestData mediaSelectionRequestData = (MediaSelectionRequestData)this.arguments.get("mediaSelectionRequest");
                // The branch is chosen by the declared class; a null value always takes the
                // Parcelable path, since the first condition then fails.
                if (!Parcelable.class.isAssignableFrom(MediaSelectionRequestData.class) && mediaSelectionRequestData != null) {
                    if (Serializable.class.isAssignableFrom(MediaSelectionRequestData.class)) {
                        bundle.putSerializable("mediaSelectionRequest", (Serializable)Serializable.class.cast(mediaSelectionRequestData));
                    } else {
                        // Reached only if the request type implements neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(ClassNames.describe(MediaSelectionRequestData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("mediaSelectionRequest", (Parcelable)Parcelable.class.cast(mediaSelectionRequestData));
                }
            }
            return bundle;
        }

        /**
         * Reads straight from the map; never null for this action, because the constructor rejects
         * null.
         */
        public final MediaSelectionRequestData getMediaSelectionRequest() {
            return (MediaSelectionRequestData)this.arguments.get("mediaSelectionRequest");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Requires the exact same class, so actions of other types never compare equal.
            if (other != null && ActionToMediaSelection.class == other.getClass()) {
                ActionToMediaSelection actionToMediaSelection = (ActionToMediaSelection)other;
                // Actions with and without the key never compare equal, even when both values read
                // as null.
                if (this.arguments.containsKey("mediaSelectionRequest") != actionToMediaSelection.arguments.containsKey("mediaSelectionRequest")) {
                    return false;
                }
                return this.getMediaSelectionRequest() == null ? actionToMediaSelection.getMediaSelectionRequest() == null : this.getMediaSelectionRequest().equals(actionToMediaSelection.getMediaSelectionRequest());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int n;
            n = 31;
            // Combines the argument hash with the action id: a null request gives 31 * 31 = 961
            // plus the id, and a hash of 2 gives (31 + 2) * 31 = 1023 plus the id.
            int hashCode = (n + (this.getMediaSelectionRequest() != null ? this.getMediaSelectionRequest().hashCode() : 0)) * 31 + R.id.action_editorFragment_to_navigation_media_selection;
            return hashCode;
        }

        @Override
        public final String toString() {
            // Prints the action id and the request, in the form
            // ActionEditorFragmentToNavigationMediaSelection(actionId=<id>){mediaSelectionRequest=<value>}.
            StringBuilder stringBuilder = new StringBuilder("ActionEditorFragmentToNavigationMediaSelection(actionId=" + R.id.action_editorFragment_to_navigation_media_selection + "){mediaSelectionRequest=");
            stringBuilder.append(this.getMediaSelectionRequest());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
    /**
     * Action to the text edit screen; its argument may be null.
     */
    public static final class ActionToTextEdit implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToTextEdit(TextEditRequestData textEditRequestData) {
            // No null check: a null request is stored, so the key is present and getArguments puts
            // null under it.
            this.arguments.put("textEditRequestData", textEditRequestData);
        }

        @Override
        public final int getActionId() {
            // Id of the editor-to-text-edit action that navigation looks up in the graph.
            return R.id.action_editorFragment_to_textEditFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle;
            bundle = new Bundle();
            // The key is always present, since the constructor stores it even when it is null.
            if (this.arguments.containsKey("textEditRequestData")) {
                TextEditRequestData textEditRequestData = (TextEditRequestData)this.arguments.get("textEditRequestData");
                // As with media selection, a null value falls through to putParcelable, storing
                // null under the key.
                if (!Parcelable.class.isAssignableFrom(TextEditRequestData.class) && textEditRequestData != null) {
                    if (Serializable.class.isAssignableFrom(TextEditRequestData.class)) {
                        bundle.putSerializable("textEditRequestData", (Serializable)Serializable.class.cast(textEditRequestData));
                    } else {
                        throw new UnsupportedOperationException(ClassNames.describe(TextEditRequestData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("textEditRequestData", (Parcelable)Parcelable.class.cast(textEditRequestData));
                }
            }
            return bundle;
        }

        /**
         * May return null, because the constructor accepts a null request.
         */
        public final TextEditRequestData getTextEditRequestData() {
            return (TextEditRequestData)this.arguments.get("textEditRequestData");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && ActionToTextEdit.class == other.getClass()) {
                ActionToTextEdit actionToTextEdit = (ActionToTextEdit)other;
                if (this.arguments.containsKey("textEditRequestData") != actionToTextEdit.arguments.containsKey("textEditRequestData")) {
                    return false;
                }
                // Compares the values null-safely once key presence has matched.
                return this.getTextEditRequestData() == null ? actionToTextEdit.getTextEditRequestData() == null : this.getTextEditRequestData().equals(actionToTextEdit.getTextEditRequestData());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int n;
            n = 31;
            // Same scheme as the other actions; adding the text edit action id makes equal
            // arguments headed for different screens tend to hash differently.
            int hashCode = (n + (this.getTextEditRequestData() != null ? this.getTextEditRequestData().hashCode() : 0)) * 31 + R.id.action_editorFragment_to_textEditFragment;
            return hashCode;
        }

        @Override
        public final String toString() {
            // Shows the text edit action id and the request; a null request prints as null.
            StringBuilder stringBuilder = new StringBuilder("ActionEditorFragmentToTextEditFragment(actionId=" + R.id.action_editorFragment_to_textEditFragment + "){textEditRequestData=");
            stringBuilder.append(this.getTextEditRequestData());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
    /**
     * Action to image selection, built through actionToImageSelection; its argument may be null.
     */
    public static final class ActionToImageSelection implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToImageSelection(DataImageSelectionRequestData dataImageSelectionRequestData) {
            // Stored without a check, so getImageSelectionRequestData can return null.
            this.arguments.put("imageSelectionRequestData", dataImageSelectionRequestData);
        }

        @Override
        public final int getActionId() {
            return R.id.action_editorFragment_to_navigation_image_selection;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle;
            DataImageSelectionRequestData dataImageSelectionRequestData;
            bundle = new Bundle();
            // Always true, because the constructor puts the key unconditionally.
            if (this.arguments.containsKey("imageSelectionRequestData")) {
                dataImageSelectionRequestData = (DataImageSelectionRequestData)this.arguments.get("imageSelectionRequestData");
                // Serializable is tried only when the declared type is not Parcelable and the
                // value is non-null.
                if (!Parcelable.class.isAssignableFrom(DataImageSelectionRequestData.class) && dataImageSelectionRequestData != null) {
                    if (Serializable.class.isAssignableFrom(DataImageSelectionRequestData.class)) {
                        bundle.putSerializable("imageSelectionRequestData", (Serializable)Serializable.class.cast(dataImageSelectionRequestData));
                    } else {
                        throw new UnsupportedOperationException(ClassNames.describe(DataImageSelectionRequestData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("imageSelectionRequestData", (Parcelable)Parcelable.class.cast(dataImageSelectionRequestData));
                }
            }
            return bundle;
        }

        public final DataImageSelectionRequestData getImageSelectionRequestData() {
            return (DataImageSelectionRequestData)this.arguments.get("imageSelectionRequestData");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && ActionToImageSelection.class == other.getClass()) {
                ActionToImageSelection actionToImageSelection = (ActionToImageSelection)other;
                // Mismatched key presence decides inequality before the values are looked at.
                if (this.arguments.containsKey("imageSelectionRequestData") != actionToImageSelection.arguments.containsKey("imageSelectionRequestData")) {
                    return false;
                }
                return this.getImageSelectionRequestData() == null ? actionToImageSelection.getImageSelectionRequestData() == null : this.getImageSelectionRequestData().equals(actionToImageSelection.getImageSelectionRequestData());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int n;
            n = 31;
            // Example: a request hashing to 10 gives (31 + 10) * 31 = 1271, plus the image
            // selection action id.
            int hashCode = (n + (this.getImageSelectionRequestData() != null ? this.getImageSelectionRequestData().hashCode() : 0)) * 31 + R.id.action_editorFragment_to_navigation_image_selection;
            return hashCode;
        }

        @Override
        public final String toString() {
            // Shows the image selection action id and the request, with null printed as null.
            StringBuilder stringBuilder = new StringBuilder("ActionEditorFragmentToNavigationImageSelection(actionId=" + R.id.action_editorFragment_to_navigation_image_selection + "){imageSelectionRequestData=");
            stringBuilder.append(this.getImageSelectionRequestData());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
    /**
     * Action to the subscription screen; like media selection, it refuses a null argument.
     */
    public static final class ActionToSubscription implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToSubscription(SubscriptionFragmentLaunchData subscriptionFragmentLaunchData) {
            // Throws IllegalArgumentException on null, so every built action holds a non-null
            // value.
            if (subscriptionFragmentLaunchData == null) {
                throw new IllegalArgumentException("Argument \"subscriptionLaunchData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("subscriptionLaunchData", subscriptionFragmentLaunchData);
        }

        @Override
        public final int getActionId() {
            // Id of the editor-to-subscription action in the navigation graph.
            return R.id.action_editorFragment_to_navigation_subscription;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle;
            SubscriptionFragmentLaunchData subscriptionFragmentLaunchData;
            bundle = new Bundle();
            // True for every constructed instance, since the constructor either stores the value
            // or throws.
            if (this.arguments.containsKey("subscriptionLaunchData")) {
                subscriptionFragmentLaunchData = (SubscriptionFragmentLaunchData)this.arguments.get("subscriptionLaunchData");
                // Same rule as the other actions, written as a negated or: a Parcelable type or a
                // null value goes to putParcelable.
                if (!(Parcelable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class) || subscriptionFragmentLaunchData == null)) {
                    if (Serializable.class.isAssignableFrom(SubscriptionFragmentLaunchData.class)) {
                        bundle.putSerializable("subscriptionLaunchData", (Serializable)Serializable.class.cast(subscriptionFragmentLaunchData));
                    } else {
                        // Reached only when the launch data type is neither Parcelable nor
                        // Serializable.
                        throw new UnsupportedOperationException(ClassNames.describe(SubscriptionFragmentLaunchData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("subscriptionLaunchData", (Parcelable)Parcelable.class.cast(subscriptionFragmentLaunchData));
                }
            }
            return bundle;
        }

        /**
         * Never null for a constructed instance, given the constructor's check.
         */
        public final SubscriptionFragmentLaunchData getSubscriptionLaunchData() {
            return (SubscriptionFragmentLaunchData)this.arguments.get("subscriptionLaunchData");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && ActionToSubscription.class == other.getClass()) {
                ActionToSubscription actionToSubscription = (ActionToSubscription)other;
                if (this.arguments.containsKey("subscriptionLaunchData") != actionToSubscription.arguments.containsKey("subscriptionLaunchData")) {
                    return false;
                }
                // Key presence was checked first, so this compares the stored values, treating two
                // nulls as equal.
                return this.getSubscriptionLaunchData() == null ? actionToSubscription.getSubscriptionLaunchData() == null : this.getSubscriptionLaunchData().equals(actionToSubscription.getSubscriptionLaunchData());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int n;
            n = 31;
            // Multiplies (31 + value hash) by 31, then adds the subscription action id.
            int hashCode = (n + (this.getSubscriptionLaunchData() != null ? this.getSubscriptionLaunchData().hashCode() : 0)) * 31 + R.id.action_editorFragment_to_navigation_subscription;
            return hashCode;
        }

        @Override
        public final String toString() {
            // The text form names the action, its id and the launch data.
            StringBuilder stringBuilder = new StringBuilder("ActionEditorFragmentToNavigationSubscription(actionId=" + R.id.action_editorFragment_to_navigation_subscription + "){subscriptionLaunchData=");
            stringBuilder.append(this.getSubscriptionLaunchData());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
}
