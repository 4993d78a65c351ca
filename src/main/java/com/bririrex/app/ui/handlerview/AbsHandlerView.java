package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dashboard page: the files kept in one folder of the phone, newest name first. show() reads
 * the folder again; release() empties the page. A tap opens the page's files at the tapped one.
 * While on screen, the page reads its folder again when the media cache reports a change (196611)
 * or the end of its scan (196609).
 */
public abstract class AbsHandlerView extends FrameLayout
        implements AdapterView.OnItemClickListener, MsgListener, Runnable {
    final ListView listView;
    final List<String> names = new ArrayList<String>();
    final ArrayAdapter<String> adapter;

    public AbsHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        addView(listView);
    }

    /** The folder this page lists. */
    protected abstract String getFolder();

    /** The screen that shows these files, opened at position. */
    protected abstract Intent viewIntent(String[] paths, int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] paths = new String[names.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = new File(getFolder(), names.get(i)).getAbsolutePath();
        }
        getContext().startActivity(viewIntent(paths, position));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SdkCore.getInstance().cacheManager.register(196609, this);
        SdkCore.getInstance().cacheManager.register(196611, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SdkCore.getInstance().cacheManager.unregister(this);
    }

    @Override
    public boolean onMessage(int msgID, Object msg) {
        post(this);
        return false;
    }

    @Override
    public void run() {
        show();
    }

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
