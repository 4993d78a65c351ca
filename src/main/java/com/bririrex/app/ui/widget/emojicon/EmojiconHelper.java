/*
 * The fragment builds a six-column grid of the EMOJI strings and a backspace button. It passes
 * each click to the host activity when the activity implements the matching listener. The static
 * input and backspace apply such a selection or delete to an EditText.
 */
package com.bririrex.app.ui.widget.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bririrex.app.ui.widget.emojicon.emoji.Emojicon;

/**
 * The emoji panel: a grid of emoji and a backspace key, reported to the host activity, plus the
 * edits they make in a text field.
 */
public class EmojiconHelper extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * A grid position indexes this array, so its order is the panel's order; the twelve entries
     * fill two rows of six.
     */
    static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE97", "\uD83D\uDCF7", "\u2764"};

    /** Puts the emoji in place of the selection. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        // A selection of -1 (none) is treated as 0, and a selection dragged backwards is put in
        // order before the replacement.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.emoji);
    }

    /** Deletes like the keyboard's delete key: the selection, or the character (pair) before it. */
    public static void backspace(EditText editText) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start != end) {
            editText.getText().delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            int from = start - 1;
            // Example: with "ab" followed by a two-char emoji and the cursor at 4, from starts at
            // 3. Chars 2 and 3 form a surrogate pair, so from becomes 2 and the whole emoji is
            // deleted.
            if (from > 0 && Character.isSurrogatePair(editText.getText().charAt(from - 1),
                    editText.getText().charAt(from))) {
                from--;
            }
            editText.getText().delete(from, start);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(6);
        grid.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, EMOJI));
        grid.setOnItemClickListener(this);
        layout.addView(grid);
        Button backspace = new Button(inflater.getContext());
        backspace.setText("\u232B");
        backspace.setOnClickListener(this);
        layout.addView(backspace);
        return layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks reach only a host activity that implements this listener; otherwise they are
        // ignored.
        if (getActivity() instanceof OnEmojiconSelectedListener) {
            ((OnEmojiconSelectedListener) getActivity()).onEmojiconSelected(new Emojicon(EMOJI[position]));
        }
    }

    @Override
    public void onClick(View v) {
        // Likewise, the backspace click reaches only a host that implements this listener.
        if (getActivity() instanceof OnEmojiconBackspaceListener) {
            ((OnEmojiconBackspaceListener) getActivity()).onEmojiconBackspaceClicked(v);
        }
    }
}
