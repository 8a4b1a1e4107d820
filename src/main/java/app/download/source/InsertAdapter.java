/*
 * Supplies Room with the insert statement for DownloadFileEntity. createQuery gives the SQL text,
 * and bind fills its six placeholders from the entity's getters in the same column order.
 * DownloadFileDaoImpl builds one adapter per database and calls its insert inside a transaction.
 */
package app.download.source;

import com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class InsertAdapter extends EntityInsertionAdapter<DownloadFileEntity> {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
        // row inserted, so saving the same file again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `download_file_entity` (`remotePath`,`fileName`,`fileExtension`,`filePath`,`createdAt`,`fileTotalLength`) VALUES (?,?,?,?,?,?)";
    }

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadFileEntity downloadFileEntity) {
        DownloadFileEntity downloadFileEntity2 = downloadFileEntity;
        // Each nullable string field is checked first so that a null value is stored as SQL NULL
        // through bindNull.
        if (downloadFileEntity2.getRemotePath() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, downloadFileEntity2.getRemotePath());
        }
        if (downloadFileEntity2.getFileName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, downloadFileEntity2.getFileName());
        }
        if (downloadFileEntity2.getFileExtension() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, downloadFileEntity2.getFileExtension());
        }
        if (downloadFileEntity2.getFilePath() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, downloadFileEntity2.getFilePath());
        }
        // These two values are primitive longs and are bound without a null check; the placeholder
        // numbers 5 and 6 must stay aligned with the column list in createQuery.
        supportSQLiteStatement.bindLong(5, downloadFileEntity2.getCreatedAt());
        supportSQLiteStatement.bindLong(6, downloadFileEntity2.getFileTotalLength());
    }
}
