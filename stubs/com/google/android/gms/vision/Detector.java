// Stand-in for Google Mobile Vision's Detector (play-services-vision, served by no registry here):
// holds one Processor and hands it detections. There is no camera analysis: frames reach a detector
// only through deliver(...), e.g. from a test simulating a scan.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
  private Processor<T> processor;

  public interface Processor<T> {
    void receiveDetections(Detections<T> detections);

    void release();
  }

  public static class Detections<T> {
    private final SparseArray<T> detectedItems;

    public Detections(SparseArray<T> detectedItems) {
      this.detectedItems = detectedItems;
    }

    public SparseArray<T> getDetectedItems() {
      return detectedItems;
    }
  }

  public void setProcessor(Processor<T> processor) {
    if (this.processor != null) this.processor.release();
    this.processor = processor;
  }

  public boolean isOperational() {
    return true;
  }

  /** Hands the given items, in order, to the processor as one batch of detections. */
  @SafeVarargs
  public final void deliver(T... items) {
    SparseArray<T> detected = new SparseArray<>();
    for (int i = 0; i < items.length; i++) detected.put(i, items[i]);
    if (processor != null) processor.receiveDetections(new Detections<>(detected));
  }

  public void release() {
    if (processor != null) processor.release();
    processor = null;
  }
}
