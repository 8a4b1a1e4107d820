package app.frames.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity;

import app.analytics.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o1.b0_2;
import o1.e0_2;
import o1.g0_2;

import app.database.g_2;

import tl.o_2;

/**
 * Data access for the frame_mask_entity table. Reads go through Callables on the database, and the
 * statement for each read is built before the Callable runs.
 */
public final class IxmeRixDao2 implements IxmeRixDao {
    public final b0_2 database;
    public final IxmeRixInsertAdapter insertAdapter;
    public final IxmeRixDeleteAdapter deleteAdapter;

    public IxmeRixDao2(b0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new IxmeRixInsertAdapter(roomDatabase);
        this.deleteAdapter = new IxmeRixDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object countByGroupId(String str, wl.d_2<? super Integer> continuation) {
        final g0_2 acquire = g0_2.b("SELECT COUNT(*) FROM frame_mask_entity WHERE ixmeRixGroupId = ?", 1);
        if (str == null) {
            acquire.I(1);
        } else {
            acquire.z(1, str);
        }
        // COUNT(*) always yields one row. The null result is returned only if no row or a NULL
        // value comes back.
        return w0_2.c(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = q1.c_2.b(IxmeRixDao2.this.database, acquire, false);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // The cursor is closed even when reading throws.
                    query.close();
                    acquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByGroupId(String str, wl.d_2<? super List<IxmeRixItemEntity>> continuation) {
        final g0_2 acquire = g0_2.b("SELECT * FROM frame_mask_entity WHERE ixmeRixGroupId = ?", 1);
        if (str == null) {
            acquire.I(1);
        } else {
            acquire.z(1, str);
        }
        return w0_2.c(this.database, false, new CancellationSignal(), new Callable<List<IxmeRixItemEntity>>() {
            public List<IxmeRixItemEntity> call() throws Exception {
                String str;
                String str2;
                String str3;
                String str4;
                Cursor query = q1.c_2.b(IxmeRixDao2.this.database, acquire, false);
                try {
                    // Column indices are looked up by name once, before the loop. A column missing
                    // from the result fails here, not per row.
                    int columnIndexOrThrow = q1.b_2.b(query, "frameId");
                    int columnIndexOrThrow2 = q1.b_2.b(query, "ixmeRixPreviewUrl");
                    int columnIndexOrThrow3 = q1.b_2.b(query, "ixmeRixUrl");
                    int columnIndexOrThrow4 = q1.b_2.b(query, "ixmeRixGroupId");
                    // The list is presized to the row count. No matching rows gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            str = null;
                        } else {
                            str = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            str2 = null;
                        } else {
                            str2 = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            str3 = null;
                        } else {
                            str3 = query.getString(columnIndexOrThrow3);
                        }
                        if (query.isNull(columnIndexOrThrow4)) {
                            str4 = null;
                        } else {
                            str4 = query.getString(columnIndexOrThrow4);
                        }
                        // The argument order must match the IxmeRixItemEntity constructor:
                        // frameId, preview URL, mask URL, group id. A NULL column becomes a null
                        // field.
                        arrayList.add(new IxmeRixItemEntity(str, str2, str3, str4));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.d();
                }
            }
        }, continuation);
    }

    @Override
    public final Object refreshFrameMasks(String str, List<IxmeRixItemEntity> list, wl.d_2<? super o_2> continuation) {
        // Kind 0 makes IxmeRixTransactionTask call IxmeRixDao.DefaultImpls.refreshFrameMasks
        // with this DAO.
        return e0_2.b(this.database, new IxmeRixTransactionTask((IxmeRixDao2) this, str, list, 0), continuation);
    }

    @Override
    public final Object insertFrameMasks(final List<IxmeRixItemEntity> list, wl.d_2<? super o_2> continuation) {
        return w0_2.b(this.database, new Callable<o_2>() {
            public o_2 call() throws Exception {
                // k() sits in finally, so it runs even if the insert throws. o() is reached only
                // after every row in the list has been inserted.
                IxmeRixDao2.this.database.c();
                try {
                    IxmeRixDao2.this.insertAdapter.f(list);
                    IxmeRixDao2.this.database.o();
                    return o_2.a;
                } finally {
                    IxmeRixDao2.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row of one group.
     */
    public final Object deleteByGroupId(final String str, wl.d_2<? super o_2> continuation) {
        return w0_2.b(this.database, new Callable<o_2>() {
            public o_2 call() throws Exception {
                // The parameter is bound before database.c(). The statement is handed back to the
                // adapter in finally, after k(), on both success and failure.
                g_2 statement = IxmeRixDao2.this.deleteAdapter.a();
                String groupId = str;
                if (groupId == null) {
                    statement.I(1);
                } else {
                    statement.z(1, groupId);
                }
                IxmeRixDao2.this.database.c();
                try {
                    statement.F();
                    IxmeRixDao2.this.database.o();
                    return o_2.a;
                } finally {
                    IxmeRixDao2.this.database.k();
                    IxmeRixDao2.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }
}
