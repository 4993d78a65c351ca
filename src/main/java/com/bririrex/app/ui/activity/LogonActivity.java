/*
 * Runs the phone-and-password logon form and its switch into a registration form. Logon reads the
 * form into a User and passes a LogonUserTask to FileSizeFormatter.execute. Register reveals the
 * code field and submit button and requests a code. Submit sends the form with the code as a
 * LogonRegisterTask, whose success calls logon again.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.StringUtils;

/**
 * 登录界面：手机号和密码登录，或注册新用户后登录
 */
public class LogonActivity extends AbsActionbarActivity {

    EditText phoneInput;
    EditText passwordInput;
    EditText vcodeInput;
    private View logonButton;
    private View submitButton;

    /** Builds the user from the form; null (with a toast) when a field is blank. */
    private User readUser() {
        // The phone is trimmed but the password is kept as typed, so any spaces in it count; the
        // phone serves as both login name and phone number.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.account_input_blank, Toast.LENGTH_LONG).show();
            return null;
        }
        User user = new User();
        user.loginName = phone;
        user.phoneNumber = phone;
        user.password = password;
        return user;
    }

    void logon() {
        // A null user has already shown the blank-field toast, so nothing more is done.
        User user = readUser();
        if (user != null) {
            FileSizeFormatter.execute(new LogonUserTask(this, user));
        }
    }

    /** Turns the form into a registration and asks the server to send a code to the phone. */
    void register() {
        vcodeInput.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        logonButton.setVisibility(View.GONE);
        getSupportActionBar().setTitle(R.string.account_register_title);
        User user = new User();
        user.phoneNumber = phoneInput.getText().toString().trim();
        // With a blank phone the form still switches to registration, but no code is requested and
        // no toast is shown.
        if (!StringUtils.isEmpty(user.phoneNumber)) {
            FileSizeFormatter.execute(new LogonRegisterTask(this, user, false));
        }
    }

    /** Registers the user of the form; a registered user is then logged on. */
    void submit() {
        User user = readUser();
        if (user != null) {
            // The code is trimmed but not checked, so an empty code still goes to createUser.
            user.vcode = vcodeInput.getText().toString().trim();
            FileSizeFormatter.execute(new LogonRegisterTask(this, user, true));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_logon);
        getSupportActionBar().setTitle(R.string.account_logon_title);
        phoneInput = (EditText) findViewById(R.id.phone_number);
        passwordInput = (EditText) findViewById(R.id.password);
        vcodeInput = (EditText) findViewById(R.id.vcode);
        logonButton = findViewById(R.id.login_button);
        logonButton.setOnClickListener(new LogonActionClickListener(this));
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new LogonSubmitClickListener(this));
        findViewById(R.id.reset_register).setOnClickListener(new LogonRegisterClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
