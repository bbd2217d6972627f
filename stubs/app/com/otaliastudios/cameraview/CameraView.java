// Stand-in for com.otaliastudios.cameraview.CameraView (CameraView 2.7.2): the real view needs a
// camera device and OpenGL for its preview and snapshots, which Robolectric lacks (there it opens
// at best, and no snapshot ever arrives). This stand-in is the device side too: its "camera" sees
// a plain grey image. Only the members the app calls.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    /** The request code of the camera permission request made by open(). */
    public static final int PERMISSION_REQUEST_CODE = 16;

    /** What the stand-in camera sees. */
    private static final int PLAIN_IMAGE_COLOR = Color.rgb(0x80, 0x80, 0x80);

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private Lifecycle lifecycle;
    private boolean opened;

    /** Opens the camera on resume, closes it on pause and releases it on destroy. */
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
        if (owner != null) {
            lifecycle = owner.getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Opens the camera if the CAMERA permission is granted (otherwise asks for it, when shown in
     * an activity); listeners get onCameraOpened on the main thread.
     */
    public void open() {
        if (opened) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[] {Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            }
            return;
        }
        opened = true;
        invalidate();
        final CameraOptions options = new CameraOptions();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onCameraOpened(options);
                }
            }
        });
    }

    public void close() {
        opened = false;
        invalidate();
    }

    /** Closes the camera and drops the listeners; the view is not to be used again. */
    public void destroy() {
        close();
        listeners.clear();
        setLifecycleOwner(null);
    }

    /**
     * Focus over a region of the view. The stand-in camera has a fixed-focus lens, so, as the real
     * view does on such a device, this changes nothing.
     */
    public void startAutoFocus(@NonNull RectF region) {
    }

    /**
     * Takes a picture of the preview, the size of this view, as JPEG; listeners get
     * onPictureTaken on the main thread. Ignored, as by the real view, while the camera is closed
     * or the view has no size yet.
     */
    public void takePictureSnapshot() {
        if (!opened || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                frame.eraseColor(PLAIN_IMAGE_COLOR);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                boolean ok = frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                frame.recycle();
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    if (ok) {
                        listener.onPictureTaken(new PictureResult(jpeg.toByteArray()));
                    } else {
                        listener.onCameraError(new CameraException(
                                new RuntimeException("Could not encode the snapshot as JPEG"),
                                CameraException.REASON_PICTURE_FAILED));
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(opened ? PLAIN_IMAGE_COLOR : Color.BLACK);
    }
}
