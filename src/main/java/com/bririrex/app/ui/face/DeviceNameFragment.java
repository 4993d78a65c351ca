/*
 * Shows the camera's current display name in an edit field. When the header OK item is tapped, it
 * writes the trimmed text into device.deviceName and hands the work to DeviceNameSaveTask along
 * with the previous name. The Device object is changed in place, so any other holder of it sees
 * the new name at once.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.utils.FileSizeFormatter;

/**
 * Renames a camera: the name shown in the list, kept on the phone.
 */
public class DeviceNameFragment extends BaseFragment {
    Device device;
    EditText nameEdit;

    public DeviceNameFragment(Device device) {
        this.device = device;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.device_name_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.setting_device_name_layout, null);
        nameEdit = (EditText) rootView.findViewById(R.id.device_name);
        nameEdit.setText(device.getDisplayName());
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.header_btn_ok_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.header_menu_ok) {
            return super.onOptionsItemSelected(item);
        }
        // The text is trimmed, so a name of only spaces, such as "  ", becomes "" and shows the
        // error instead of saving.
        String name = nameEdit.getText().toString().trim();
        if (name.length() == 0) {
            nameEdit.setError(getString(R.string.device_name_empty));
        } else {
            // The old name is read before the field is overwritten, so the task receives the
            // previous value and not the new one.
            String originalName = device.deviceName;
            device.deviceName = name;
            inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
            FileSizeFormatter.execute(new DeviceNameSaveTask(this, originalName));
        }
        // Returns true in both branches, so the OK tap is consumed even when the name is rejected.
        return true;
    }
}
