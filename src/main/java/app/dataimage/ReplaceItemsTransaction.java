/*
 * Function passed to Room's withTransaction. It keeps the DAO, group id and items, and when Room
 * invokes it with the transaction's continuation it runs the DataImageDao interface's default
 * refreshDataImagesData with them.
 */
package app.dataimage;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ReplaceItemsTransaction implements Function1 {
    public final DataImageDaoImpl dao;
    public final String groupId;
    public final List items;

    public ReplaceItemsTransaction(DataImageDaoImpl dao, String str, List list) {
        this.dao = dao;
        this.groupId = str;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return DataImageDao.DefaultImpls.refreshDataImagesData(this.dao, this.groupId, this.items, (Continuation) obj);
    }
}
