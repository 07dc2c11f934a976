package com.obraren.xmaili.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks off the main thread and posts tasks to it.
 * <ul>
 * <li>{@link #execute(Runnable)}: cache reads, database and file work, anything that may block.
 * It never touches views.</li>
 * <li>{@link #runInUiThread(Runnable)}: view updates and callbacks into screens. The task is always
 * posted, even from the main thread, so it runs after the current call has returned.</li>
 * <li>{@link #postDelayed(Runnable, long)}: the same, after a delay.</li>
 * </ul>
 */
public final class TaskRunner {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new WorkerThreadFactory());

    private static Handler mainHandler;

    private TaskRunner() {
    }

    /**
     * Runs the task on a worker thread.
     */
    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    /**
     * Posts the task to the main thread.
     */
    public static void runInUiThread(Runnable task) {
        getMainHandler().post(task);
    }

    /**
     * Posts the task to the main thread, to run after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        getMainHandler().postDelayed(task, delayMillis);
    }

    // Made again if the main looper was replaced, as happens between test runs.
    private static synchronized Handler getMainHandler() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainHandler == null || mainHandler.getLooper() != mainLooper) {
            mainHandler = new Handler(mainLooper);
        }
        return mainHandler;
    }

    /**
     * Names the worker threads and makes them daemons, so they never keep the process alive.
     */
    private static final class WorkerThreadFactory implements ThreadFactory {

        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskRunner-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
