/*
 * Provides a text input bar that switches between the soft keyboard and an emoji panel, an
 * EmojiconHelper placed into R.id.container. onViewCreated looks up the views and binds the focus,
 * click and text listeners, so setSendClickListener works only after it. showEmojiPanel and
 * hideEmojiPanel set panelShown, swap the toggle icon and notify the KeyboardStateListener. The
 * panel is created on its first open and afterwards only shown or hidden.
 */
package com.bririrex.app.ui.face;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.ui.share.ShareTextHelper;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconHelper;

public class EmojiInputFragment extends BaseFragment {
    private Context context;
    private FragmentManager fragmentManager;
    private InputMethodManager inputMethodManager;
    private ImageView emojiButton;
    private TextWatcher textWatcher;
    private View.OnClickListener emojiClickListener;
    private View.OnClickListener sendClickListener;
    private KeyboardStateListener stateListener;
    private EmojiconHelper emojiPanel;
    public EmojiconEditText editText;
    public TextView hintView;
    Button sendButton;
    /**
     * True while the emoji panel should be visible. InputClickListener reads it to decide whether
     * a tap opens the panel or returns to the keyboard.
     */
    boolean panelShown = false;

    private void bindListeners() {
        editText.setOnFocusChangeListener(new InputFocusListener(this));
        emojiClickListener = new InputClickListener(this);
        emojiButton.setOnClickListener(emojiClickListener);

        textWatcher = new EmojiTextWatcher(this);
        editText.addTextChangedListener(textWatcher);
    }

    public void setSendClickListener(View.OnClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
        sendButton.setOnClickListener(this.sendClickListener);
    }

    public void showEmojiPanel(View view) {
        if (view != null) {
            panelShown = true;
            if (stateListener != null) {
                stateListener.onStateChanged();
            }
            // Focus is requested before the icon change and openEmojiPanel. If this moves focus
            // into editText, InputFocusListener runs hideEmojiPanel first, and the later steps
            // still leave the keyin icon and a shown panel.
            editText.requestFocus();
            emojiButton.setImageResource(R.drawable.sel_emoji_keyin);
            // With HIDE_NOT_ALWAYS, the keyboard is hidden unless the user opened it explicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            openEmojiPanel();
        }
    }

    public void setStateListener(KeyboardStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void toggleKeyboard(View view) {
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    public void hideEmojiPanel() {
        emojiButton.setImageResource(R.drawable.sel_emotion_img_ic);
        panelShown = false;
        if (stateListener != null) {
            stateListener.onStateChanged();
        }

        // emojiPanel stays null until openEmojiPanel first runs, so hiding before then only
        // updates the icon and state.
        if (emojiPanel != null) {
            fragmentManager.beginTransaction().hide(emojiPanel).commit();
        }
        editText.requestFocus();
    }

    public void openEmojiPanel() {
        // Unlike showEmojiPanel, this sets panelShown without notifying stateListener.
        panelShown = true;
        ShareTextHelper.handleInput(editText.getText().toString());

        // The first call creates the panel and replaces the container's content with it; later
        // calls show that same instance again.
        if (emojiPanel == null) {
            emojiPanel = new EmojiconHelper();
            fragmentManager.beginTransaction().replace(R.id.container, emojiPanel).commit();
        } else {
            fragmentManager.beginTransaction().show(emojiPanel).commit();
        }
    }

    public boolean isPanelShown() {
        return panelShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emojicons_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = view.getContext();
        fragmentManager = getFragmentManager();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        emojiButton = (ImageView) view.findViewById(R.id.emojicons_btn);
        sendButton = (Button) view.findViewById(R.id.send_button);
        editText = (EmojiconEditText) view.findViewById(R.id.input_text);
        hintView = (TextView) view.findViewById(R.id.input_hint);

        bindListeners();
    }
}
