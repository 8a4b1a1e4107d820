package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import okio.ByteString;

/**
 * Stateless helpers, plus the AppsFlyer start listener, which only logs the outcome.
 */
public final class AppHelpers implements AppsFlyerRequestListener {

    /**
     * 写入带长度前缀的 Parcelable：
     * 1. 记录长度字段的位置，并先写入占位值
     * 2. 写入 Parcelable
     * 3. 回到长度字段的位置，写入 Parcelable 实际占用的字节数
     * 4. 将数据指针恢复到写入结束的位置
     */
    public static void writeParcelableWithSize(Parcel os, Parcelable parcelable, int used) {
        int lengthPos = os.dataPosition();
        // The value is overwritten at the next length write, so only the 4 bytes it reserves
        // matter.
        os.writeInt(1); // 写长度用的占位
        int startPos = os.dataPosition();
        // dataPosition 表示写入了多少个字节
        parcelable.writeToParcel(os, used);
        int endPos = os.dataPosition();
        os.setDataPosition(lengthPos);
        // endPos - startPos = Parcelable对象实际序列化占用的字节长度
        os.writeInt(endPos - startPos);
        // Without moving back to endPos, the next write would overwrite the Parcelable's bytes.
        // Example: a 12-byte Parcelable gives a length of 12 and a 16-byte entry.
        os.setDataPosition(endPos);
    }

