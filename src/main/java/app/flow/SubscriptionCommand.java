/*
 * Start, stop, or stop and clear replay cache for upstream sharing.
 */
package app.flow;

public enum SubscriptionCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
