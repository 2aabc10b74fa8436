/*
 * Static factory that returns a new IoMainScheduler on every ioToMain call.
 */
package com.velvolor.applock.util.rx.scheduler;

public class SchedulerUtils {
    public static <T> IoMainScheduler<T> ioToMain() {
        return new IoMainScheduler<>();
    }
}
