/*
 * A ZXing result-point callback whose constructor ignores the given viewfinder and which discards
 * every reported point.
 */
package com.soltevik.android.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

  public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
  }

}
