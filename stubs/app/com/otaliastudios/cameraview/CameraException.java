// Stand-in for com.otaliastudios.cameraview.CameraException (CameraView 2.7.2), whose real camera
// engine cannot run without a camera device and OpenGL.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {

    public static final int REASON_PICTURE_FAILED = 4;

    private final int reason;

    CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
