/*
 * Component factory whose a method ignores the container and returns the single w.INSTANCE;
 * concatThree joins three strings in order.
 */
package app.util;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import o7.t_2;

import p7.w;

public final class ExecutorComponentFactory implements o7.e_2 { public static final ExecutorComponentFactory INSTANCE = new ExecutorComponentFactory(); public static String concatThree(String first, String second, String third) { return first + second + third; } @Override public Object a(o7.c_2 container) { t_2<ScheduledExecutorService> key = ExecutorsRegistrar.a; return w.INSTANCE; } }
