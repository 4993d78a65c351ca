package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dashboard page: the files kept in one folder of the phone, newest name first. show() reads
 * the folder again; release() empties the page.
 */
public abstract class AbsHandlerView extends FrameLayout {
    final ListView listView;
    final List<String> names = new ArrayList<String>();
    final ArrayAdapter<String> adapter;

    public AbsHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        addView(listView);
    }

    /** The folder this page lists. */
    protected abstract String getFolder();

    public void show() {
        names.clear();
        String[] files = StringUtils.isEmpty(getFolder()) ? null : new File(getFolder()).list();
        if (files != null) {
            Arrays.sort(files);
            for (int i = files.length - 1; i >= 0; i--) {
                names.add(files[i]);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void release() {
        names.clear();
        adapter.notifyDataSetChanged();
    }
}
