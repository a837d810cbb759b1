// Stand-in for Google Mobile Vision's CameraSource: a preview source with no device behind it.
// start(holder) records the preview surface and stop() forgets it; detections come only through
// the detector's deliver(...).
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
  private final Detector<?> detector;
  private final boolean autoFocus;
  private SurfaceHolder holder;

  private CameraSource(Detector<?> detector, boolean autoFocus) {
    this.detector = detector;
    this.autoFocus = autoFocus;
  }

  public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
    holder = surfaceHolder;
    return this;
  }

  public void stop() {
    holder = null;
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
