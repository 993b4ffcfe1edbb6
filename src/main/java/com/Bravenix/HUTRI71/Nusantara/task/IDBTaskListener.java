package com.Bravenix.HUTRI71.Nusantara.task;

/**
 * Work of a DBTask: onDoInBackground runs on a background thread, the other two on the main thread.
 */
public interface IDBTaskListener {
    void onPreExcute();

    /**
     * This finishes before onPostExcute starts, unless the task is cancelled.
     */
    void onDoInBackground();

    void onPostExcute();
}
