// Stand-in for com.otaliastudios.cameraview.PictureResult (CameraView 2.7.2), whose real camera
// engine cannot run without a camera device and OpenGL: only the members the app calls.
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A taken picture: JPEG bytes. */
public final class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    /**
     * Writes the JPEG into file, then hands the file (or null if writing failed) to the callback
     * on the calling thread's looper.
     */
    public void toFile(final File file, final FileCallback callback) {
        File written = file;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            written = null;
        }
        final File result = written;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                callback.onFileReady(result);
            }
        });
    }
}
