// Stand-in for com.otaliastudios.cameraview.CameraListener (CameraView 2.7.2), whose real camera
// engine cannot run without a camera device and OpenGL: the callbacks the app overrides. All are
// called on the main thread.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }
}
