package com.bririrex.app.ui.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * The views of one camera row and the camera it shows; it is the tag of the row and its buttons.
 */
class CameraViewHolder {
    Device device;
    View itemView;
    ImageView coverView;
    TextView nameView;
    TextView stateView;
    TextView updateView;
    TextView fileNumView;
}
