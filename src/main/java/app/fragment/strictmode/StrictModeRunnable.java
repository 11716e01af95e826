/*
 * Packs three unrelated deferred actions into one Runnable, selected by caseId, with target and
 * argument cast differently in each case. Case 0 hands a violation to the policy's listener. Case
 * 1 reacts to a network reachability change. Any other value runs a task and then releases
 * TaskRunner's semaphore. A target or argument of the wrong type fails its cast.
 */
package app.fragment.strictmode;

import java.util.Objects;

import network.ReachabilityMonitor;
import network.ScreenConfig;

import tasks.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import v.d_2;

import v7.ConnectionState;

public final class StrictModeRunnable implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public StrictModeRunnable(Object target, Object argument, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.target;
                FragmentViolation fragmentViolation = (FragmentViolation) this.argument;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(fragmentViolation, "$violation");
                policy.listener.onViolation(fragmentViolation);
                return;

            case 1:
                ScreenConfig tradingGridConfig = (ScreenConfig) this.target;
                ReachabilityMonitor.Reachability reachability = (ReachabilityMonitor.Reachability) this.argument;
                Objects.requireNonNull(tradingGridConfig);
                // Stops early when the new reachability already matches the tracker, meaning
                // REACHABLE while ONLINE or UNREACHABLE while OFFLINE, so nothing is restarted.
                if ((reachability.equals(ReachabilityMonitor.Reachability.REACHABLE) && tradingGridConfig.onlineTracker.state.equals(ConnectionState.ONLINE)) || (reachability.equals(ReachabilityMonitor.Reachability.UNREACHABLE) && tradingGridConfig.onlineTracker.state.equals(ConnectionState.OFFLINE))) {
                    return;
                }
                // On a real change, the streams are restarted only if networkEnabled is true;
                // otherwise the change is ignored.
                if (tradingGridConfig.networkEnabled) {
                    d_2.k(1, "RemoteStore", "Restarting streams for network reachability change.");
                    tradingGridConfig.restartStreams();
                    return;
                }
                return;

            default:
                TaskRunner taskRunner = (TaskRunner) this.target;
                Runnable runnable = (Runnable) this.argument;
                Objects.requireNonNull(taskRunner);
                runnable.run();
                // The permit is released only after the task returns, so it stays taken for as
                // long as the task runs.
                taskRunner.semaphore.release();
                return;
        }
    }
}
