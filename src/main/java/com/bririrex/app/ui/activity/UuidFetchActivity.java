/*
 * A form for fetching and registering a uuid for an account. On creation the progress view is
 * hidden and UuidFetchTask runs. The fetch button asks uuidRepo for a uuid through
 * UuidFetchCallback, and the register button checks the three fields before running
 * UuidRegisterTask with a User built from them.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.StringUtils;

import java.text.MessageFormat;

public class UuidFetchActivity extends AbsActionbarActivity implements View.OnClickListener {

    private View fetchButton;
    private EditText accountInput;
    private EditText codeInput;
    EditText uuidInput;
    View progressView;
    TextView resultView;

    private void hideProgress() {
        progressView.setVisibility(View.INVISIBLE);
    }

    // 获取uuid
    final void fetchUuid() {
        // Runs UuidFetchTask; onCreate calls it once after the views are bound.
        FileSizeFormatter.execute(new UuidFetchTask(this));
    }

    // 刷新uuid
    final void refreshUuid() {
        FileSizeFormatter.execute(new UuidRefreshTask(this));
    }

    /**
     * The loop body runs once and stops at the first empty field, so only that field gets an
     * error; for example, with account and code both empty, only the account field is marked.
     * Returns true only when all three fields have text.
     */
    private boolean validateInputs() {
        boolean valid = true;
        while (true) {
            if (StringUtils.isEmpty(accountInput.getText().toString())) {
                accountInput.setError(getString(R.string.account_register_account_error));
                valid = false;
            } else if (StringUtils.isEmpty(codeInput.getText().toString())){
                // The hint string is formatted with 6 as its argument.
                codeInput.setError(MessageFormat.format(getString(R.string.auth_code_hint), 6));
                valid = false;
            } else if (StringUtils.isEmpty(uuidInput.getText().toString())){
                uuidInput.setError(getString(R.string.message_uuid_unavailable));
                valid = false;
            }
            break;
        }
        return valid;
    }

    /* Non-javadoc
     * @see com.bririrex.app.ui.activity.AbsActionbarActivity#isTitleBarVisible()
     */
    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    /**
     * Shows the progress view and runs UuidRegisterTask only when validation passes. The account
     * text fills both loginName and phoneNumber, and the code text goes into password; the uuid
     * field is checked but not copied here.
     */
    protected void submitRequest() {
        if (validateInputs()) {
            progressView.setVisibility(View.VISIBLE);
            User user = new User();
            user.loginName = accountInput.getText().toString();
            user.phoneNumber = accountInput.getText().toString();
            user.password = codeInput.getText().toString();

            FileSizeFormatter.execute(new UuidRegisterTask(this, user));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ui_uuid_fetch_button:
            SdkCore.getInstance().accountService.uuidRepo.fetch(new UuidFetchCallback(this));
            break;
        case R.id.ui_uuid_register_button:
            submitRequest();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.list_account_uuid);
        setContentView(R.layout.activity_uuid_fetch);

        accountInput = (EditText) findViewById(R.id.ui_account_input);
        codeInput = (EditText) findViewById(R.id.ui_code_input);
        uuidInput = (EditText) findViewById(R.id.ui_uuid_input);
        progressView = findViewById(R.id.ui_progress_view);
        fetchButton = findViewById(R.id.ui_uuid_fetch_button);
        fetchButton.setOnClickListener(this);
        findViewById(R.id.ui_uuid_register_button).setOnClickListener(this);
        resultView = (TextView) findViewById(R.id.uuid_result);
        // Progress starts hidden, before the first fetch runs.
        hideProgress();
        fetchUuid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
