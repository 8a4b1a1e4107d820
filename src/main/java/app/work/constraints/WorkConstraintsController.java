/*
 * Tracks seven WorkManager constraints for a set of work specs and tells a scheduler which specs
 * may run. The constraints cover battery, storage and network. replaceWorkSpecs hands the specs to
 * every controller, and each controller calls back here when its own constraint changes.
 * onConstraintMet rechecks ids against all controllers before forwarding them, while
 * onConstraintNotMet forwards them at once. Every method after the constructor holds the one lock.
 */
package app.work.constraints;

import androidx.work.Logger;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public final class WorkConstraintsController implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * onConstraintMet holds this lock and calls allConstraintsMet, which takes it again; this
     * works because Java monitors are reentrant.
     */
    public final Object lock;
    public final ConstraintController<?>[] constraintControllers;
    public final WorkConstraintsCallback scheduler;

    public WorkConstraintsController(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback scheduler) {
        Context applicationContext = context.getApplicationContext();
        this.scheduler = scheduler;
        // The array order decides which blocker gets logged first. For example, battery charging
        // is checked before network connected.
        this.constraintControllers = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Returns true only when no controller constrains the id. It stops at the first blocker and
     * logs it, so a spec held by both charging and network logs only charging.
     */
    public final boolean allConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * The three passes run in this order so that replace runs while every callback is null. This
     * tracker is reattached only after all controllers hold the new specs.
     */
    public final void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // detach the callback from every controller
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(null);
            }

            for (ConstraintController<?> controller : constraintControllers) {
                controller.replace(workSpecs);
            }

            // attach this tracker as the callback again
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    public final void reset() {
        synchronized (lock) {

            for (ConstraintController controller : constraintControllers) {
                // Only controllers that had tracked ids are cleared and stop listening.
                controller.reset();
            }

        }
    }

    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Only the ids that no other controller still blocks are passed on.
            List<String> unconstrained = new ArrayList<>();
            // Example: for ids [a, b] where storage-not-low still holds b, the scheduler receives
            // [a]. If every id is still held, an empty list is forwarded.
            for (String workSpecId : workSpecIds) {
                if (allConstraintsMet(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            // When scheduler is null, the filtered list is built and then dropped.
            if (scheduler != null) {
                scheduler.onAllConstraintsMet(unconstrained);
            }
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // No recheck is needed here, because one unmet constraint is enough to block the ids.
            if (scheduler != null) {
                scheduler.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
