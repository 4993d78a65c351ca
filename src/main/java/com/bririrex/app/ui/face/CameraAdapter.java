/*
 * Binds CamerasFragment's cameraList to rows inflated with the fragment's inflater. A new row gets
 * a CameraViewHolder as its tag, and so does each of the five buttons. The row and all of its
 * buttons share the fragment's clickListener, and the row also gets the longClickListener. Each
 * bind stores the camera in holder.device, so a listener can find the right camera from the tagged
 * view.
 */
package com.bririrex.app.ui.face;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;

/**
 * The rows of CamerasFragment.cameraList: cover, name, live state, update badge and the number of
 * files on the camera, with the row's buttons.
 */
class CameraAdapter extends BaseAdapter {
    /**
     * The row layout must contain every one of these ids. Otherwise findViewById returns null when
     * the tag is set.
     */
    static final int[] BUTTONS = {R.id.play_btn, R.id.setting_btn, R.id.download_btn, R.id.share_btn, R.id.delete_btn};
    final CamerasFragment fragment;

    CameraAdapter(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.cameraList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.cameraList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CameraViewHolder holder;
        if (convertView == null) {
            // The parent is passed without attaching, so the row gets layout params that fit the
            // list while the list still adds the row itself.
            convertView = fragment.inflater.inflate(R.layout.camera_list_item, parent, false);
            holder = new CameraViewHolder();
            holder.itemView = convertView;
            holder.coverView = (ImageView) convertView.findViewById(R.id.camera_cover);
            holder.nameView = (TextView) convertView.findViewById(R.id.camera_name);
            holder.stateView = (TextView) convertView.findViewById(R.id.camera_state);
            holder.updateView = (TextView) convertView.findViewById(R.id.camera_update);
            holder.fileNumView = (TextView) convertView.findViewById(R.id.camera_file_num);
            convertView.setTag(holder);
            convertView.setOnClickListener(fragment.clickListener);
            convertView.setOnLongClickListener(fragment.longClickListener);
            for (int id : BUTTONS) {
                convertView.findViewById(id).setTag(holder);
                convertView.findViewById(id).setOnClickListener(fragment.clickListener);
            }
        } else {
            holder = (CameraViewHolder) convertView.getTag();
        }
        Device device = (Device) getItem(position);
        // Reset on every bind, because a recycled row may now stand for another camera.
        holder.device = device;
        // The saved cover is used only when the path is set and the file still exists. Otherwise
        // the default cover is shown.
        if (!StringUtils.isEmpty(device.coverImgPath) && new File(device.coverImgPath).exists()) {
            holder.coverView.setImageBitmap(BitmapFactory.decodeFile(device.coverImgPath));
        } else {
            holder.coverView.setImageResource(R.drawable.camera_cover_default);
        }
        holder.nameView.setText(device.getDisplayName());
        // Connected takes precedence over online. A camera with isConnected true and isOnLine
        // false still shows as connected.
        holder.stateView.setText(device.isConnected ? R.string.camera_state_connected
                : device.isOnLine ? R.string.camera_state_online : R.string.camera_state_offline);
        // Only updateStatus 1 shows the badge. Any other value hides it.
        holder.updateView.setVisibility(device.updateStatus == 1 ? View.VISIBLE : View.GONE);
        holder.fileNumView.setText(String.valueOf(device.remoteFileNum));
        return convertView;
    }
}
