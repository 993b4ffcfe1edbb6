package com.Bravenix.HUTRI71.Nusantara.utils;

import android.content.Context;

import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils implements ICloudMusicPlayerConstants {

    /**
     * The text of an asset file, or null when it can't be read.
     */
    public static String readStringFromAssets(Context mContext, String mFileName) {
        try {
            // A missing asset makes open throw, which gives null.
            return readString(mContext.getAssets().open(mFileName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readString(InputStream mInputStream) throws IOException {
        try {
            ByteArrayOutputStream mOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            // read returns -1 only at the end of the stream. Only the count bytes filled in this
            // round are written.
            while ((count = mInputStream.read(buffer)) != -1) {
                mOutputStream.write(buffer, 0, count);
            }
            return mOutputStream.toString("UTF-8");
        } finally {
            // The caller's stream is closed even on failure, so it cannot be reused.
            mInputStream.close();
        }
    }
}
