package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK's one-key share grid (a share service, not rebuilt): a dialog with a
 * grid of the given platforms, then the app's own buttons (setCustomerLogo) in the order added.
 * A platform button shares the text, title and image to that platform; finish() closes the grid.
 */
public class OnekeyShare {

    private final List<Object[]> items = new ArrayList<Object[]>();
    private Platform[] platforms = new Platform[0];
    private String title;
    private String text;
    private String imagePath;
    private AlertDialog dialog;

    public void updatePlatformList(Platform[] platforms) {
        this.platforms = platforms;
    }

    /** The stand-in posts no notification of the result. */
    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** Platforms here share the text and image only. */
    public void setFilePath(String filePath) {
    }

    /** The stand-in has no edit page, so every share is silent. */
    public void setSilent(boolean silent) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        items.add(new Object[] { logo, label, listener });
    }

    public void show(Context context) {
        final List<Object[]> entries = new ArrayList<Object[]>();
        for (final Platform platform : platforms) {
            // Platform cells are given a null bitmap, so each shows only the platform's name,
            // unlike the share SDK's real one-key share grid, which shows every platform's logo
            // above its name.
            entries.add(new Object[] { null, platform.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.title = title;
                    params.text = text;
                    params.imagePath = imagePath;
                    platform.share(params);
                    finish();
                }
            } });
        }
        entries.addAll(items);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public Object getItem(int position) {
                return entries.get(position)[1];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(parent.getContext());
                icon.setImageBitmap((Bitmap) entries.get(position)[0]);
                TextView label = new TextView(parent.getContext());
                label.setText((String) entries.get(position)[1]);
                cell.addView(icon);
                cell.addView(label);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((View.OnClickListener) entries.get(position)[2]).onClick(view);
            }
        });
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(grid).create();
        dialog.show();
    }

    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
