/*
 * Static helpers: precondition and index checks that throw with messages from a lenient template
 * formatter, compact read-only copies of lists and maps, fragment transaction helpers that commit
 * and then run pending work at once, a permission check against the stored application context,
 * and an int bit mixer. The singleton is also an AppsFlyer conversion listener whose callbacks
 * only log. The index checks share lenientFormat and badPositionIndex, so their message wording is
 * kept in one place.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.savedstate.SavedStateRegistryOwner;

import com.appsflyer.AppsFlyerConversionListener;
import com.bramerel.editor.evtenex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.analytics2.AppContextHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CommonUtils implements AppsFlyerConversionListener {
    public static final CommonUtils instance = new CommonUtils();

    /**
     * Returns false rather than throwing when no application context has been stored yet. The
     * value 0 is PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasPermission(String str) {
        Context context = AppContextHolder.applicationContext;
        return context != null && context.checkCallingOrSelfPermission(str) == 0;
    }

    /**
     * The no-argument Handler constructor throws on a thread without a Looper, so such threads get
     * a handler on the main looper. Other threads get one bound to their own looper.
     */
    public static Handler createHandler() {
        if (Looper.myLooper() == null) {
            return new Handler(Looper.getMainLooper());
        }
        return new Handler();
    }

    /**
     * The view model's scope as lifecycle-viewmodel-ktx keeps it: one per view model, cancelled
     * when the view model is cleared.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Size 0 returns the empty list, size 1 a singleton, and larger sizes an unmodifiable copy, so later
     * changes to list never show through.
     */
    public static final List unmodifiableList(List list) {
        List arrayList;
        int size = list.size();
        if (size == 0) {
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        } else if (size != 1) {
            arrayList = Collections.unmodifiableList(new ArrayList(list));
        } else {
            arrayList = Collections.singletonList(kotlin.collections.CollectionsKt.first(list));
        }

        return arrayList;
    }

    /**
     * Uses the same size-based choice as unmodifiableList. The LinkedHashMap copy keeps the
     * source's iteration order, and a one-entry map becomes a singleton map of that key and value.
     */
    public static final Map unmodifiableMap(Map map) {
        Map map2;
        int size = map.size();
        if (size == 0) {
            map2 = kotlin.collections.MapsKt.emptyMap();
        } else if (size != 1) {
            map2 = Collections.unmodifiableMap(new LinkedHashMap(map));
        } else {
            Map.Entry entry = (Map.Entry) kotlin.collections.CollectionsKt.first(map.entrySet());
            map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
        }

        return map2;
    }

    /**
     * Passes a fresh transaction and the activity to the lambda, commits, then runs pending
     * transactions synchronously so the change is applied before the method returns. The result is
     * whether any pending transactions were executed.
     */
    public static final boolean transactNow(FragmentActivity activity, Function2 transaction) {
        Intrinsics.checkNotNullParameter(activity, "$this$transact");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        transaction.invoke(backStackRecord, activity);
        backStackRecord.commit();
        boolean b = fragmentManager.executePendingTransactions();
        return b;
    }

    /**
     * Child-fragment variant. A fragment with no activity throws before the lambda runs, so
     * nothing is committed. The result of executePendingTransactions is dropped.
     */
    public static final void transact(Fragment fragment, Function2 transaction) {
        Intrinsics.checkNotNullParameter(fragment, "$this$transact");
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment's activity is null.".toString());
        }
        transaction.invoke(backStackRecord, activity);
        backStackRecord.commit();
        fragmentManager = fragment.getChildFragmentManager();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Returns i when 0 <= i < i2. Examples: (-1, 5) gives "index (-1) must not be negative" and
     * (5, 5) gives "index (5) must be less than size (5)". A non-negative index with a negative
     * size throws IllegalArgumentException instead.
     */
    public static int checkElementIndex(int i, int i2) {
        if (i >= 0 && i < i2) {
            return i;
        }
        String message;
        if (i >= 0) {
            if (i2 < 0) {
                throw new IllegalArgumentException("negative size: " + i2);
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", i, i2);
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", i);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Fills each %s in order with the next argument and appends surplus arguments in brackets; no
     * other format specifiers are recognised. Each argument's string form is written back into the
     * caller's args array.
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (index >= argCount) {
                break;
            }
            Object arg = args[index];
            // A null argument prints as the text null.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    String objectToString = new StringBuilder(className.length() + 1 + String.valueOf(hexString).length())
                            .append(className).append('@').append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", objectToString.length() != 0 ? "Exception during lenientFormat for ".concat(objectToString) : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder sb2 = new StringBuilder(objectToString.length() + 9 + exceptionName.length());
                    sb2.append("<").append(objectToString).append(" threw ").append(exceptionName);
                    arg = sb2.append(">").toString();
                }
            }
            args[index] = arg;
            index++;
        }
        // The capacity guess allows 16 characters per argument plus the template length; the
        // builder grows if that is too small.
        StringBuilder sb = new StringBuilder(argCount * 16 + template.length());
        int start = 0;
        int count;
        while (true) {
            count = args.length;
            if (argIndex >= count) {
                break;
            }
            // Stops when the arguments run out or no %s remains; any unused arguments go to the
            // bracketed tail.
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            sb.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Examples: ("a %s b", 1, 2) gives "a 1 b [2]", and ("%s and %s", 1) gives "1 and %s",
        // keeping the unfilled placeholder literally.
        if (argIndex < count) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int next = argIndex + 1; next < args.length; next++) {
                sb.append(", ");
                sb.append(args[next]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Accepts only 0 <= start i <= end i2 <= size i3. Start is checked first, then end, then their
     * order. For example, (2, 1, 5) reports "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String badPositionIndex;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i >= 0) {
                if (i <= i3) {
                    if (i2 >= 0) {
                        if (i2 <= i3) {
                            badPositionIndex = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
                        } else {
                            badPositionIndex = badPositionIndex(i2, i3, "end index");
                        }
                    } else {
                        badPositionIndex = badPositionIndex(i2, i3, "end index");
                    }
                } else {
                    badPositionIndex = badPositionIndex(i, i3, "start index");
                }
            } else {
                badPositionIndex = badPositionIndex(i, i3, "start index");
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * Reports a negative bound as negative and otherwise as greater than size. A negative size
     * throws IllegalArgumentException instead of returning a message.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return lenientFormat("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException("negative size: " + i2);
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    /**
     * All four conversion callbacks only write their argument to the verbose log under the tag
     * TEST; nothing is stored.
     */
    @Override
    public void onAppOpenAttribution(Map map) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAppOpenAttribution: ");
        sb.append(map);
        Log.v("TEST", sb.toString());
    }

    @Override
    public void onAttributionFailure(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAttributionFailure: ");
        sb.append(str);
        Log.v("TEST", sb.toString());
    }

    @Override
    public void onConversionDataFail(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("onConversionDataFail: ");
        sb.append(str);
        Log.v("TEST", sb.toString());
    }

    @Override
    public void onConversionDataSuccess(Map map) {
        StringBuilder sb = new StringBuilder();
        sb.append("onConversionDataSuccess: ");
        sb.append(map);
        Log.v("TEST", sb.toString());
    }

    /**
     * Each check throws the named exception on failure and otherwise returns the checked value, if
     * it has one. Messages pass through String.valueOf, so a null message prints as null.
     */
    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeMessage(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    public static Object checkNotNull(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(obj2));
        }
        return obj;
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * True only for a value equal to Size.ORIGINAL; a null size gives false.
     */
    public static final boolean isDefaultValue(coil.size.Size value) {
        return Intrinsics.areEqual(value, coil.size.Size.ORIGINAL);
    }

    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Multiplies by the first constant, rotates left 15 bits, then multiplies by the second
     * constant, keeping the low 32 bits of each product.
     */
    public static int hashInt(int value) {
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }
}
