/*
 * Room data access for rows of background_color_item_entity, written as suspend functions that
 * take a Continuation. Reads run through CoroutinesRoom.execute with a CancellationSignal. Each
 * cursor row is turned back into a BackgroundColorItemEntity using the list and orientation
 * converters. Writes use two helpers built on the same RoomDatabase, an insert-or-replace adapter
 * and a delete-all statement, and each write runs inside its own transaction.
 * insertBackgroundColors and refreshBackgroundColorsData both go to the interface's default
 * refresh logic; only insertBackgroundColors wraps it in withTransaction.
 */
package app.backgroundcolors;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorItemEntity;
import com.bramerel.editor.data_background.color.datasource.local.model.BackgroundColorsTypeConverters;
import app.database.StringListConverter;

import androidx.room.CoroutinesRoom;

import kotlin.jvm.functions.Function1;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BackgroundColorDao implements BackgroundColorsDao {

    public final RoomDatabase database;

    public final BackgroundColorInsertAdapter insertAdapter;

    public final BackgroundColorDeleteAdapter deleteAdapter;

    /**
     * Both adapters are built once here and reused by every write call on this DAO.
     */
    public BackgroundColorDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BackgroundColorInsertAdapter(database);
        this.deleteAdapter = new BackgroundColorDeleteAdapter(database);
    }

    @Override
    public Object getBackgroundColors(Continuation<? super List<BackgroundColorItemEntity>> continuation) {
        // The query comes from Room's pool with zero bind arguments and must be released, which
        // the finally block below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM background_color_item_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        // false means no transaction is opened for the read, and the signal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                ArrayList result;
                Cursor cursor = DBUtil.query(BackgroundColorDao.this.database, query, false);
                try {
                    // Column indexes are looked up by name once, before the loop, and a missing
                    // column throws instead of reading the wrong field.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColorId");

                    int hexCodesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colorHexCodeList");

                    int orientationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gradientOrientation");

                    // The list is sized to the row count so it does not grow while rows are added.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String backgroundColorId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);

                        List colorHexCodes = StringListConverter.fromString(cursor.isNull(hexCodesColumn) ? null : cursor.getString(hexCodesColumn));

                        String orientation = cursor.isNull(orientationColumn) ? null : cursor.getString(orientationColumn);

                        // The stored orientation string is turned back into its type here, the
                        // reverse of gradientOrientationToString in the insert adapter's bind.
                        result.add(new BackgroundColorItemEntity(backgroundColorId, colorHexCodes, BackgroundColorsTypeConverters.stringToGradientOrientation(orientation)));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the query returned to the pool on both normal
                    // return and exception.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getColorCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM background_color_item_entity", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Integer result;
                Cursor cursor = DBUtil.query(BackgroundColorDao.this.database, query, false);
                try {
                    // An empty cursor or a null first column gives null, not 0.
                    result = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBackgroundColors(List<BackgroundColorItemEntity> list, Continuation<? super Unit> continuation) {
        // withTransaction passes its own continuation in as obj, so the whole refresh runs as one
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Continuation continuation2 = (Continuation) obj;
                Objects.requireNonNull(BackgroundColorDao.this);
                return BackgroundColorsDao.DefaultImpls.refreshBackgroundColorsData(BackgroundColorDao.this, list, continuation2);
            }
        }, continuation);
    }

    @Override
    public Object addBackgroundColors(List<BackgroundColorItemEntity> list, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        // true marks the call as transactional, and no cancellation signal is passed for this
        // write.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // setTransactionSuccessful must come before endTransaction for the rows to commit.
                // If insert throws partway through a list of three, endTransaction runs without it
                // and none of the three rows are kept.
                BackgroundColorDao.this.database.beginTransaction();
                try {
                    BackgroundColorDao.this.insertAdapter.insert(list);
                    BackgroundColorDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BackgroundColorDao.this.database.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override
    public Object refreshBackgroundColorsData(List<BackgroundColorItemEntity> list, Continuation<? super Unit> continuation) {
        return BackgroundColorsDao.DefaultImpls.refreshBackgroundColorsData(this, list, continuation);
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is shared and must be handed back with release, which happens
                // after the transaction ends in the finally block.
                SupportSQLiteStatement statement = BackgroundColorDao.this.deleteAdapter.acquire();
                BackgroundColorDao.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    BackgroundColorDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BackgroundColorDao.this.database.endTransaction();
                    BackgroundColorDao.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    public static final class BackgroundColorInsertAdapter extends EntityInsertionAdapter {

        public BackgroundColorInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // INSERT OR REPLACE makes a row that clashes on a unique key overwrite the stored row
            // instead of failing.
            return "INSERT OR REPLACE INTO `background_color_item_entity` (`backgroundColorId`,`colorHexCodeList`,`gradientOrientation`) VALUES (?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            // Bind positions 1 to 3 follow the column order in createQuery.
            BackgroundColorItemEntity backgroundColorItemEntity = (BackgroundColorItemEntity) obj;
            if (backgroundColorItemEntity.getBackgroundColorId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, backgroundColorItemEntity.getBackgroundColorId());
            }
            // The hex list is always bound as the string from toJson; there is no null branch
            // here.
            statement.bindString(2, StringListConverter.toJson(backgroundColorItemEntity.getColorHexCodeList()));
            String orientation = BackgroundColorsTypeConverters.gradientOrientationToString(backgroundColorItemEntity.getGradientOrientation());
            // A null orientation string is stored as SQL NULL, and the early return skips the
            // string bind.
            if (orientation == null) {
                statement.bindNull(3);
                return;
            }
            statement.bindString(3, orientation);
        }
    }

    public static final class BackgroundColorDeleteAdapter extends SharedSQLiteStatement {
        public BackgroundColorDeleteAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // No parameters, so one compiled statement can be reused for every call.
            return "DELETE FROM background_color_item_entity";
        }
    }
}
