// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), which needs the Play
// services app and a map renderer: only the members the app calls. It keeps the markers, the
// camera and the info window, and draws them (with no map tiles) in the view of its
// SupportMapFragment.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    /** Supplies the view shown as a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final MapSurface surface;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, Bitmap> icons = new HashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public boolean hasMarker(Marker marker) {
            return markers.contains(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            GoogleMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                GoogleMap.this.hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    };

    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraMoveListener onCameraMoveListener;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap(Context context) {
        surface = new MapSurface(context);
    }

    View getView() {
        return surface;
    }

    /** Adds a marker; its icon is decoded now and fails if the image is not a bitmap. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Bitmap icon = options.getIcon() != null
                ? options.getIcon().decode(surface.getContext())
                : defaultIcon();
        Marker marker = new Marker(owner, options.getPosition(), options.getTitle());
        markers.add(marker);
        icons.put(marker, icon);
        surface.invalidate();
        return marker;
    }

    /** Removes every marker and closes the info window. */
    public void clear() {
        hideInfoWindow();
        markers.clear();
        icons.clear();
        surface.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.target, update.zoom);
    }

    /** The stand-in has no animation frames: the camera lands on its end position at once. */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, surface.getWidth(), surface.getHeight(),
                surface.getResources().getDisplayMetrics().density);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
        surface.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = surface.getContext();
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag is stored. Unlike the real map, no my-location dot or button is drawn and
        // no location is requested.
        this.myLocationEnabled = enabled;
    }

    private void setCamera(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        surface.invalidate();
        // Listeners hear of camera moves on the main thread, after the move.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
            }
        });
    }

    /** Asks the adapter for the window (or its contents), then measures and lays it out to draw. */
    private void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null && marker.getTitle() != null) {
                TextView title = new TextView(surface.getContext());
                title.setText(marker.getTitle());
                title.setTextColor(Color.BLACK);
                contents = title;
            }
            if (contents != null) {
                if (contents.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contents.getParent()).removeView(contents);
                }
                FrameLayout frame = new FrameLayout(surface.getContext());
                int padding = Math.round(8 * surface.getResources().getDisplayMetrics().density);
                frame.setPadding(padding, padding, padding, padding);
                frame.setBackgroundColor(Color.WHITE);
                frame.addView(contents);
                window = frame;
            }
        }
        if (window == null) {
            hideInfoWindow();
            return;
        }
        int widthSpec = surface.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(surface.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = surface.getHeight() > 0
                ? View.MeasureSpec.makeMeasureSpec(surface.getHeight(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        window.measure(widthSpec, heightSpec);
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        infoWindowMarker = marker;
        infoWindowView = window;
        surface.invalidate();
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindowView = null;
        surface.invalidate();
    }

    /**
     * The default icon is a plain red circle 24 dp across, not the library's red pin.
     */
    private Bitmap defaultIcon() {
        float density = surface.getResources().getDisplayMetrics().density;
        int size = Math.max(1, Math.round(24 * density));
        Bitmap pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        new Canvas(pin).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return pin;
    }

    /** The info window's box in view pixels: centred above the top of its marker's icon. */
    private float[] infoWindowBox() {
        Point p = getProjection().toScreenLocation(infoWindowMarker.getPosition());
        Bitmap icon = icons.get(infoWindowMarker);
        float left = p.x - infoWindowView.getWidth() / 2f;
        float bottom = p.y - (icon != null ? icon.getHeight() : 0);
        return new float[] {left, bottom - infoWindowView.getHeight(),
                left + infoWindowView.getWidth(), bottom};
    }

    /** A tap on a marker centres it and shows its info window; elsewhere it closes the window. */
    private void onTap(float x, float y) {
        if (infoWindowView != null) {
            float[] box = infoWindowBox();
            if (box[0] <= x && x <= box[2] && box[1] <= y && y <= box[3]) {
                return;
            }
        }
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap icon = icons.get(marker);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(x - p.x) <= icon.getWidth() / 2f && p.y - icon.getHeight() <= y && y <= p.y) {
                // The camera jumps to the tapped marker at once, where the real map animates there
                // by default.
                setCamera(marker.getPosition(), zoom);
                showInfoWindow(marker);
                return;
            }
        }
        hideInfoWindow();
    }

    /** The map's view: draws the markers and the info window, and turns touches into taps and drags. */
    private final class MapSurface extends View {
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        MapSurface(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mapType != MAP_TYPE_NONE) {
                // Every map type except MAP_TYPE_NONE gets the same flat fill, so satellite,
                // terrain or hybrid look no different from normal here.
                canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xD8));
            }
            Projection projection = getProjection();
            for (Marker marker : markers) {
                Bitmap icon = icons.get(marker);
                Point p = projection.toScreenLocation(marker.getPosition());
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            }
            if (infoWindowView != null) {
                float[] box = infoWindowBox();
                int save = canvas.save();
                canvas.translate(box[0], box[1]);
                infoWindowView.draw(canvas);
                canvas.restoreToCount(save);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only single-pointer drags and taps are handled, unlike the real map, so pinches,
            // double taps and two-finger rotate or tilt do nothing. Of the UiSettings flags, only
            // scrolling is read.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = uiSettings.scrollGesturesEnabled;
                    }
                    if (dragging) {
                        double scale = getProjection().pixelsPerDegree();
                        setCamera(new LatLng(target.latitude + (event.getY() - lastY) / scale,
                                target.longitude - (event.getX() - lastX) / scale), zoom);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                        onTap(event.getX(), event.getY());
                    }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
