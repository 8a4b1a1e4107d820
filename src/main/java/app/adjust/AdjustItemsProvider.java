/*
 * Wraps one Object in value whose runtime type is fixed by the chosen constructor, and each method
 * casts value to the type it needs, so a method only works on an instance built with the matching
 * constructor and otherwise throws ClassCastException. One path builds the fixed list of photo
 * adjustment sliders, another reads a segmentation count record from a SharedPreferencesStore, and
 * another picks a BackendProvider from Remote Config activated values, then defaults. The b, d and
 * f overrides update an f5.n_2 controller while holding its l lock, and the no-argument
 * constructor stores three history handlers.
 */
package app.adjust;

import android.os.Bundle;
import android.util.Log;

import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemModel;
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemRangeDirection;
import com.bramerel.editor.data_adjusts.datasource.model.AdjustItemRangeMetadata;
import com.bramerel.editor.evtenex.R;

import app.editor.b1_2;

import editor.history.ItemInsertHandler;
import editor.history.ItemRemoveHandler;
import editor.history.ItemReplaceHandler;

import imagefilter.FilterProcessor;

import app.prefs.SharedPreferencesStore;

import app.projects.ProjectRepository;

import app.remoteconfig.RemoteConfigController;

import segmentation.SegmentationPreferencesInfo;

import cloud.backend.BackendProvider;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import util.ValueHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONException;

public final class AdjustItemsProvider implements b1_2 {
    /**
     * Holds whatever the constructor received; it is never reassigned, and its type decides which
     * methods can be called without a cast failure.
     */
    public final Object value;

    public AdjustItemsProvider(FilterProcessor filterProcessor) {
        this.value = filterProcessor;
    }

