/*
 * A Runnable that carries one of three deferred actions, chosen by the action code. Code 0 opens
 * the subscription screen of a SplashActivity, and code 1 starts the animator held by a
 * CollectorHolder. Any other code submits a CollectTask to the holder's executor and then marks
 * the GarbageCollector.Task done. target must be of the type the code expects.
 */
package app.scenario2;

import collector.CollectorHolder;
import collector.GarbageCollector;

import com.pelronix.autoclicker.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import tasks.CollectTask;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DelayedActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.openVipSubscribe();
                return;
            case 1:
                ((CollectorHolder) this.target).animator.start();
                return;
            default:
                GarbageCollector.Task task = (GarbageCollector.Task) this.target;
                CollectorHolder collectorHolder = task.holder;
                GarbageCollector garbageCollector = task.owner;
                GarbageCollector.CollectionHandle collectionHandle = (GarbageCollector.CollectionHandle) collectorHolder.executor.submit("Collect garbage", new CollectTask(collectorHolder, garbageCollector));
                // completed is set ahead of finish(), so the flag is already true whenever finish
                // runs.
                task.completed = true;
                task.finish();
                return;
        }
    }
}
