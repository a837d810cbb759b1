// Stand-in for Google Mobile Vision's CameraSource: a preview source with no device behind it.
// start(holder) records the preview surface and stop() forgets it; detections come only through
// the detector's deliver(...); showCodes(...) stands for holding codes in front of the running camera.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
  private final Detector<?> detector;
  private final boolean autoFocus;
  private SurfaceHolder holder;
  private static volatile CameraSource running;

  private CameraSource(Detector<?> detector, boolean autoFocus) {
    this.detector = detector;
    this.autoFocus = autoFocus;
  }

  public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
    holder = surfaceHolder;
    running = this;
    return this;
  }

  public void stop() {
    holder = null;
    if (running == this) running = null;
  }

  /**
   * The running camera (started on a preview surface, not stopped) sees the given codes: its
   * detector hands them to its processor as one batch. False when no camera is running.
   */
  @SuppressWarnings("unchecked")
  public static boolean showCodes(Object... items) {
    CameraSource source = running;
    if (source == null) return false;
    ((Detector<Object>) source.detector).deliver(items);
    return true;
  }

  public void release() {
    stop();
    detector.release();
  }

  public boolean isStarted() {
    return holder != null;
  }

  public static class Builder {
    private final Detector<?> detector;
    private boolean autoFocus;

    public Builder(Context context, Detector<?> detector) {
      this.detector = detector;
    }

    public Builder setAutoFocusEnabled(boolean enabled) {
      autoFocus = enabled;
      return this;
    }

    public CameraSource build() {
      return new CameraSource(detector, autoFocus);
    }
  }
}
