/*
 * Static helpers with no shared state: one finds a fragment's NavController, one hides the soft
 * keyboard for an activity's focused view, and one starts an Assent permission request. The
 * request helper turns Assent's result into the app's PermissionResult before it calls the
 * caller's callback.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.afollestad.assent.ContextsKt;
import com.afollestad.assent.Permission;
import com.afollestad.assent.internal.PermissionFragment;
import com.afollestad.assent.rationale.RationaleHandler;
import com.afollestad.assent.rationale.ShouldShowRationale;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import permissions.PermissionResult;
import permissions.PermissionState;

/**
 * R8-merged static helpers the screens call under this name: the fragment's navigation controller
 * ({@link #g}), hiding the soft keyboard ({@link #h}) and Assent's permission request ({@link #m}).
 */
public final class m_2 {

    private m_2() {
    }

    /**
     * NavHostFragment.findNavController throws IllegalStateException when the fragment is not
     * inside a NavHostFragment.
     */
    public static NavController g(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void h(Activity activity) {
        // The window token comes from the focused view, so with no focused view nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 sets no limit, such as implicit-only hiding, on the hide request.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Assent's startPermissionRequest; the callback gets the grant state of each requested permission. */
    public static <T> void m(T target, Function1<? super T, PermissionFragment> ensureFragment, Permission[] permissions,
            int requestCode, ShouldShowRationale shouldShowRationale, RationaleHandler rationaleHandler,
            Function1<? super PermissionResult, Unit> callback) {
        ContextsKt.startPermissionRequest(target, ensureFragment, permissions, requestCode, shouldShowRationale,
                rationaleHandler, result -> {
                    // A LinkedHashMap keeps the order of the permissions array, so the result
                    // lists states in request order.
                    Map<Permission, PermissionState> states = new LinkedHashMap<>();
                    for (Permission permission : permissions) {
                        // The state is mapped by enum constant name, so every Assent state needs a
                        // PermissionState constant with the same name, or valueOf throws
                        // IllegalArgumentException.
                        states.put(permission, PermissionState.valueOf(result.get(permission).name()));
                    }
                    // The callback's Unit is returned to Assent as the lambda's result.
                    return callback.invoke(new PermissionResult(states));
                });
    }
}
