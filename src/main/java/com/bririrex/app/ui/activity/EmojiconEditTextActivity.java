/*
 * Hosts an emoji-capable text editor inside an EmojiInputFragment and hands the typed text back to
 * the calling activity through a result Intent. onCreate reads the extras (maximum length, whether
 * to open the emoji panel, initial text, hint and comment id) and wires the fragment, the keyboard
 * layout and the editor to this activity. Every exit goes through finishWithResult: the send
 * button submits, while the back key or keyboard state -2 cancels. onStateChanged copies the
 * fragment's panel state into keyboardVisible, and that flag decides whether keyboard state -2
 * closes the screen.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.face.EmojiInputFragment;
import com.bririrex.app.ui.face.KeyboardStateListener;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconHelper;
import com.bririrex.app.ui.widget.emojicon.EmojiconSpannableBuilder;
import com.bririrex.app.ui.widget.emojicon.OnEmojiconBackspaceListener;
import com.bririrex.app.ui.widget.emojicon.OnEmojiconSelectedListener;
import com.bririrex.app.ui.widget.emojicon.OnKeyboardStateListener;
import com.bririrex.app.ui.widget.emojicon.VKeyboardLayout;
import com.bririrex.app.ui.widget.emojicon.emoji.Emojicon;

public class EmojiconEditTextActivity extends ActionBarActivity implements View.OnClickListener, KeyboardStateListener,
        OnEmojiconBackspaceListener, OnKeyboardStateListener, OnEmojiconSelectedListener {
    private View rootView;
    public EmojiconEditText emojiconEditText;
    TextView hintView;
    EmojiInputFragment faceFragment;
    /**
     * Mirrors whether the emoji panel is shown, not the soft keyboard; it is written only by
     * onStateChanged.
     */
    private boolean keyboardVisible = false;

    @Override
    public void onStateChanged() {
        // Both branches clear focus from the root view; only the flag differs.
        if (faceFragment.isPanelShown()) {
            rootView.clearFocus();
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
            rootView.clearFocus();
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        // While the emoji panel is shown, state -2 is ignored, so moving from the keyboard to the
        // panel does not close the editor.
        if (state == -2 && !keyboardVisible) {
            finishWithResult(false);
        }
    }

    @Override
    public void onEmojiconSelected(Emojicon emojicon) {
        EmojiconHelper.input(emojiconEditText, emojicon);
    }

    /**
     * The result code is always RESULT_OK; the "extra_submit" boolean tells the caller whether the
     * user sent or cancelled. The text is returned in both cases.
     */
    public void finishWithResult(boolean result) {
        Intent intent = new Intent();
        intent.putExtra("extra_submit", result);

        intent.putExtra("extra_spannable", EmojiconSpannableBuilder.build(this,
                emojiconEditText.getText()));
        // The comment id goes back only on a submit, and only when onCreate received an id above
        // zero.
        if (result && hasCommentId) {
            intent.putExtra("extra_commentId", commentId);
        }
        setResult(RESULT_OK, intent);
        finish();
        // Applied after finish() so the fade animations replace the default closing transition.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        finishWithResult(true);
    }

    long maxLength;
    private boolean hasCommentId;
    private long commentId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.emojicon_fragment_activity);
        // A missing extra gives 0.
        maxLength = getIntent().getLongExtra("extra_max_length", 0);
        rootView = findViewById(R.id.root_layout);
        VKeyboardLayout keyboardLayout = (VKeyboardLayout) findViewById(R.id.keyboard_layout);
        keyboardLayout.setOnkeyBoardStateListener(this);
        faceFragment = (EmojiInputFragment) getSupportFragmentManager().findFragmentById(R.id.face_panel);
        faceFragment.setStateListener(this);
        faceFragment.setSendClickListener(this);
        hintView = faceFragment.hintView;
        emojiconEditText = faceFragment.editText;
        emojiconEditText.addTextChangedListener(new TextChangeWatcher(this));
        Intent intent = getIntent();
        // By default the editor takes focus; with "extra_open_face" set, the emoji panel opens
        // instead.
        if (!intent.getBooleanExtra("extra_open_face", false)) {
            emojiconEditText.requestFocus();
        } else {
            faceFragment.openEmojiPanel();
        }
        String data = intent.getStringExtra("extra_spannable");
        if(!StringUtils.isEmpty(data)){
            emojiconEditText.append(data);
            // Puts the cursor after the text just appended from the caller.
            emojiconEditText.setSelection(data.length());
        }
        // The key is spelled "extra_hit" and must match what the caller puts in the intent.
        String hint = intent.getStringExtra("extra_hit");
        if(!StringUtils.isEmpty(hint)){
            emojiconEditText.setHint(hint);
        }

        // The default -1 and any id of 0 or below leave hasCommentId false, so finishWithResult
        // adds no id.
        commentId = intent.getLongExtra("extra_commentId", -1);
        if (commentId > 0)
            hasCommentId = true;

        emojiconEditText.setOnClickListener(new EditClickListener(this));
        rootView.setOnTouchListener(new TouchDismissListener(this));

    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconHelper.backspace(emojiconEditText);
    }

    /**
     * Back returns a cancelled result instead of the default finish. Menu is consumed so that
     * nothing opens. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 菜单键被消费，不做处理
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
