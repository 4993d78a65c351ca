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
import com.bririrex.app.ui.activity.UserInfoActivity;

/**
 * The "me" page: the cloud account (tap to log on or open the profile) and the cameras known.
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
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }

    /** Fills the page; false while it has no view yet. */
    public boolean loadData(boolean force) {
        if (accountView == null) {
            return false;
        }
        User user = SdkCore.getInstance().accountService.currentUser;
        accountView.setText(user != null && user.isLogon ? user.nickName : getString(R.string.face_not_logon));
        camerasView.setText(getString(R.string.face_cameras, SdkCore.getInstance().deviceHub.getAllDevices().size()));
        return true;
    }

    @Override
    public void onClick(View v) {
        User user = SdkCore.getInstance().accountService.currentUser;
        startActivity(new Intent(getActivity(), user != null && user.isLogon ? UserInfoActivity.class : LogonActivity.class));
    }
}
