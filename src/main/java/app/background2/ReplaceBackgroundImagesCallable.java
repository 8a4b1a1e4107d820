/*
 * Captures the DAO, a group id and a list of entities so that the interface's default
 * refreshBackgroundImagesData body can be handed to Room's withTransaction as a one-argument
 * function. invoke receives the Continuation that Room supplies and forwards it with the three
 * captured values, returning whatever that body returns.
 */
package app.background2;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ReplaceBackgroundImagesCallable implements Function1 {

    public final BackgroundImageDaoImpl dao;
    public final String groupId;
    public final List items;

    public ReplaceBackgroundImagesCallable(BackgroundImageDaoImpl backgroundImageDaoImpl, String str, List list) {
        this.dao = backgroundImageDaoImpl;
        this.groupId = str;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        Object obj;
        obj = BackgroundImageDao.DefaultImpls.refreshBackgroundImagesData(dao, groupId, items, (Continuation) object);
        return obj;
    }
}
