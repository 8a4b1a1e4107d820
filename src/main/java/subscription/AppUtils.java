/*
 * Static helpers with no shared logic between them. They cover checks and lookups on the context
 * element stored under h1_2.b_2.a, wrapping and unwrapping values that may carry a throwable, a
 * suspending delay, text and number formatting, template download progress, and a walk up to the
 * Application. None of the static helpers touches instance or static state, so they can be called
 * in any order.
 */
package subscription;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.internal.mlkit_vision_mediapipe.v5_2;
import com.bramerel.editor.base_model.DownloadFileStateKt;

import crop.CropHandle;
import app.analytics.i2_2;
import app.analytics.j2_2;
import app.analytics.k2_2;
import kotlinx.coroutines.internal.h1_2;
import kotlinx.coroutines.internal.i0_2;
import kotlinx.coroutines.internal.k1_2;
import kotlinx.coroutines.internal.l0_2;
import kotlinx.coroutines.internal.u_2;
import kotlinx.coroutines.internal.v_2;
import feature.templates.converter.ProjectItemState;
import feature.templates.converter.TemplateProjectResult;
import v5.y9_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

public class AppUtils implements i2_2 {
    public static final AppUtils instance = new AppUtils();
    public static volatile m3.g_2 sharedState = new m3.g_2(null);

    @Override
    public Object zza() {
        j2_2 defaults = k2_2.b;
        return y9_2.b.zza().j();
    }

    public static om.s_2 createJob() {
        return new k1_2(null);
    }

