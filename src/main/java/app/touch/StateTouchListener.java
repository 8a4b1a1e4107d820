package app.touch;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the helper's isScrolling flag in step with the finger: set on press, cleared on release.
 */
public final class StateTouchListener implements View.OnTouchListener {
    public final RecyclerScrollHelper owner;
    public final boolean consumeEvents;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        RecyclerScrollHelper recyclerScrollHelper = this.owner;
        boolean consume = this.consumeEvents;
        Intrinsics.checkNotNullParameter(recyclerScrollHelper, "this$0");
        int action = event.getAction();
        // 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves leave the flag
        // as it is; a cancelled gesture clears it like a release.
        if (action != 0) {
            if (action == 1 || action == 3) {
                recyclerScrollHelper.isScrolling = false;
            }
        } else {
            recyclerScrollHelper.isScrolling = true;
        }
        // Returning true consumes the event, so the view gets none of its own handling.
        return consume;
    }

    public StateTouchListener(RecyclerScrollHelper helper, boolean consumeEvents) {
        this.owner = helper;
        this.consumeEvents = consumeEvents;
    }
}
