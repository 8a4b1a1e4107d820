/*
 * Static Android helpers share one singleton: caching the application context, hiding the soft
 * keyboard, stretching an AnimatorSet to its longest child, and index checks that build
 * Guava-style messages. The index checks send their message text through outOfBoundsMessage. The
 * only shared mutable state is appContext, written once by setAppContext. The instance itself
 * serves as a ValueSupplier whose value comes from Flags.holder.
 */
package androidutils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.analytics.Provider;
import app.analytics.ProviderRegistry;
import app.analytics.ValueSupplier;

import flags.Flags;

import java.util.List;
import java.util.Set;

import result.Result;

import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils implements ValueSupplier {

    /**
     * Stays null until setAppContext receives a non-null context, and is never replaced
     * afterwards.
     */
    public static Context appContext;
    public static final int[] nameIdTagAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final MiscUtils INSTANCE = new MiscUtils();

    public static final int[] nameTagAttrs = {
            android.R.attr.name,
            android.R.attr.tag
    };

    /**
     * The first non-null context wins, and later calls are ignored. The application context is
     * stored rather than the argument, so a passed Activity is not kept.
     */
    public static void setAppContext(Context context) {
        if (context == null) {
            return;
        }
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
    }


    /**
     * Hides the soft input for the view's window. If the system service is not an
     * InputMethodManager, nothing happens.
     */
    public static void hideKeyboard(View view) {
        Object service = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Finds the latest end time as start delay plus duration. For example, (delay 100, duration
     * 200) and (delay 0, duration 250) give 300. It then puts a no-op ValueAnimator of that length
     * first, so the set lasts at least that long. The caller's list is changed and must accept
     * add(0, …). An empty list gives a zero-length placeholder.
     */
    public static void playTogetherAfterLongest(AnimatorSet set, List<Animator> animators) {
        long longestDuration = 0L;
        int count = animators.size();
        for (int i = 0; i < count; ++i) {
            Animator animator = animators.get(i);
            long endTime = animator.getStartDelay() + animator.getDuration();
            longestDuration = Math.max(longestDuration, endTime);
        }
        // Create a dummy ValueAnimator as a placeholder
        ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(longestDuration);
        animators.add(0, dummy);
        set.playTogether(animators);
    }

    /**
     * Accepts 0 <= index < size and returns index. For example, index 5 with size 3 throws "index
     * (5) must be less than size (3)". A non-negative index with a negative size throws
     * IllegalArgumentException instead.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = String.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Sums element hashes with int wraparound and counts nulls as 0, which matches the
     * Set.hashCode contract.
     */
    public static int hashCodeOf(Set set) {
        int sum = 0;
        for (Object obj : set) {
            sum += obj != null ? obj.hashCode() : 0;
        }
        return sum;
    }

    /**
     * Valid only when 0 <= fromIndex <= toIndex <= length. Blame goes to the start index first,
     * then the end index, then the order. For example, from 2, to 1, length 5 gives "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int length) {
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > length) {
            throw new IndexOutOfBoundsException(
                    fromIndex < 0 || fromIndex > length
                            ? outOfBoundsMessage(fromIndex, length, "start index")
                            : (toIndex < 0 || toIndex > length
                            ? outOfBoundsMessage(toIndex, length, "end index")
                            : String.format("end index (%s) must not be less than start index (%s)", toIndex, fromIndex))
            );
        }
    }

    /**
     * A negative index is reported before the size is checked. A negative size with a non-negative
     * index throws rather than returning a message.
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Returns the current value held by Flags.holder. The provider read does not affect the
     * result.
     */
    @Override
    public final Object getValue() {
        Provider provider = ProviderRegistry.provider;
        return Flags.holder.get().value();
    }

    /**
     * True only for Result.Success. A null argument fails checkNotNullParameter.
     */
    public static final boolean isLeafType(Result result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return result instanceof Result.Success;
    }

    /**
     * Unlike checkElementIndex, this allows index == size, so index 3 with size 3 returns 3.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"));
        }
        return index;
    }
}
