/*
 * Builds the me page from three tappable rows and refreshes its text from the SDK singleton's
 * account service and device hub on every resume. loadData reads the current user and the hub's
 * device count each time instead of caching them, so changes made on other screens show when the
 * page returns. onClick sends the posts row and the device-id row to their own screens. Every
 * other click, which here can only come from the account row, goes to the account entry.
 */
package com.bririrex.app.ui.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.activity.LogonActivity;
import com.bririrex.app.ui.activity.PaiUListActivity;
import com.bririrex.app.ui.activity.UserInfoActivity;
import com.bririrex.app.ui.activity.UuidFetchActivity;

/**
 * The "me" page: the cloud account (tap to log on or open the profile), the cameras known, everyone's
 * posts and the device-id tool.
 */
public class FaceFragment extends BaseFragment implements View.OnClickListener {
    TextView accountView;
    TextView camerasView;

    @Override
    protected String getTitle() {
        return getString(R.string.main_fragment_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_face, container, false);
        accountView = (TextView) rootView.findViewById(R.id.face_account);
        camerasView = (TextView) rootView.findViewById(R.id.face_cameras);
        accountView.setOnClickListener(this);
        rootView.findViewById(R.id.paiu_table_row).setOnClickListener(this);
        rootView.findViewById(R.id.face_uuid).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }

    /** Fills the page; false while it has no view yet. */
    public boolean loadData(boolean force) {
        // accountView is assigned only in onCreateView, so null means the view has not been built
        // and there is nothing to fill.
        if (accountView == null) {
            return false;
        }
        User user = SdkCore.getInstance().accountService.currentUser;
        // A user object that exists but is not logged on is shown the same way as no user.
        accountView.setText(user != null && user.isLogon ? user.nickName : getString(R.string.face_not_logon));
        // The number comes from every device the hub returns; for example, 3 devices give 3 in the
        // face_cameras format string.
        camerasView.setText(getString(R.string.face_cameras, SdkCore.getInstance().deviceHub.getAllDevices().size()));
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.paiu_table_row) {
            startActivity(new Intent(getActivity(), PaiUListActivity.class));
            return;
        } else if (v.getId() == R.id.face_uuid) {
            startActivity(new Intent(getActivity(), UuidFetchActivity.class));
            return;
        }
        // The logon state is read again at click time rather than taken from loadData, so the
        // current state decides between the profile and the logon screen.
        User user = SdkCore.getInstance().accountService.currentUser;
        startActivity(new Intent(getActivity(), user != null && user.isLogon ? UserInfoActivity.class : LogonActivity.class));
    }
}
