package com.bririrex.app.ui.face;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.inputmethod.InputMethodManager;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.bz.phone.manager.ConnectionManager;
import com.bririrex.app.ui.activity.AbsActionbarActivity;

/**
 * Base of the app's pages: the phone's message bus and Wi-Fi, the keyboard, and the title and
 * closing that go through the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected String title;
    protected InputMethodManager inputMethodManager;
    /** The phone's state bus (0x2xxxx). */
    protected P2pManager messageCenter;
    /** The phone's Wi-Fi. */
    protected ConnectionManager wifiService;
    WifiRecord wifiRecord;

    protected abstract String getTitle();

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    /** Returns true when the page handled the back key itself. */
    public boolean handleBack() {
        return false;
    }

    /** Closes this page through the host. */
    public void finishPage() {
        ((AbsActionbarActivity) getActivity()).goBack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        messageCenter = SdkCore.getInstance().p2pManager;
        wifiService = SdkCore.getInstance().connectManager;
        wifiRecord = new WifiRecord(activity);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user sees names the screen; pager pages out of sight keep quiet.
        if (showTitleBar() && getUserVisibleHint() && getTitle() != null) {
            ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getTitle());
        }
    }
}