    /**
     * Builds a new list on each call, in a fixed order that the panel receives as is. In every
     * item the third and fourth range arguments are equal and lie between the first two, e.g.
     * white balance spans 2000 to 8000 starting at 5000. Contrast starts at 1.0, which is not the
     * midpoint 1.35 of 0.7 to 2.0.
     */
    public final Object createAdjustItems(kotlin.coroutines.Continuation continuation) {
        Objects.requireNonNull(((ValueHolder) this.value).value);
        ArrayList<AdjustItemModel> list = new ArrayList<>();
        list.add(new AdjustItemModel.BrightnessItemModel("brightness", R.string.adjust_item_brightness_title, new AdjustItemRangeMetadata(-0.5f, 0.5f, 0.0f, 0.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.ContrastItemModel("contrast", R.string.adjust_item_contrast_title, new AdjustItemRangeMetadata(0.7f, 2.0f, 1.0f, 1.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.SaturationItemModel("saturation", R.string.adjust_item_saturation_title, new AdjustItemRangeMetadata(0.0f, 2.0f, 1.0f, 1.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        // Both UNIDIRECTIONAL items, blur here and vignette below, start at their lower bound (0.0
        // and 1.2).
        list.add(new AdjustItemModel.BlurItemModel("blur", R.string.adjust_item_blur_title, new AdjustItemRangeMetadata(0.0f, 2.0f, 0.0f, 0.0f, AdjustItemRangeDirection.UNIDIRECTIONAL)));
        list.add(new AdjustItemModel.ExposureItemModel("exposure", R.string.adjust_item_exposure_title, new AdjustItemRangeMetadata(-1.0f, 1.0f, 0.0f, 0.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.WhiteBalanceItemModel("white_balance", R.string.adjust_item_white_balance_title, new AdjustItemRangeMetadata(2000.0f, 8000.0f, 5000.0f, 5000.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.SharpenItemModel("sharpen", R.string.adjust_item_sharpen_title, new AdjustItemRangeMetadata(-0.6f, 0.6f, 0.0f, 0.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.HueItemModel("hue", R.string.adjust_item_hue_title, new AdjustItemRangeMetadata(-180.0f, 180.0f, 0.0f, 0.0f, AdjustItemRangeDirection.BIDIRECTIONAL)));
        list.add(new AdjustItemModel.VignetteItemModel("vignette", R.string.adjust_item_vignette_title, new AdjustItemRangeMetadata(1.2f, 1.7f, 1.2f, 1.2f, AdjustItemRangeDirection.UNIDIRECTIONAL)));
        return list;
    }

    /**
     * Updates the controller's h and i inside l.lock() and l.unlock(), and then calls n_2.k. A
     * null bundle arriving while h is still null leaves h null. Bundle.putAll lets a later bundle
     * overwrite keys of the same name.
     */
    @Override
    public final void b(Bundle bundle) {
        ((f5.n_2) this.value).l.lock();
        try {
            f5.n_2 controller = (f5.n_2) this.value;
            Bundle current = controller.h;
            // Keep the first bundle, merge any later ones into it
            if (current == null) {
                controller.h = bundle;
            } else if (bundle != null) {
                current.putAll(bundle);
            }
            controller.i = com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS;
            f5.n_2.k(controller);
        } finally {
            ((f5.n_2) this.value).l.unlock();
        }
    }

    public final SegmentationPreferencesInfo getSegmentationCountPreferences() {
        // Passes a SegmentationPreferencesInfo(0) as the default and
        // SegmentationPreferencesInfo.class as the target type, so the result is cast to that
        // type.
        return (SegmentationPreferencesInfo) ((SharedPreferencesStore) this.value).get("KEY_SEGMENTATION_COUNT_PREFERENCES",
                new SegmentationPreferencesInfo(0), SegmentationPreferencesInfo.class);
    }

    /**
     * Unlike b, this stores the given result as i, failed or not, before calling n_2.k under the
     * same lock.
     */
    @Override
    public final void d(com.google.android.gms.common.ConnectionResult result) {
        ((f5.n_2) this.value).l.lock();
        try {
            f5.n_2 controller = (f5.n_2) this.value;
            controller.i = result;
            f5.n_2.k(controller);
        } finally {
            ((f5.n_2) this.value).l.unlock();
        }
    }

    /**
     * Reads the "storageType" remote config value and maps it to a provider, falling back to FIREBASE.
     */
    public final BackendProvider getBackendProvider() {
        RemoteConfigController controller = (RemoteConfigController) this.value;
        Objects.requireNonNull(controller);
        ConfigGetParameterHandler handler = controller.remoteConfig.getHandler;
        ConfigContainer activated = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
        BackendProvider result = null;
        String storageType;
        if (activated != null) {
            try {
                // JSONObject.getString throws when the key is missing, so a missing key is treated
                // the same as having no activated config.
                storageType = activated.getConfigs().getString("storageType");
            } catch (JSONException e) {
                storageType = null;
            }
        } else {
            storageType = null;
        }
        if (storageType != null) {
            // Notify the registered listeners about the activated value
            ConfigContainer container = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
            if (container != null) {
                synchronized (handler.listeners) {
                    for (BiConsumer<String, ConfigContainer> listener : handler.listeners) {
                        // Each listener runs later on the handler's executor, not on this thread,
                        // with the key and the same container.
                        handler.executor.execute(() -> listener.accept("storageType", container));
                    }
                }
            }
        } else {
            ConfigContainer defaults = ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
            if (defaults != null) {
                try {
                    storageType = defaults.getConfigs().getString("storageType");
                } catch (JSONException e) {
                    storageType = null;
                }
            } else {
                storageType = null;
            }
            if (storageType == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "storageType"));
                // With no activated and no default value the lookup falls through to an empty
                // string, so the loop below only matches a provider whose value is empty.
                storageType = "";
            }
        }
        for (BackendProvider provider : BackendProvider.values()) {
            if (Objects.equals(provider.getValue(), storageType)) {
                result = provider;
                break;
            }
        }
        // Any value that matches no provider's getValue(), such as an unknown name, yields
        // FIREBASE.
        return result == null ? BackendProvider.FIREBASE : result;
    }

    /**
     * When k is false and the stored j is a successful result, only the suspension callback on d
     * runs and the method returns early, which keeps j and i. Otherwise k is cleared, the call
     * goes on to b.f, and both j and i are reset to null. The finally block unlocks on both paths.
     */
    @Override
    public final void f(int cause, boolean fromError) {
        ((f5.n_2) this.value).l.lock();
        try {
            f5.n_2 controller = (f5.n_2) this.value;
            if (!controller.k) {
                com.google.android.gms.common.ConnectionResult result = controller.j;
                if (result != null && result.isSuccess()) {
                    controller.k = true;
                    controller.d.onConnectionSuspended(cause);
                    return;
                }
            }
            controller.k = false;
            controller.b.f(cause, fromError);
            controller.j = null;
            controller.i = null;
        } finally {
            ((f5.n_2) this.value).l.unlock();
        }
    }

    public AdjustItemsProvider(ValueHolder value) {
        this.value = value;
    }

    public AdjustItemsProvider(RemoteConfigController remoteConfigController) {
        this.value = remoteConfigController;
    }

    public AdjustItemsProvider(SharedPreferencesStore preferencesStore) {
        this.value = preferencesStore;
    }

    /**
     * Stores the insert, remove and replace handlers in that order as an ArrayList, so value is a
     * list rather than a single collaborator.
     */
    public AdjustItemsProvider() {
        ArrayList<Object> handlers = new ArrayList<>();
        handlers.add(new ItemInsertHandler());
        handlers.add(new ItemRemoveHandler());
        handlers.add(new ItemReplaceHandler());
        this.value = handlers;
    }

    public AdjustItemsProvider(ProjectRepository projectRepository) {
        this.value = projectRepository;
    }

    public AdjustItemsProvider(f5.n_2 controller) {
        this.value = controller;
    }

    public AdjustItemsProvider(g5.q_2 source) {
        this.value = source;
    }

    // The segmentation panel's names for its usage store (value is the SharedPreferencesStore)
    public final Object getPreferences() {
        // Returns the raw held object with no cast, so its type depends on the constructor used.
        return this.value;
    }

    /**
     * Same result as getSegmentationCountPreferences, which needs value to be a
     * SharedPreferencesStore.
     */
    public final SegmentationPreferencesInfo readSegmentationInfo() {
        return getSegmentationCountPreferences();
    }

    /**
     * Another name for the same lookup, with no extra state read or written.
     */
    public final SegmentationPreferencesInfo currentUsage() {
        return getSegmentationCountPreferences();
    }
}
