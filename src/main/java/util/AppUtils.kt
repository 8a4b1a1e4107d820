/*
 * Groups standalone helpers for path cleanup and URI encoding, lenient formatting, parallel-array
 * lookup, record mapping, resource reading, and hashing and equality. The functions share no state
 * and can be called in any order. AppUtils builds the WelcomeActivity intent and reads a feature
 * flag value.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import bitmap.BitmapLoadResult
import checks.Checks
import com.bramerel.editor.feature_welcome.WelcomeActivity
import flags.FeatureFlags
import local.LocalRecord
import measurement.PackageNameResolver
import app.analytics.Provider
import app.analytics.ProviderRegistry
import app.analytics.ValueSupplier
import app.background.navigation.IntentFactory
import remote.RemoteRecord
import sizing.Sizeable
import tm.d0_2
import java.util.ArrayList
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * Runs the handler on one element and folds any throw into the running result. With no earlier
 * result, or one whose cause is that same throwable, it returns a new d0_2 wrapping it. Otherwise
 * it adds the throwable as suppressed to the earlier result. With no throw, the earlier result
 * comes back unchanged.
 */
fun <E> callUndeliveredElementHandler(
    handler: (E) -> Unit,
    element: E,
    suppressed: d0_2?
): d0_2? {
    try {
        handler.invoke(element)
    } catch (ex: Throwable) {
        if (suppressed == null || suppressed.cause === ex) {
            return d0_2("Exception in undelivered element handler for $element", ex)
        }
        suppressed.addSuppressed(ex)
    }
    return suppressed
}

fun BitmapLoadResult.extractBitmap(): Bitmap? {
    return when (this) {
        is BitmapLoadResult.Failed -> null
        is BitmapLoadResult.Success -> this.bitmap
    }
}

/**
 * Null or empty gives "". Only paths with a leading or trailing slash, or a doubled slash, are
 * rebuilt by dropping empty segments, so "/a//b/" becomes "a/b". Other paths come back as given.
 */
fun normalizePath(path: String?): String {
    if (path == null || TextUtils.isEmpty(path)) {
        return ""
    }
    return if (path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
        path.split("/").filter { !TextUtils.isEmpty(it) }.joinToString("/")
    } else {
        path
    }
}

/**
 * Uri.encode also escapes slashes as %2F, so they are restored to keep the separators: "a b/c"
 * becomes "a%20b/c". Null or empty gives "".
 */
fun encodeUriPath(path: String?): String {
    return if (TextUtils.isEmpty(path)) {
        ""
    } else Objects.requireNonNull(Uri.encode(path), "null reference").replace("%2F", "/")
}

/**
 * Sums element hashes with null counted as 0, so order does not matter. The sum wraps on Int
 * overflow.
 */
fun hashCodeOfSet(set: Set<*>): Int {
    var h = 0
    for (it in set) {
        h += if (it != null) it.hashCode() else 0
    }
    return h
}

/**
 * Each %s takes the next argument in turn. Extra arguments go in brackets at the end, and unfilled
 * %s stay as written: "%s + %s" with 1, 2, 3 gives "1 + 2 [3]", while "%s and %s" with "x" gives
 * "x and %s". A throwing toString is logged and replaced by a description.
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(format: String, vararg args: Any?): String {
    // The arguments are replaced in place by their string forms.
    val needsToString = args as Array<Any?>
    for (i in needsToString.indices) {
        val o = needsToString[i]

        needsToString[i] = when {
            o == null -> {
                "null"
            }
            else -> {
                try {
                    o.toString()
                } catch (e: Exception) {
                    val objectToString =
                        "${o.javaClass.name}@${Integer.toHexString(System.identityHashCode(o))}"
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }

    }
    val length = needsToString.size
    val result = StringBuilder(length * 16 + format.length)
    var index = 0
    var position = 0

    while (position < length) {
        val placeholderIndex = format.indexOf("%s", index)
        if (placeholderIndex == -1) {
            break
        }
        result.appendRange(format, index, placeholderIndex)
        result.append(needsToString[position++])
        index = placeholderIndex + "%s".length
    }
    result.appendRange(format, index, format.length)
    if (position < length) {
        result.append(" [")
        result.append(needsToString[position++])
        while (position < length) {
            result.append(", ")
            result.append(needsToString[position++])
        }
        result.append(']')
    }
    return result.toString()
}

/**
 * Scans the arrays in parallel up to the shorter length and returns the value at the first equal
 * key, so the earliest of duplicate keys wins. A null value matches a null key. A null return can
 * mean no match or a matched null value.
 */
fun lookupValue(value: String?, keys: Array<String?>, values: Array<String?>): String? {
    val size = Math.min(keys.size, values.size)
    for (i in 0 until size) {
        val key = keys[i]
        if (value == null && key == null || value != null && value == key) {
            return values[i]
        }
    }
    return null
}

/**
 * Skips null records and records with an empty id. The rest become LocalRecord entries in input
 * order.
 */
fun mapToUrlEntries(data: List<RemoteRecord?>?): List<LocalRecord> {
    if (data.isNullOrEmpty()) {
        return ArrayList()
    }
    val entries = ArrayList<LocalRecord>()
    for (it in data) {
        val remoteKey = if ((it != null) && !TextUtils.isEmpty(it.id)) {
            Checks.requireNotEmpty(it.id)
            LocalRecord(it.name, it.value, it.timestamp, it.id)
        } else {
            null
        }
        if (remoteKey != null) {
            entries.add(remoteKey)
        }
    }
    return entries
}

/**
 * Reads the google_app_id string in the given package, or in the resolved one when packageName is
 * empty. A null context throws; a missing resource gives null.
 */
fun getGoogleAppId(context: Context?, packageName: String?): String? {
    val resources: Resources = Objects.requireNonNull<Context>(context, "null reference").resources
    val identifier = resources.getIdentifier(
        "google_app_id",
        "string",
        if (TextUtils.isEmpty(packageName)) PackageNameResolver.resolve(context) else packageName
    )
    return if (identifier != 0) {
        try {
            resources.getString(identifier)
        } catch (e: Resources.NotFoundException) {
            null
        }
    } else {
        null
    }
}

fun isSingleMonth(period: Period): Boolean {
    return period.n().c(period, PeriodType.a) == 1
}

fun isSingleYear(period: Period): Boolean {
    val type = period.n()
    return type.c(period, 0) == 1
}

fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    if (a === b) {
        return true
    }
    return a == b
}

object AppUtils : IntentFactory, ValueSupplier, Sizeable {

    override fun loadConfig(): Any? {
        // Touches the registry before reading the flag.
        @Suppress("UNUSED_VARIABLE")
        val provider: Provider = ProviderRegistry.current
        return FeatureFlags.supplier.get().value()
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, WelcomeActivity::class.java)
    }
}
