/*
 * Writes FiltersGroupItemEntity rows into filter_group_entity with INSERT OR REPLACE, so a row
 * that clashes on a unique key replaces the stored one. The five text fields bind as strings or as
 * NULL. The filter item list is stored as a Gson JSON string, which FilterGroupDao2.getAll parses
 * back.
 */
package data.filtergroup;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.bramerel.editor.data_filters.datasource.local.model.FiltersGroupItemEntity;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InsertAdapter extends EntityInsertionAdapter<FiltersGroupItemEntity> {
            public InsertAdapter(RoomDatabase __db) {
                super(__db);
            }

            @Override
            public final String createQuery() {
                // The placeholder order fixes the bind indexes used in bind: 1 id, 2 name, 3 cover
                // URL, 4 color, 5 text color, 6 items JSON.
                return "INSERT OR REPLACE INTO `filter_group_entity` (`filterGroupId`,`filterGroupName`,`filterGroupCoverUrl`,`filterGroupColorHexCode`,`filterGroupTextColorHexCode`,`filterItems`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, FiltersGroupItemEntity value) {
                // Each nullable string binds as SQL NULL rather than as the text null, so getAll
                // reads it back as null.
                if (value.getFilterGroupId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFilterGroupId());
                }
                if (value.getFilterGroupName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilterGroupName());
                }
                if (value.getFilterGroupCoverUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilterGroupCoverUrl());
                }
                if (value.getFilterGroupColorHexCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilterGroupColorHexCode());
                }
                if (value.getFilterGroupTextColorHexCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFilterGroupTextColorHexCode());
                }

                    List<FilterItemRemoteModel> filterItemList= value.getFilterItems();
                    // The item list must be non-null; a null list throws before anything is bound
                    // to slot 6.
                    Intrinsics.checkNotNullParameter(filterItemList, "filterItemList");
                    // A new Gson serializes each row's list, so an empty list is stored as [].
                    String filterItemListJson = new Gson().toJson(filterItemList);
                    if (filterItemListJson != null) {
                        stmt.bindString(6, filterItemListJson);
                    } else {
                        throw new IllegalStateException("initialize your type converter");
                    }
            }
        }
