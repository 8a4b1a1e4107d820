/*
 * Holds the text edit screen's single navigation argument, stored in a map under the key
 * "textEditRequestData". fromBundle reads that value from a Bundle and throws
 * IllegalArgumentException if the key is missing or the value is null. getTextEditRequestData
 * reads the value back. equals, hashCode and toString depend only on that one value.
 */
package app.textedit;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.feature_text_edit.model.TextEditRequestData;

import java.io.Serializable;
import java.util.HashMap;


public final class TextEditFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Raw map from argument name to value. Only "textEditRequestData" is ever put, and fromBundle
     * is the only place that puts it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static TextEditFragmentArgs fromBundle(Bundle bundle) {
        TextEditFragmentArgs textEditFragmentArgs = new TextEditFragmentArgs();
        // Setting this class's loader lets the Bundle unmarshal the Parcelable or Serializable
        // value with the app's classes.
        bundle.setClassLoader(TextEditFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("textEditRequestData")) {
            throw new IllegalArgumentException(
                "Required argument \"textEditRequestData\" is missing and does not have an android:defaultValue"
            );
        }else if (
            !Parcelable.class.isAssignableFrom(TextEditRequestData.class) &&
            !Serializable.class.isAssignableFrom(TextEditRequestData.class)
        ) {
            // Checked against the fixed class, not the stored value. It rejects a type the Bundle
            // could not have stored as Parcelable or Serializable.
            throw new UnsupportedOperationException(
                TextEditRequestData.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum."
            );
        } else {
            TextEditRequestData textEditRequestData = (TextEditRequestData) bundle.get(
                "textEditRequestData"
            );
            // The key can be present with a null value, so a present key alone does not satisfy
            // the non-null rule.
            if (textEditRequestData == null) {
                throw new IllegalArgumentException(
                    "Argument \"textEditRequestData\" is marked as non-null but was passed a null value."
                );
            } else {
                textEditFragmentArgs.arguments.put("textEditRequestData", textEditRequestData);
                return textEditFragmentArgs;
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                Class objectClass = object.getClass(), currentClass = TextEditFragmentArgs.class;
                if (currentClass == objectClass) {
                    TextEditFragmentArgs textEditFragmentArgs = (TextEditFragmentArgs) object;
                    // Key presence is compared first. When both sides agree, the values are
                    // compared with a null-safe equals, so two empty args objects are equal.
                    if (arguments.containsKey("textEditRequestData") != textEditFragmentArgs.arguments.containsKey("textEditRequestData")) {
                        return false;
                    } else {
                        return getTextEditRequestData() != null ? getTextEditRequestData().equals(textEditFragmentArgs.getTextEditRequestData()) : textEditFragmentArgs.getTextEditRequestData() == null;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public String toString() {
        return "TextEditFragmentArgs{textEditRequestData=" + getTextEditRequestData() + "}";
    }

    public final TextEditRequestData getTextEditRequestData() {
        return (TextEditRequestData) arguments.get("textEditRequestData");
    }

    @Override
    public int hashCode() {
        // Uses 31 * 1 + the value's hash. For example, an args object with no value hashes to 31,
        // which stays consistent with equals treating two empty objects as equal.
        return 31 + (getTextEditRequestData() != null ? getTextEditRequestData().hashCode() : 0);
    }
}
