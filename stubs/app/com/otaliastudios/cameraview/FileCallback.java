// Stand-in for com.otaliastudios.cameraview.FileCallback (CameraView 2.7.2), whose real camera
// engine cannot run without a camera device and OpenGL.
package com.otaliastudios.cameraview;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileCallback {
    /** The written file, or null if it could not be written. Called on the main thread. */
    void onFileReady(@Nullable File file);
}
