// Stand-in for com.otaliastudios.cameraview.CameraOptions (CameraView 2.7.2), whose real camera
// engine cannot run without a camera device and OpenGL: what the opened camera supports.
package com.otaliastudios.cameraview;

/** What the opened camera supports; the stand-in camera has a fixed-focus lens and no options. */
public final class CameraOptions {
    CameraOptions() {
    }
}
