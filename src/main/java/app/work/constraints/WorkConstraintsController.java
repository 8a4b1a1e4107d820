package app.work.constraints;

import app.future.l_2;

import android.content.Context;

import app.work.constraints.c_2;

import g2.e_2;
import g2.f_2;
import g2.g_2;
import g2.h_2;

import j2.o_2;

/**
 * Holds the seven constraint controllers. All reads and changes of their state go through lock.
 */
public final class WorkConstraintsController implements g2.c_2.a_2 {
    public static final String TAG = l_2.e("WorkConstraintsTracker");
    public final Object lock;
    public final g2.c_2<?>[] constraintControllers;
    public final c_2 scheduler;

    public WorkConstraintsController(Context context, m2.a_2 taskExecutor, c_2 scheduler) {
        Context applicationContext = context.getApplicationContext();
        this.scheduler = scheduler;
        // The array order is the checking order in allConstraintsMet, so the first blocking
        // controller is the one logged.
        this.constraintControllers = new g2.c_2[]{new g2.a_2(applicationContext, taskExecutor), new g2.b_2(applicationContext, taskExecutor), new h_2(applicationContext, taskExecutor), new g2.d_2(applicationContext, taskExecutor), new g_2(applicationContext, taskExecutor), new f_2(applicationContext, taskExecutor), new e_2(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    public final boolean allConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (g2.c_2 controller : constraintControllers) {
                Object currentValue = controller.b;
                // A controller with no current value never blocks work.
                if (currentValue != null && controller.c(currentValue) && controller.a.contains(workSpecId)) {
                    l_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }

            return true;
        }
    }

    public final void replaceWorkSpecs(Iterable<o_2> workSpecs) {
        synchronized (lock) {
            // detach the callback from every controller
            for (g2.c_2 controller : constraintControllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }

            for (g2.c_2<?> controller : constraintControllers) {
                controller.d(workSpecs);
            }

            // attach this tracker as the callback again
            for (g2.c_2 controller : constraintControllers) {
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {

            for (g2.c_2 controller : constraintControllers) {
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    // Only controllers that had tracked ids are cleared and passed to c.b. Empty
                    // ones are left alone.
                    controller.c.b(controller);
                }
            }

        }
    }
}