    public static final void cancelJob(wl.f_2 $this$cancelJob, CancellationException cause) {
        int jobKeyId = h1_2.j;
        // Looks up the context element under h1_2.b_2.a; when it is absent, cancelJob and
        // checkJobActive do nothing, while requireJob throws IllegalStateException.
        h1_2 job = (h1_2) $this$cancelJob.b(h1_2.b_2.a);
        if (job != null) {
            job.c(cause);
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex is exclusive, so it may equal size: toIndex 5 with size 5 passes, and 6 throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static final void ensureActive(h1_2 $this$ensureActive) {
        // When a() is false, the Throwable returned by J() is thrown; otherwise the call returns
        // normally.
        if (!$this$ensureActive.a()) {
            throw $this$ensureActive.J();
        }
    }

    public static final void checkJobActive(wl.f_2 $this$checkJobActive) {
        int jobKeyId = h1_2.j;
        h1_2 job = (h1_2) $this$checkJobActive.b(h1_2.b_2.a);
        if (job != null) {
            ensureActive(job);
        }
    }

    public static final h1_2 requireJob(wl.f_2 $this$requireJob) {
        int jobKeyId = h1_2.j;
        h1_2 job = (h1_2) $this$requireJob.b(h1_2.b_2.a);
        if (job != null) {
            return job;
        }
        throw new IllegalStateException(("Current context doesn't contain Job in it: " + $this$requireJob).toString());
    }

    public static final boolean isAligned(CropHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "<this>");
        // Only NONE and RIGHT_CENTER give false; every other handle counts as aligned.
        if (handle == CropHandle.NONE || handle == CropHandle.RIGHT_CENTER) {
            return false;
        }
        return true;
    }

    public static final void logFine(an.a_2 message, an.c_2 $this$logFine, String tag) {
        an.d_2.b_2 companion = an.d_2.h;
        Logger logger = an.d_2.j;
        // The tag is left-justified and padded to 22 characters, so "crop" gains 18 spaces and
        // messages line up; logger.fine output appears only when the logger's level allows FINE.
        String formattedTag = String.format("%-22s", Arrays.copyOf(new Object[]{tag}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedTag, "format(format, *args)");
        logger.fine($this$logFine.b + " " + formattedTag + ": " + message.a);
    }

    public static final Object mapResult(Object $this$mapResult, em.l_2 transform) {
        // When tl.j_2.a yields no throwable, the value passes through, wrapped in v_2 with
        // transform if one is given; otherwise only the throwable is kept, wrapped in u_2.
        Throwable exception = tl.j_2.a($this$mapResult);
        if (exception == null) {
            return transform != null ? new v_2($this$mapResult, transform) : $this$mapResult;
        }
        return new u_2(exception);
    }

    public static final Object unwrapResult(Object $this$unwrapResult) {
        u_2 failure = $this$unwrapResult instanceof u_2 ? (u_2) $this$unwrapResult : null;
        // Only u_2 values are replaced, by f.c_2.a applied to their field a; anything else comes
        // back unchanged.
        return failure == null ? $this$unwrapResult : f.c_2.a(failure.a);
    }

    public static final void appendValue(Appendable $this$appendValue, Object value, em.l_2 custom) throws IOException {
        // A custom transform takes precedence. A null value goes through append(CharSequence),
        // which writes "null", and a Character is appended as one char rather than through
        // String.valueOf.
        if (custom != null) {
            $this$appendValue.append((CharSequence) custom.invoke(value));
        } else if (value == null || value instanceof CharSequence) {
            $this$appendValue.append((CharSequence) value);
        } else if (value instanceof Character) {
            $this$appendValue.append(((Character) value).charValue());
        } else {
            $this$appendValue.append(String.valueOf(value));
        }
    }

    public static final Object delay(long timeMillis, wl.d_2 $completion) {
        // Zero or negative delays return tl.o_2.a at once without suspending.
        if (timeMillis <= 0) {
            return tl.o_2.a;
        }
        om.l_2 cont = new om.l_2<>(androidx.activity.m_2.i($completion), 1);
        cont.w();
        // Long.MAX_VALUE schedules nothing here, so this method does not arrange for the
        // continuation to be resumed.
        if (timeMillis < Long.MAX_VALUE) {
            wl.f_2 context = cont.getContext();
            int interceptorKeyId = wl.e_2.v;
            wl.f_2.a_2 element = context.b(wl.e_2.a_2.a);
            l0_2 delayHandler;
            if (element instanceof l0_2) {
                delayHandler = (l0_2) element;
            } else {
                delayHandler = null;
            }
            // Falls back to the default delay handler when the context has none
            (delayHandler == null ? i0_2.a : delayHandler).q(timeMillis, cont);
        }
        Object result = cont.v();
        // COROUTINE_SUSPENDED is passed back to the caller; any other outcome returns tl.o_2.a.
        if (result == xl.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return tl.o_2.a;
    }

    public static final String formatDuration(long durationNanos) {
        String formatted;
        // Rounds half away from zero into the largest fitting unit; the 999500 thresholds move
        // values that would round to 1000 into the next unit. For example, 1,499,999 ns gives
        // (1,499,999 + 500,000) / 1,000,000 = 1, padded to "  1 ms". Likewise -1500 ns gives
        // (-1500 - 500) / 1000 = -2 µs, and 0 gives 0 µs. The seconds suffix carries a trailing
        // space so every unit takes two characters.
        if (durationNanos <= -999500000) {
            formatted = ((durationNanos - 500000000) / 1000000000) + " s ";
        } else if (durationNanos <= -999500) {
            formatted = ((durationNanos - 500000) / 1000000) + " ms";
        } else if (durationNanos <= 0) {
            formatted = ((durationNanos - 500) / 1000) + " µs";
        } else if (durationNanos < 999500) {
            formatted = ((durationNanos + 500) / 1000) + " µs";
        } else if (durationNanos < 999500000) {
            formatted = ((durationNanos + 500000) / 1000000) + " ms";
        } else {
            formatted = ((durationNanos + 500000000) / 1000000000) + " s ";
        }
        String format = String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public static final int roundToInt(double $this$roundToInt) {
        // NaN throws, values outside the int range clamp to MIN_VALUE or MAX_VALUE, and the rest
        // go through Math.round, so 2.5 gives 3 and -2.5 gives -2.
        if (Double.isNaN($this$roundToInt)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if ($this$roundToInt > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        } else {
            if ($this$roundToInt < -2.147483648E9d) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round($this$roundToInt);
        }
    }

    public static final float calculateProgress(TemplateProjectResult $this$calculateProgress) {
        float progress;
        // Completed is 100, and Failed, Started or null are 0. PreviewDownloading averages its
        // previews, then averages that with the preview download. For example, previews [Loaded,
        // Idle] with a preview download at 100 give (100 + 0) / 2 = 50, then (50 + 100) / 2 = 75.
        // An empty previews array divides 0 by 0 and yields NaN, and any unlisted subtype throws
        // v5_2.
        if ($this$calculateProgress instanceof TemplateProjectResult.Completed) {
            progress = 100.0f;
        } else if ($this$calculateProgress instanceof TemplateProjectResult.PreviewDownloading) {
            TemplateProjectResult.PreviewDownloading previewDownloading = (TemplateProjectResult.PreviewDownloading) $this$calculateProgress;
            ProjectItemState[] $this$percentage$iv = previewDownloading.previews;
            Intrinsics.checkNotNullParameter($this$percentage$iv, "<this>");
            float total = 0.0f;
            for (ProjectItemState it : $this$percentage$iv) {
                if (it instanceof ProjectItemState.Loaded) {
                    total += 100.0f;
                } else if (it instanceof ProjectItemState.Downloading) {
                    total += DownloadFileStateKt.percentage(((ProjectItemState.Downloading) it).files);
                } else if ((it instanceof ProjectItemState.Errored) || (it instanceof ProjectItemState.Idle) || it == null) {
                    total += 0.0f;
                } else {
                    throw new v5_2();
                }
            }
            float previewsProgress = total / ((float) $this$percentage$iv.length);
            float previewDownloadProgress = DownloadFileStateKt.percentage(previewDownloading.previewDownload);
            float f2 = (float) 2;
            progress = (previewsProgress + previewDownloadProgress) / f2;
        } else if (($this$calculateProgress instanceof TemplateProjectResult.Failed) || ($this$calculateProgress instanceof TemplateProjectResult.Started) || $this$calculateProgress == null) {
            progress = 0.0f;
        } else {
            throw new v5_2();
        }
        return progress;
    }

    public static Application findApplication(Context context) {
        // A null context fails both instanceof checks and reaches the exception; otherwise
        // getBaseContext is followed until an Application appears or the wrapper chain ends.
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