    /**
     * Unwraps component managers recursively until a generated component is reached. Anything else throws
     * IllegalStateException; null throws NullPointerException at getClass. A component that is not
     * a classT throws ClassCastException.
     */
    public static <T> T resolveComponent(Object o, Class<T> classT) {
        if (o instanceof GeneratedComponent) {
            return classT.cast(o);
        }
        if (o instanceof GeneratedComponentManager) {
            Object o1 = ((GeneratedComponentManager) o).generatedComponent();
            return resolveComponent(o1, classT);
        }
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        o.getClass(),
                        GeneratedComponent.class,
                        GeneratedComponentManager.class));
    }

    /**
     * Returns one scope per Lifecycle, as lifecycle-runtime-ktx keeps it: on the main thread,
     * cancelled when the lifecycle is destroyed.
     */
    public static final LifecycleCoroutineScope getCoroutineScope(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shifts 0..4 up by one, so 3 becomes 4. Negative and out-of-range codes map to 0.
     */
    public static int mapStatusCode(int code) {
        switch (code) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Two nulls are equal. A null left with a non-null right is unequal. Otherwise the left
     * object's equals decides.
     */
    public static boolean equalsNullable(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    /**
     * Only values made here are detected by throwIfFailure.
     */
    public static final <T> Object failure(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "exception");
        return kotlin.ResultKt.createFailure(e);
    }

    /**
     * Rethrows the wrapped throwable unchanged, checked ones included. Any other value returns
     * normally.
     */
    public static final void throwIfFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    // 日志输出已被移除，仅保留参数校验
    public static final void log(Object receiver, String message, Object... args) {
        Intrinsics.checkNotNullParameter(receiver, "$this$log");
    }

    // 允许使用的哈希算法
    public static final String[] SHA_ALGORITHMS = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    @Override
    public void onSuccess() {
        Log.v("TEST", "Appsflyer started successfully.");
    }

    @Override
    public void onError(int i2, String str) {
        Intrinsics.checkNotNullParameter(str, "p1");
        Log.v("TEST", "Appsflyer start failed.");
    }

    /**
     * 计算 SHA-256 摘要
     */
    public static String sha256Hex(String content) {
        final String SHA_256 = "SHA-256";
        String contentHex = "";
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(SHA_256)) {
            final String[] algorithms = SHA_ALGORITHMS;
            int count = algorithms.length;
            // 是否在允许的算法列表中
            boolean found = false;
            // SHA-256 must stay in SHA_ALGORITHMS; if it is removed, every call returns "".
            for (int index = 0; index < count; ++index) {
                String algorithm = algorithms[index];
                boolean matches = algorithm.equals(SHA_256);
                if (matches) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                Log.e("SHA", "algorithm is not safe or legal");
                return "";
            } else {
                try {
                    MessageDigest digest = MessageDigest.getInstance(SHA_256);
                    digest.update(content.getBytes("UTF-8"));
                    byte[] digested = digest.digest();
                    contentHex = ByteString.of(digested).hex();
                } catch (UnsupportedEncodingException e) {
                    Log.e("SHA", "Error in generate SHA UnsupportedEncodingException");
                    return "";
                } catch (NoSuchAlgorithmException e) {
                    Log.e("SHA", "Error in generate SHA NoSuchAlgorithmException");
                    return "";
                }
                return contentHex;
            }
        } else {
            Log.e("SHA", "content or algorithm is null.");
            return "";
        }
    }

    /**
     * Write a boolean value into the given Parcel object.
     * 8 bytes are used to store the value.
     *
     * @param parcel Parcel object to write the boolean value to.
     */
    public static void writeBoolean(Parcel parcel, int parcelFiled, boolean parcelVal) {
        // BIG_VALUE is 4 << 16, so the high half of the header carries the 4-byte payload size.
        // fieldId must fit in the low 16 bits or it corrupts that size.
        parcel.writeInt(parcelFiled | BIG_VALUE);
        parcel.writeInt(parcelVal ? 1 : 0);
    }

    /**
     * Append a {@link Boolean} to the given Parcel. Nothing is written for null.
     *
     * @param parcel Parcel object to write the boolean value to.
     */
    public static void writeBooleanObject(Parcel parcel, int parcelFiled, Boolean parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            parcel.writeInt(parcelFiled | BIG_VALUE);
            parcel.writeInt(parcelVal ? 1 : 0);
        }
    }

    public static void writeBundle(Parcel parcel, int parcelFiled, Bundle parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcel.writeBundle(parcelVal);
            writeFieldSize(parcel, startPos);
        }
    }

    public static void writeBinder(Parcel parcel, int parcelFiled, IBinder parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcel.writeStrongBinder(parcelVal);
            writeFieldSize(parcel, startPos);
        }
    }

    /**
     * Write a integer value into the given Parcel object.
     * 8 bytes are used to store the value.
     *
     * @param parcel Parcel object to write the integer value to.
     */
    public static void writeInt(Parcel parcel, int parcelFiled, int parcelVal) {
        parcel.writeInt(parcelFiled | BIG_VALUE);
        parcel.writeInt(parcelVal);
    }

    public static void writeIntArray(Parcel parcel, int parcelFiled, int[] parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcel.writeIntArray(parcelVal);
            writeFieldSize(parcel, startPos);
        }
    }

    /**
     * Write a long integer value into the given Parcel object.
     * 12 bytes are used to store the value.
     *
     * @param parcel Parcel object to write the long value to.
     */
    public static void writeLong(Parcel parcel, int parcelFiled, long parcelVal) {
        // LONG_VALUE is 8 << 16, matching the 8 bytes written by writeLong.
        parcel.writeInt(parcelFiled | LONG_VALUE);
        parcel.writeLong(parcelVal);
    }

    /**
     * Append a long integer value to the given Parcel. Nothing is written for null.
     *
     * @param parcel Parcel object to write the long value to.
     */
    public static void writeLongObject(Parcel parcel, int parcelFiled, Long parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            parcel.writeInt(parcelFiled | LONG_VALUE);
            parcel.writeLong(parcelVal);
        }
    }

    public static void writeParcelable(Parcel parcel, int parcelFiled, Parcelable parcelVal, int parcelFlag) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcelVal.writeToParcel(parcel, parcelFlag);
            writeFieldSize(parcel, startPos);
        }
    }

    public static void writeString(Parcel parcel, int parcelFiled, String parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcel.writeString(parcelVal);
            writeFieldSize(parcel, startPos);
        }
    }

    public static void writeStringList(Parcel parcel, int parcelFiled, List<String> parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            parcel.writeStringList(parcelVal);
            writeFieldSize(parcel, startPos);
        }
    }

    public static void writeParcelableArray(Parcel parcel, int parcelFiled, Parcelable[] parcelVal, int parcelFlag) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            int numParcelables = parcelVal.length;
            parcel.writeInt(numParcelables);
            for (Parcelable parcelable : parcelVal) {
                if (parcelable == null) {
                    // A null element is a single 0 int. A non-null one is a length int followed by
                    // its bytes.
                    parcel.writeInt(0);
                } else {
                    writeParcelableWithSize(parcel, parcelable, parcelFlag);
                }
            }
            writeFieldSize(parcel, startPos);
        }
    }

    public static void writeParcelableList(Parcel parcel, int parcelFiled, List parcelVal) {
        if (parcelVal == null) {
            return;
        } else {
            int startPos = writeFieldHeader(parcel, parcelFiled);
            int numParcelables = parcelVal.size();
            parcel.writeInt(numParcelables);
            for (int i = 0; i < numParcelables; ++i) {
                // A non-Parcelable element throws ClassCastException after the header and the
                // earlier elements have been written.
                Parcelable parcelable = (Parcelable) parcelVal.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // Flags are always 0 here, unlike writeParcelableArray, which passes the
                    // caller's flags.
                    writeParcelableWithSize(parcel, parcelable, 0);
                }
            }
            writeFieldSize(parcel, startPos);
        }
    }

    /**
     * Writes the field header with a size placeholder and returns the position where the data starts.
     */
    public static int writeFieldHeader(Parcel out, int fieldId) {
        // 0xffff in the high half means the size is in the next int. That int is a placeholder;
        // each call must be paired with writeFieldSize and the returned position.
        out.writeInt(fieldId | 0xffff0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Sets the field size based on the amount of data that has been written
     * since {@link #writeFieldHeader(Parcel, int)} was called.
     *
     * @param parcel   Parcel object the field was written to.
     * @param startPos that represents the start position of the field.
     */
    public static void writeFieldSize(Parcel parcel, int startPos) {
        int endPos = parcel.dataPosition();
        // The size placeholder is the int just before startPos. Example: header at 100, size at
        // 104, data from 108 to 120, so 12 is written at 104.
        parcel.setDataPosition(startPos - LARGE_HEAD_VALUE);
        parcel.writeInt(endPos - startPos);
        // Returns to the end so the next field is appended after this one.
        parcel.setDataPosition(endPos);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Size of one int, the size placeholder written by writeFieldHeader.
     */
    private static final int LARGE_HEAD_VALUE = 4;
    private static final int BIG_VALUE = 0x40000;
    private static final int LONG_VALUE = 0x80000;
}
