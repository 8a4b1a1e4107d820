/*
 * Supplies Room with a reusable statement that deletes every row of filter_group_entity;
 * FilterGroupDao2.deleteAll acquires, runs and releases it.
 */
package data.filtergroup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdapter extends SharedSQLiteStatement {
        public DeleteAdapter(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM filter_group_entity";
        }
    }
