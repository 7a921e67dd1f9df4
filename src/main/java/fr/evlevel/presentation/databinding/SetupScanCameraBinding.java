/*
 * Binds the scan-camera layout and exposes only its barcode view. bind also requires a toolbar and
 * a texture view, and it casts the root to CoordinatorLayout once the barcode view is found. If
 * any required child is absent, it throws with that view's resource name.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.BarcodeView;

import fr.evlevel.network.R;

public final class SetupScanCameraBinding {
  public final BarcodeView barcodeView;

  public SetupScanCameraBinding(BarcodeView barcodeView) {
    this.barcodeView = barcodeView;
  }

  public static SetupScanCameraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other layout type, before the toolbar and
      // texture view are checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scanCameraToolbar;
      MaterialToolbar scanCameraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scanCameraToolbar == null) {
        break missingId;
      }

      id = R.id.setup_scan_camera;
      TextureView setupScanCamera = ViewBindings.findChildViewById(rootView, id);
      if (setupScanCamera == null) {
        break missingId;
      }

      // Only the barcode view is kept; the toolbar and texture view are checked for presence
      // alone.
      return new SetupScanCameraBinding(barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SetupScanCameraBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.setup_scan_camera, null, false));
  }
}
