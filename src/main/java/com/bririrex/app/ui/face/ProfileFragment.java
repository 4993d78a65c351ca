/*
 * Loads user.remark into an emoji-capable edit field. On the save item, it writes the field back
 * into the same User object and then starts ProfileSaveTask. The user is updated in place first,
 * so the task sends the new value, while the earlier remark travels with it so that a failed save
 * can put it back.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

/**
 * Edits the user's signature (user.remark) and saves it through ProfileSaveTask.
 */
public class ProfileFragment extends BaseFragment {
    EmojiconEditText signatureView;
    User user;

    public ProfileFragment(User user) {
        this.user = user;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.modify_signature);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_nickname_edit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, null);
        signatureView = (EmojiconEditText) view.findViewById(R.id.signature_edit);
        signatureView.setString(user.remark);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(item);
        }
        // The keyboard is hidden before the save starts, whatever the result.
        inputMethodManager.hideSoftInputFromWindow(signatureView.getWindowToken(), 0);
        // This must be read before the next line overwrites user.remark, or the task would receive
        // the new text as the original.
        String original = user.remark;
        user.remark = signatureView.getString();
        FileSizeFormatter.execute(new ProfileSaveTask(this, original));
        return true;
    }
}
