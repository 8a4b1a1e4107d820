/*
 * Routes callbacks from several sources to one stored target, which each method casts to the type
 * it needs, so an instance works only through the method its target fits. The callbacks cover rows
 * read from a cursor into a grouping map, an activity result carrying a picked media URI, content
 * committed by an input method and passed to a view, and an image segmentation result sent on a
 * coroutine channel.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModel;

import app.segmentation.removal.SegmentationResult.Success;



import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.core.view.ViewCompat;

import kotlinx.coroutines.channels.ChannelsKt;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;


public final class CallbackAdapter
implements
ActivityResultCallback {
    public final Object target;

    /**
     * Groups cursor rows into the target map: column 0 is a long key, columns 1 and 2 form a
     * string Pair in that key's set. Rows (5,"a","b") and (5,"c","d") give {5: {(a,b), (c,d)}},
     * and duplicate pairs collapse. Iteration starts from the cursor's current position, the
     * cursor is left open, and the result is always null.
     */
    public Object apply(Object object) {
        Map result = (Map)this.target;
        Cursor cursor = (Cursor)object;
        while (cursor.moveToNext()) {
            long l = cursor.getLong(0);
            // The key is boxed to Long, so rows with equal keys share one set only in a map keyed
            // by Long.
            Set set = (Set)result.get(l);
            if (set == null) {
                set = new HashSet<>();
                result.put(l, set);
            }
            set.add(android.util.Pair.create(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public void onActivityResult(Object object) {
        MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment)this.target;
        Uri uri = (Uri)object;
        int n = MediaSelectionFragment.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(mediaSelectionFragment, "this$0");
        if (uri != null) {
            MediaSelectionViewModel mediaSelectionViewModel = mediaSelectionFragment.getViewModel();
            Objects.requireNonNull(mediaSelectionViewModel);
            mediaSelectionViewModel.onMediaSelected(uri);
        }
    }

    /**
     * Delivers content committed by an input method to the target view as a receive-content
     * payload, returning true only when the view consumes it all.
     */
    public boolean d(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
        View view = (View)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // On API 25 and above, flag bit 1 asks for a read grant on the content URI; if the request
        // fails, it logs and returns false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            InputContentInfo info = (InputContentInfo)contentInfo.unwrap();
            if (extras == null) {
                extras = new Bundle();
            } else {
                // Copied so the caller's Bundle is not changed when the content info is added.
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // Wraps the content URI in a ClipData labelled by the content's description; 2 below is
        // ContentInfoCompat.SOURCE_INPUT_METHOD.
        ClipData data = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(data, 2);
        } else {
            builder = new ContentInfoCompat.Builder(data, 2);
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns the part no receiver consumed, so null means everything
        // was taken.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            committed = true;
        }
        return committed;
    }

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Sends the segmentation's foreground as a Success on the target channel, blocking the calling
     * thread while the channel has no room; the send result is discarded.
     */
    public void a(Object object) {
        kotlinx.coroutines.channels.SendChannel channel = (kotlinx.coroutines.channels.SendChannel)this.target;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation)object;
        ChannelsKt.trySendBlocking(channel, new Success(mLImageSegmentation.foreground));
    }
}
