/*
 * The save menu action first validates the field. It then keeps the old nickname, writes the new
 * one into the shared User and runs NicknameSaveTask, which puts the old name back if the save
 * fails. The field starts with the current nickname and limits edits to 40 characters.
 */
package com.bririrex.app.ui.face;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

/**
 * Edits user.nickName and saves it through NicknameSaveTask.
 */
public class NicknameEditFragment extends BaseFragment {
    private EmojiconEditText nicknameView;
    User user;

    public NicknameEditFragment(User user) {
        this.user = user;
    }

    /**
     * A null or blank entry, for example only spaces, shows an error on the field and blocks
     * saving. A valid entry also hides the soft keyboard.
     */
    private boolean checkNicknameInput() {
        Editable nickname = nicknameView.getText();
        if (nickname == null || StringUtils.isBlank(nickname.toString())) {
            nicknameView.setError(getString(R.string.nick_cannot_empty));
            return false;
        }

        inputMethodManager.hideSoftInputFromWindow(nicknameView.getWindowToken(), 0);
        return true;
    }

    private void submitNickname() {
        String originalName = user.nickName;
        // user.nickName is overwritten before saving, so the task saves the new value.
        user.nickName = nicknameView.getString();

        // FileSizeFormatter.execute runs the task, and the task finishes the page only after a
        // successful save.
        FileSizeFormatter.execute(new NicknameSaveTask(this, originalName));
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.modify_nickname);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_nickname_edit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_nickname_edit, null);
        nicknameView = (EmojiconEditText) view.findViewById(R.id.nickname_edit);
        nicknameView.setString(user.nickName);
        // The filter limits later edits only; the nickname set just above is not cut, because it
        // was set before the filter.
        nicknameView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(40) });
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem meuItem) {
        boolean success = true;
        switch (meuItem.getItemId()) {
        case R.id.action_save:
            // Invalid input returns true, so the save item counts as handled while nothing is
            // saved. Other items fall through to the base class.
            if (!checkNicknameInput()) {
                return true;
            }

            submitNickname();
            break;

        default:
            success = super.onOptionsItemSelected(meuItem);
            break;
        }

        return success;
    }
}
