/*
 * Packages a group id and an item list with a DAO so that DAO's default refresh routine can run as
 * the body of a Room transaction. The object is passed as a one-argument function that receives
 * the coroutine continuation. kind picks the branch: 0 casts owner to IxmeRixDao2 and refreshes
 * frame masks, and any other value casts it to FrameOverlayItemDao_Impl and refreshes frame
 * overlays.
 */
package app.frames.data;

import kotlin.coroutines.Continuation;
import app.frameoverlay.FrameOverlayDao;
import app.frameoverlay.FrameOverlayItemDao_Impl;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

public final class FrameMaskTransactionTask implements Function1 {
    /**
     * Must agree with owner's runtime type, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final String groupId;
    public final List items;

    public FrameMaskTransactionTask(Object obj, String str, List list, int i) {
        this.kind = i;
        this.owner = obj;
        this.groupId = str;
        this.items = list;
    }

    // kind picks which DAO's default refresh runs inside the transaction
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    IxmeRixDao2 dao = (IxmeRixDao2) this.owner;
                    String groupId = this.groupId;
                    List items = this.items;
                    Continuation continuation = (Continuation) obj;
                    Objects.requireNonNull(dao);
                    return FrameMaskDao.DefaultImpls.refreshFrameMasksData(dao, groupId, items, continuation);
                }
            default:
                {
                    FrameOverlayItemDao_Impl dao = (FrameOverlayItemDao_Impl) this.owner;
                    String groupId = this.groupId;
                    List items = this.items;
                    Continuation continuation = (Continuation) obj;
                    Objects.requireNonNull(dao);
                    return FrameOverlayDao.DefaultImpls.refreshFrameOverlaysData(dao, groupId, items, continuation);
                }
        }
    }
}
