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

import app.segmentation.SegmentationResult.ForegroundMask;

import app.analytics.u4_2;

import i6.h_2;
import i6.i_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import p0.b0_2;

import app.util.arrays.r;

import app.media.e_2;
import app.media.f_2;

import u4.u_2;

public final class CallbackAdapter
implements e_2,
u_2.c_2,
u_2.a_2,
h_2,
f9.a_2.a_3,
ta.d_2,
ActivityResultCallback {
    public final Object target;

    @Override
    public Object apply(Object object) {
        // Groups cursor rows by the long in column 0, one set per key, adding a pair built from
        // columns 1 and 2. The target map is filled in place and the return value is always null.
        Map result = (Map)this.target;
        Cursor cursor = (Cursor)object;
        j4.b_2 staticValue = u_2.f;
        while (cursor.moveToNext()) {
            long l = cursor.getLong(0);
            Set set = (Set)result.get(l);
            if (set == null) {
                set = new HashSet<>();
                result.put(l, set);
            }
            set.add(new u_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public i_2 e(Object object) {
        // source.a must parse as a long, or NumberFormatException is thrown before any call. A
        // null nonce throws with "Null nonce" before the client sees it.
        g8.e_2 source = (g8.e_2)this.target;
        g8.b_2 response = (g8.b_2)object;
        r7.a_2 client = source.b;
        Long l = Long.parseLong(source.a);
        String nonce = response.a;
        Objects.requireNonNull(nonce, "Null nonce");
        return client.a(new r7.e_2(nonce, l));
    }

    /**
     * Tries the "clx" origin first and falls back to "crash" only when that registration returns
     * null. If both fail, nothing is wired and a warning is logged.
     */
    @Override
    public void b(f9.b_2 provider) {
        k8.a_2 proxy = (k8.a_2)this.target;
        Objects.requireNonNull(proxy);
        a6.b_2 logger = a6.b_2.f;
        logger.g("AnalyticsConnector now available.");
        z7.a_2 connector = (z7.a_2)provider.get();
        p9.c_2 eventLogger = new p9.c_2(connector);
        k8.b_2 listener = new k8.b_2();
        z7.a_2.a_3 handle = connector.d("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.d("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.g("Registered Firebase Analytics listener.");
            m8.d_2 receiver = new m8.d_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            m8.c_2 eventReceiver = new m8.c_2(eventLogger);
            // Pending events are replayed into the new receiver and the receivers installed in one
            // block under the proxy's lock, so code that also locks the proxy sees both steps or
            // neither.
            synchronized (proxy) {
                for (n8.a_2 pending : (ArrayList<n8.a_2>)proxy.c) {
                    receiver.a(pending);
                }
                listener.b = receiver;
                listener.a = eventReceiver;
                proxy.b = receiver;
                proxy.a = eventReceiver;
            }
        } else {
            logger.u("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void onActivityResult(Object object) {
        MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment)this.target;
        Uri uri = (Uri)object;
        int n = MediaSelectionFragment.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(mediaSelectionFragment, "this$0");
        // A null Uri selects nothing and leaves the view model untouched.
        if (uri != null) {
            MediaSelectionViewModel mediaSelectionViewModel = mediaSelectionFragment.getViewModel();
            Objects.requireNonNull(mediaSelectionViewModel);
            mediaSelectionViewModel.onMediaSelected(uri);
        }
    }

    /**
     * Hands IME content to the view; returns true only when the view reports nothing left over.
     */
    public boolean d(f_2 contentInfo, int flags, Bundle extras) {
        View view = (View)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Bit 1 of flags requests a read grant; on API 25+ it must be obtained before the content
        // is read. Failure returns false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            InputContentInfo info = (InputContentInfo)contentInfo.a.b();
            // Copies the caller's bundle rather than writing the content info into it.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.c()));
        p0.c_2.b_2 builder;
        if (sdkInt >= 31) {
            builder = new p0.c_2.a_2(data, 2);
        } else {
            builder = new p0.c_2.c_3(data, 2);
        }
        builder.b(contentInfo.a.e());
        builder.setExtras(extras);
        // A null result means the view took all the content; anything returned counts as not
        // committed.
        if (b0_2.s(view, builder.a()) == null) {
            committed = true;
        }
        return committed;
    }

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object object) {
        r channel = (r)this.target;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation)object;
        // Wraps only the foreground of the segmentation result before passing it to the channel.
        u4_2.m(channel, new ForegroundMask(mLImageSegmentation.foreground));
    }
}
