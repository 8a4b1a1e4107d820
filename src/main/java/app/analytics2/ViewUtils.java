package app.analytics2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.evtenex.R;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import v5.y9_2;

// === FONKSİYONLAR ===
// 1: setViewTreeViewModelStoreOwner
// 2: zza
// 3: a
// 4: setCornerRadius
// 5: findMatchingValue
// 6: checkElementIndex
// 7: checkRangeBounds
// 8: badElementIndexMessage
// 9: hashSetHashCode
// 10: getBundleValue
// 11: putBundleValue

public final class ViewUtils implements e6.i2_2, j8.g_2, q3.m_2 {
    public static boolean primaryFlag;
    public static boolean secondaryFlag;
    public static final ViewUtils INSTANCE_A = new ViewUtils();
    public static final ViewUtils INSTANCE_B = new ViewUtils();

	/**
	 * Stores the owner as a view tag under the view_tree_view_model_store_owner id.
	 */
	public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
		view.setTag(R.id.view_tree_view_model_store_owner, owner);
	}

    @Override
    public Object zza() {
        e6.j2_2 p = e6.k2_2.b;
        return y9_2.b.zza().g();
    }

    @Override
    public Object a(j8.d_2 holder) {
        j8.a0_2 container = (j8.a0_2) holder;
        ia.a_2 component = (ia.a_2) container.a(ia.a_2.class);
        return new ia.b_2(component);
    }

	/**
	 * Copies the image's current shape appearance model, sets the new corner radius on the copy
	 * and applies it; a null model throws.
	 */
	public static final void setCornerRadius(ShapeableImageView shapableImageView, float cornerRadius) {
        k7.e_2.h(shapableImageView, "shapableImageView");
        k7.i_2 model = shapableImageView.getShapeAppearanceModel();
        Objects.requireNonNull(model);
        k7.i_2.a_2 builder = new k7.i_2.a_2(model);
        builder.c(cornerRadius);
        k7.i_2 shapeAppearanceModel = builder.a();
        shapableImageView.setShapeAppearanceModel(shapeAppearanceModel);
    }

    /**
     * Returns the entry whose value minus one equals the input, so 0..5 map to 1..6; e.g. 2
     * returns 3, while 9 or -1 return 1.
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
     * Returns index when 0 <= index < size; e.g. (3, 3) throws IndexOutOfBoundsException. A
     * negative index is checked before a negative size, which raises IllegalArgumentException
     * instead.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index < 0) {
            message = e6.d2_2.q("%s (%s) must not be negative", "index", index);
        } else if (size < 0) {
            throw new IllegalArgumentException(f.a_2.a(26, "negative size: ", size));
        } else {
            message = e6.d2_2.q("%s (%s) must be less than size (%s)", "index", index, size);
        }

        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 <= start <= end <= size, so end may equal size. The message blames start first,
     * then end, then their order; e.g. (2, 1, 5) reports end less than start.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String errorMessage;
            if (start < 0 || start > size) {
                errorMessage = badElementIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                errorMessage = badElementIndexMessage(end, size, "end index");
            } else {
                errorMessage = e6.d2_2.q("end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end), Integer.valueOf(start));
            }

            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * Used only for an out-of-range index; a negative index is reported before a negative size,
     * which throws instead of returning.
     */
    public static String badElementIndexMessage(int index, int size, String desc) {
        String format;
        if (index < 0) {
            format = e6.d2_2.q("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(f.a_2.a(26, "negative size: ", size));
        } else { // index > size
            format = e6.d2_2.q("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        return format;
    }

    /**
     * Sums element hash codes with int overflow wrapping and null counting as 0, as the
     * Set.hashCode contract requires; iteration order has no effect.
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
     * Returns defaultValue when the key is absent or maps to null; a present value of the wrong
     * type throws IllegalStateException instead of falling back.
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
     * Always writes under the key "value": Double and Long keep their type, everything else is
     * stored via toString, so a null value throws NullPointerException.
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
