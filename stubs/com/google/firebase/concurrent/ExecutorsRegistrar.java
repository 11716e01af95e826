package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

// Compile-only stand-in for a class of the Firebase components runtime, which no registry serves;
// only the members the library copies call.
public final class ExecutorsRegistrar {
    public static o7.t_2<ScheduledExecutorService> a;
}
