package app.colors2;

import app.fonts.local.FontItemDaoImpl;
import app.fonts.local.FontsDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a DAO's default refresh inside the transaction that Room's withTransaction opens. Kind 1
 * is the fonts refresh.
 */
public final class FontInsertTask implements Function1 {
    public final Object dao;
    public final List items;
    public final int kind;

    public FontInsertTask(Object dao, List items, int kind) {
        this.dao = dao;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        if (kind == 1) {
            return FontsDao.DefaultImpls.refreshFontsData((FontItemDaoImpl) dao, items, (Continuation) continuation);
        }
        throw new IllegalStateException("Unknown refresh kind " + kind);
    }
}
