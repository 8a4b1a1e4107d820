/*
 * Keeps two untyped slots plus a kind tag: each constructor fills the slots for one role, and each
 * method casts them to the types that role needs. As a SqlQuery it holds SQL text in first and an
 * argument array in second, and binds each argument by its type into a statement. Other roles
 * build a share chooser that grants URI access, render two OneSignal permission states as JSON,
 * and look up a string through a content resolver, using a static cache guarded by a class lock.
 */
package app.database;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.onesignal.OSPermissionState;

import j3.h_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import v5.e0_2;
import v5.i4_2;
import v5.j4_2;
import v5.p_2;
import v5.r4_2;
import v5.u4_2;

import app.downloader.DownloaderSettings;
import app.imageexport.FileUriProvider;
import app.share2.ShareIntentRequest;
import app.share2.ShareTarget;

public final class BindingHolder
implements SqlQuery,
h_2,
e0_2,
r4_2 {
    /**
     * Set by the constructors; only toString reads it, where 8 selects the permission-change JSON.
     */
    public int kind;
    /**
     * Both slots are untyped and every method casts them, so calling a method on an instance built
     * for another role can throw ClassCastException.
     */
    public Object first;
    public Object second;

    public BindingHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores value under the key held in first on the object returned by e() on second, records
     * that key as true in that object's d map, and returns the object.
     */
    @Override
    public h2.g_2 b(p_2 value) {
        h2.g_2 copy = ((h2.g_2)this.second).e();
        String key = (String)this.first;
        copy.i(key, value);
        ((Map)copy.d).put(key, Boolean.TRUE);
        return copy;
    }

    @Override
    public void bind(SqlStatement sqlStatement) {
        Object[] args = (Object[])this.second;
        // A null array binds nothing.
        if (args != null) {
            for (int i = 0; i < args.length; ++i) {
                Object arg = args[i];
                // Statement parameters are 1-based, so args[0] binds at index 1.
                int n = i + 1;
                if (arg == null) {
                    sqlStatement.bindNull(n);
                    continue;
                }
                if (arg instanceof byte[]) {
                    sqlStatement.bindBlob(n, (byte[])arg);
                    continue;
                }
                // Float is widened to double; Integer, Short and Byte below are widened to long.
                if (arg instanceof Float) {
                    sqlStatement.bindDouble(n, ((Float)arg).floatValue());
                    continue;
                }
                if (arg instanceof Double) {
                    sqlStatement.bindDouble(n, ((Double)arg).doubleValue());
                    continue;
                }
                if (arg instanceof Long) {
                    sqlStatement.bindLong(n, ((Long)arg).longValue());
                    continue;
                }
                if (arg instanceof Integer) {
                    sqlStatement.bindLong(n, ((Integer)arg).intValue());
                    continue;
                }
                if (arg instanceof Short) {
                    sqlStatement.bindLong(n, ((Short)arg).shortValue());
                    continue;
                }
                if (arg instanceof Byte) {
                    sqlStatement.bindLong(n, ((Byte)arg).byteValue());
                    continue;
                }
                if (arg instanceof String) {
                    sqlStatement.bindString(n, (String)arg);
                    continue;
                }
                // Any other type throws, and the parameters bound before it stay bound.
                if (!(arg instanceof Boolean)) throw new IllegalArgumentException("Cannot bind " + arg + " at index " + n + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                long l = ((Boolean)arg).booleanValue() ? 1L : 0L;
                sqlStatement.bindLong(n, l);
            }
        }
    }

    /**
     * Builds an ACTION_SEND chooser that streams the file's URI from the FileUriProvider in
     * second, and grants URI access to every activity found for it; returns null when none is
     * found.
     */
    public Intent createShareIntent(ShareIntentRequest shareIntentRequest) {
        Uri uri = ((FileUriProvider)this.second).getFileUri(new File(shareIntentRequest.getFilePath()));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType(shareIntentRequest.getMimeType().getMime());
        ShareTarget shareTarget = shareIntentRequest.getSpecificPackageName();
        String packageName = shareTarget != null ? shareTarget.getPackageName() : null;
        boolean noPackage = true;
        // Only a non-empty package name restricts the intent; a null target or an empty name
        // leaves it open to any handler.
        if (!(packageName == null || packageName.length() == 0)) {
            noPackage = false;
        }
        if (!noPackage) {
            shareTarget = shareIntentRequest.getSpecificPackageName();
            intent.setPackage(shareTarget != null ? shareTarget.getPackageName() : null);
        }
        Intent chooser = Intent.createChooser(intent, null);
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, as the null-check label records; the lookup
        // runs on the chooser intent.
        List<ResolveInfo> list = ((Context)this.first).getPackageManager().queryIntentActivities(chooser, 65536);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "appContext.packageManage\u2026nager.MATCH_DEFAULT_ONLY)");
        if (list.isEmpty()) {
            return null;
        }
        Iterator<ResolveInfo> iterator = list.iterator();
        // Flags 3 combine read and write URI grants; every resolved package gets them because the
        // chooser can pick any of them.
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            String targetPackage = resolveInfo.activityInfo.packageName;
            ((Context)this.first).grantUriPermission(targetPackage, uri, 3);
        }
        return chooser;
    }

    @Override
    public String getSql() {
        return (String)this.first;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8: {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((OSPermissionState)this.first).toJSONObject());
                    jSONObject.put("to", ((OSPermissionState)this.second).toJSONObject());
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return jSONObject.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object zza() {
        u4_2 contextHolder = (u4_2)this.second;
        String key = (String)this.first;
        ContentResolver contentResolver = contextHolder.a.getContentResolver();
        Uri uri = j4_2.a;
        Class<j4_2> lock = j4_2.class;
        String value;
        Object token;
        // Under the class lock the cache is prepared: on first use it creates the map and a token
        // and registers an observer on the URI and its descendants; if j4_2.d was true it is reset
        // to false, all five maps are cleared and the token is replaced.
        synchronized (lock) {
            HashMap cache = j4_2.e;
            value = null;
            if (cache == null) {
                j4_2.d.set(false);
                j4_2.e = new HashMap<>();
                j4_2.j = new Object();
                contentResolver.registerContentObserver(j4_2.a, true, new i4_2());
            } else if (j4_2.d.getAndSet(false)) {
                j4_2.e.clear();
                j4_2.f.clear();
                j4_2.g.clear();
                j4_2.h.clear();
                j4_2.i.clear();
                j4_2.j = new Object();
            }
            // The token is captured so results fetched outside the lock are cached only if no
            // reset replaced it in the meantime.
            token = j4_2.j;
            // A cached entry, including a cached null, returns without querying.
            if (j4_2.e.containsKey(key)) {
                String cached = (String)j4_2.e.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            int length = j4_2.k.length;
        }
        // The query runs outside the lock with the key as the only selection argument.
        Cursor cursor = contentResolver.query(j4_2.a, null, null, new String[]{key}, null);
        if (cursor == null) return value;
        try {
            // No row caches null for the key, so later calls skip the query until the next reset.
            if (!cursor.moveToFirst()) {
                synchronized (lock) {
                    if (token == j4_2.j) {
                        j4_2.e.put(key, null);
                    }
                }
                return value;
            }
            // Column 1 of the first row holds the value.
            String string = cursor.getString(1);
            if (string != null && string.equals(null)) {
                string = null;
            }
            synchronized (lock) {
                if (token == j4_2.j) {
                    j4_2.e.put(key, string);
                }
            }
            if (string != null) {
                value = string;
            }
            return value;
        }
        finally {
            // Runs on every path once the cursor is non-null, including the returns inside the
            // try.
            cursor.close();
        }
    }

    /**
     * Takes second before first.
     */
    public BindingHolder(Object second, Object first, int kind, Object marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 6 starts with two AtomicIntegers; any other kind starts with two empty HashMaps.
     */
    public BindingHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            this.first = new HashMap<>();
            this.second = new HashMap<>();
            return;
        }
        this.first = new AtomicInteger();
        this.second = new AtomicInteger();
    }

    /**
     * Kind 10 stores the settings in second and the fixed key "downloader_root_folder" in first.
     */
    public BindingHolder(DownloaderSettings settings) {
        this.kind = 10;
        this.second = settings;
        this.first = "downloader_root_folder";
    }

    /**
     * Kind 9 supplies the context and FileUriProvider that createShareIntent casts.
     */
    public BindingHolder(Context context, FileUriProvider fileUriProvider) {
        this.kind = 9;
        this.first = context;
        this.second = fileUriProvider;
    }

    /**
     * Kind 7 keeps the client and its runtime class.
     */
    public BindingHolder(GoogleApiClient client) {
        this.kind = 7;
        this.first = client;
        this.second = client.getClass();
    }

    /**
     * Kind 0 query with no arguments, so bind binds nothing.
     */
    public BindingHolder(String sql) {
        this(sql, null, 0);
    }
}
