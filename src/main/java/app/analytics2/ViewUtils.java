/*
 * Collects unrelated static helpers: tagging a view with its ViewModelStoreOwner, setting a
 * ShapeableImageView's corner radius, index and range checks that build readable exception
 * messages, a set hash code, and typed Bundle reads and writes. It also acts as a Firebase
 * ComponentFactory. The helpers share no state; only checkRangeBounds calls another helper.
 */
package app.analytics2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.bramerel.editor.evtenex.R;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

// === FONKSİYONLAR ===
// 1: setViewTreeViewModelStoreOwner
// 3: create
// 4: setCornerRadius
// 5: findMatchingValue
// 6: checkElementIndex
// 7: checkRangeBounds
// 8: badElementIndexMessage
// 9: hashSetHashCode
// 10: getBundleValue
// 11: putBundleValue

public final class ViewUtils implements ComponentFactory<Object> {
    public static boolean primaryFlag;
    public static boolean secondaryFlag;
    public static final ViewUtils INSTANCE_A = new ViewUtils();
    public static final ViewUtils INSTANCE_B = new ViewUtils();

	public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
		view.setTag(R.id.view_tree_view_model_store_owner, owner);
	}

    @Override
    public Object create(ComponentContainer container) {
        // Looks up the container's Cleaner and wraps it in a new factory on each call.
        Cleaner component = container.get(Cleaner.class);
        return new CloseGuard.Factory(component);
    }

	public static final void setCornerRadius(ShapeableImageView shapableImageView, float cornerRadius) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shapableImageView, "shapableImageView");
        ShapeAppearanceModel model = shapableImageView.getShapeAppearanceModel();
        Objects.requireNonNull(model);
        // Copies the current model, so only the corner sizes change and other shape settings are
        // kept.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
        builder.setAllCornerSizes(cornerRadius);
        ShapeAppearanceModel shapeAppearanceModel = builder.build();
        shapableImageView.setShapeAppearanceModel(shapeAppearanceModel);
    }

    /**
     * Returns value + 1 when value is 0 to 5, and 1 otherwise: for 3 the loop stops at 4, while 7
     * or -1 falls through to 1.
     */
    public static int findMatchingValue(int value) {
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        
        for (int i = 0; i < values.length; ++i) {
            int v = values[i];
            if (v == 0) {
                throw null;
            }
            if (v - 1 == value) {
                return v; // Eşleşme bulundu, değeri döndür
            }
        }
        
        return 1; // Bulunamadı, varsayılan 1 döndürülüyor
    }

    /**
     * Returns index unchanged when 0 <= index < size; size 0 rejects every index. Index 5 with
     * size 5 gives 'index (5) must be less than size (5)'.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        // Negativity is checked before size, so index -1 with size -3 gets the negative-index
        // message. A negative size with a non-negative index throws IllegalArgumentException.
        if (index < 0) {
            message = String.format("%s (%s) must not be negative", "index", index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
        }

        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 <= start <= end <= size, so an empty range with start == end is valid.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String errorMessage;
            // The start index is blamed first, then the end index. Only when both lie within
            // 0..size is the order reported: start 2, end 1, size 5 gives 'end index (1) must not
            // be less than start index (2)'.
            if (start < 0 || start > size) {
                errorMessage = badElementIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                errorMessage = badElementIndexMessage(end, size, "end index");
            } else {
                errorMessage = String.format("end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end), Integer.valueOf(start));
            }

            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * Returns, rather than throws, the message for an index outside 0..size. A negative size still
     * throws.
     */
    public static String badElementIndexMessage(int index, int size, String desc) {
        String format;
        if (index < 0) {
            format = String.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else { // index > size
            format = String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        return format;
    }

    /**
     * Sums element hash codes, counting null as 0 and letting int overflow wrap. The result is
     * independent of iteration order, as java.util.Set defines its hash code.
     */
    public static int hashSetHashCode(Set set) {
        int hashCode = 0;

        Iterator i = set.iterator();
        while (i.hasNext()) {
            Object element = i.next();
            int elementHash = 0;
            if (element != null) {
                elementHash = element.hashCode();
            }
            hashCode += elementHash;
        }

        return hashCode;
    }

    /**
     * A missing key and a stored null both return defaultValue. Subtypes pass the check, so a
     * stored Long is accepted for Number.class. A mismatch throws IllegalStateException naming the
     * key and both types.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class classType, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (!classType.isAssignableFrom(value.getClass())) {
            String message = String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, classType.getCanonicalName(), value.getClass().getCanonicalName());
            throw new IllegalStateException(message);
        }
        return value;
    }

    /**
     * Always writes under the key 'value'. Doubles and Longs keep their type; anything else,
     * including an Integer, is stored as its toString text, and a null value throws
     * NullPointerException.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value));
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value));
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
