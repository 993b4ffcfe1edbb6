package com.Bravenix.HUTRI71.Nusantara.task;

import android.os.AsyncTask;

/**
 * Runs the listener's work off the main thread, between its pre and post steps on the main thread.
 */
public class DBTask extends AsyncTask<Void, Void, Void> {
    /**
     * This must not be null, since all three steps call it without a check.
     */
    private IDBTaskListener mListener;

    public DBTask(IDBTaskListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onPreExecute() {
        mListener.onPreExcute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This runs on the background thread, so the listener must not touch views here.
        mListener.onDoInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        mListener.onPostExcute();
    }
}
