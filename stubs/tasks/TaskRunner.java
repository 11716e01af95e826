package tasks;

import java.util.concurrent.Semaphore;

// Compile-only stand-in for an internal class of an SDK that no registry serves (a task runner
// guarded by a semaphore); only the members the library copies call.
public class TaskRunner {
    public final Semaphore semaphore = new Semaphore(0);
}
