// Stand-in for Google Mobile Vision's BarcodeDetector: a Detector of Barcode values (see Detector:
// scans are delivered, not computed from camera frames).
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
  private final int formats;

  private BarcodeDetector(int formats) {
    this.formats = formats;
  }

  public int getBarcodeFormats() {
    return formats;
  }

  public static class Builder {
    private int formats = Barcode.ALL_FORMATS;

    public Builder(Context context) {}

    public Builder setBarcodeFormats(int formats) {
      this.formats = formats;
      return this;
    }

    public BarcodeDetector build() {
      return new BarcodeDetector(formats);
    }
  }
}
