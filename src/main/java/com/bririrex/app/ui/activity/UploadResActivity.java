/*
 * Collects the images passed in the "extra" intent list, shows them in a four-column grid and
 * uploads them one at a time as a Resfrag with a title, description and tag. loadResources builds
 * resfrag.objects and the parallel imagePaths list. startUpload opens the progress dialog and runs
 * ResfragUploadTask. uploadNext and advanceUpload then step currentIndex through resfrag.objects;
 * once every item has been tried, either ResfragCommitTask runs or the state is reset and a
 * network error is shown. The location provider is chosen in onCreate, and its updates are
 * requested in onResume and removed in onStop.
 */
package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.paiyouq.upload.PaiyouqManager;
import com.bririrex.app.sdk.bz.usermgr.listener.UploadListener;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.LoadingDialog;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.gridview.VGridView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传选中的资源
 */
public class UploadResActivity extends AbsActionbarActivity implements View.OnClickListener {

    /**
     * Width in pixels of one grid column, computed in onCreate from the screen width.
     */
    public int columnWidth = 0;
    ArrayList<String>          imagePaths;
    LoadingDialog              progressDialog          = null;
    PaiyouqManager             paiyouqManager;
    Resfrag                    resfrag;
    private EmojiconEditText   titleInput;
    private EmojiconEditText   descInput;
    private VGridView          gridView;
    private UploadResAdapter   adapter;
    public final int           optionOne               = 1;
    public final int           optionTwo               = 2;
    public final int           optionThree             = 3;
    public final int           optionFour              = 4;
    ImageView                  toggleButton;
    /**
     * Index into resfrag.objects of the item being uploaded; reset to 0 only when every item has
     * failed.
     */
    int currentIndex = 0;
    /**
     * Items whose upload failed; at the end nothing is committed if its size equals the size of
     * resfrag.objects.
     */
    List<ResObj>               failedItems             = new ArrayList<ResObj>();
    ImageView                  clearButton;
    TextView                   tagText;
    LocationManager            locationManager         = null;
    /**
     * Starts as the chosen provider's last known location, read in onCreate.
     */
    Location                   lastLocation;
    String                     bestProvider            = null;
    
    private LocationListener   locationListener        = new UploadLocationListener(this);
    UploadListener uploadListener = new ResUploadListener(this);

    /**
     * Shows the item's position and percentage followed by its file name. For example,
     * currentIndex 1 of 3 items with 512 of 2048 bytes sent gives "(2/3) 25%". A totalSize of 0
     * shows 0% instead of dividing by zero, and nothing happens once the dialog has been dismissed
     * and cleared.
     */
    void showProgress(ResObj resObj) {

        if (progressDialog != null) {
            if (0 != resObj.totalSize) {
                // Multiplying by 100L keeps the percentage arithmetic in long before the integer
                // division.
                progressDialog.setMessageText(String.format(this.getString(R.string.uploading),
                        "(" + (currentIndex + 1) + "/" + resfrag.objects.size() + ") " + (resObj.uploadedSize * 100L / resObj.totalSize) + "%")
                        + "\n" + FileUtils.getFileName(resObj.localPath));
            } else {
                progressDialog.setMessageText(String.format(this.getString(R.string.uploading),
                        "(" + (currentIndex + 1) + "/" + resfrag.objects.size() + ") " + "0%") + "\n"
                        + FileUtils.getFileName(resObj.localPath));
            }

        }
    }

    /**
     * Rebuilds resfrag and imagePaths from the given URIs and keeps at most 12; for example, 15
     * URIs give 12 ResObj entries and a toast naming the limit. imagePaths holds the same local
     * paths in the same order as resfrag.objects.
     */
    private void loadResources(ArrayList<Uri> images) {
        // building paiyou fragment
        resfrag = new Resfrag();
        resfrag.objects = new ArrayList<ResObj>(images.size());
        imagePaths = new ArrayList<String>(images.size());
        for (int index = 0; index < images.size(); index++) {
            // Reaching index 12 means twelve items are already added, so the rest are skipped.
            if (index == 12) {
                Toaster.showLongText(MessageFormat.format(getString(R.string.svr_sync_max_img), Integer.valueOf(12)));
                break;
            }
            Uri i = images.get(index);
            ResObj resObj = new ResObj();
            resObj.localPath = i.getPath();
            resObj.type = 1; // type
            resObj.format = ""; // format
            resObj.name = FileUtils.getFileName(resObj.localPath);
            resfrag.objects.add(resObj);
            imagePaths.add(resObj.localPath);
        }
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    /**
     * Takes the "imgs_extr" path list returned by the called screen. It replaces the selection
     * only when its size differs from the current one, so an unchanged count leaves everything as
     * is.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent imageReturnIntent) {
        if (resCode == Activity.RESULT_OK && null != imageReturnIntent) {
            ArrayList<String> imgs = imageReturnIntent.getExtras().getStringArrayList("imgs_extr");

            if (imgs.size() != imagePaths.size()) {
                imagePaths = imgs;
                adapter.notifyDataSetInvalidated();

                // 釋放被去掉的屬性
                for (Iterator<ResObj> it = resfrag.objects.iterator(); it.hasNext();) {
                    ResObj resObj = it.next();
                    if (!imagePaths.contains(resObj.localPath)) {
                        it.remove();
                    }
                }
                // With nothing left to upload, the screen closes.
                if (resfrag.objects.isEmpty()) {
                    finish();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * The tag button clears a non-empty tag and swaps its icon, and otherwise starts TagLoadTask.
     * The GPS button flips the Boolean kept in its view tag along with its icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.upload_tag_clear:
            if (!StringUtils.isEmpty(tagText.getText().toString())) {
                tagText.setText("");
                clearButton.setImageResource(R.drawable.biaoqian_quxiao);
            } else {
                FileSizeFormatter.execute(new TagLoadTask(this));
            }
            break;
        case R.id.upload_gps_tag:
            // 点击gpsTag，切换checked状态
            if ((boolean) toggleButton.getTag()) {
                toggleButton.setImageResource(R.drawable.pai_xuanze);
                toggleButton.setTag(false);
            } else {
                toggleButton.setImageResource(R.drawable.pai_xuanze_over);
                toggleButton.setTag(true);
            }
            break;
        }
    }

    /**
     * Picks the best enabled provider for fine accuracy at low power, with no altitude, bearing or
     * cost, and stores its last known fix before building the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.title_upload);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();// 地理标准
		criteria.setAccuracy(Criteria.ACCURACY_FINE);// 设置为最大精度
		criteria.setAltitudeRequired(false);// 不要求海拔信息
		criteria.setBearingRequired(false);// 不要求方位信息
		criteria.setCostAllowed(false);// 是否允许付费
		criteria.setPowerRequirement(Criteria.POWER_LOW);// 是否省电
		bestProvider = locationManager.getBestProvider(criteria, true);// 获取条件最好的供应商
		Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
		lastLocation = lastKnownLocation;
		
        setContentView(R.layout.activity_paiyou_upload);
        paiyouqManager = SdkCore.getInstance().accountService.paiyouqService;
        titleInput = (EmojiconEditText) findViewById(R.id.upload_title_input);
        descInput = (EmojiconEditText) findViewById(R.id.upload_desc);
        loadResources(getIntent().getParcelableArrayListExtra("extra"));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int gridPadding = getResources().getDimensionPixelSize(R.dimen.vgrid_spacing);
        // Four columns share the screen width minus three gaps; for example, 1080 px wide with 8
        // px spacing gives (1080 - 24) / 4 = 264 px per column.
        columnWidth = (int) ((dm.widthPixels - 3 * gridPadding) / 4);

        gridView = (VGridView) findViewById(R.id.add_grid_view);
        gridView.setNumColumns(4);
        adapter = new UploadResAdapter(this);
        gridView.setAdapter(adapter, true);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setOnItemClickListener(itemClickListener);
        toggleButton = (ImageView) findViewById(R.id.upload_gps_tag);
        toggleButton.setImageResource(R.drawable.pai_xuanze_over);
        // GPS tagging starts on; onClick reads this tag to toggle it.
        toggleButton.setTag(true);
        toggleButton.setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.upload_tag_clear);
        clearButton.setOnClickListener(this);
        tagText=(TextView) findViewById(R.id.upload_tag);
        tagText.setText("");
        
    }

    private AdapterView.OnItemClickListener itemClickListener = new ResItemClickListener(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        case R.id.action_upload:
            startUpload(resfrag);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts uploading the item at currentIndex with uploadListener and refreshes the dialog text;
     * when currentIndex is already past the last item it does nothing.
     */
    final void uploadNext(ResObj lastCompletedItem) {
        if (currentIndex < resfrag.objects.size()) {
            ResObj resObj = (ResObj) resfrag.objects.get(currentIndex);
            paiyouqManager.uploadObj(resObj, uploadListener);
            showProgress(resObj);
        }
    }

    /**
     * Moves to the next item and returns true once currentIndex has passed the last one. If at
     * least one item succeeded, the title, description, current time and tag are written into
     * resfrag and ResfragCommitTask runs. If every item failed, the dialog is closed and
     * currentIndex and failedItems are reset, so a later startUpload begins again from the first
     * item.
     */
    final boolean advanceUpload() {
        currentIndex++;
        boolean done = (currentIndex >= resfrag.objects.size());
        if (done) {
            // For example, 3 items with 1 failure still commit, while 3 items with 3 failures do
            // not.
            if (failedItems.size() != resfrag.objects.size()) {
                resfrag.title = titleInput.getString();
                resfrag.text = descInput.getString();
                resfrag.createTime = System.currentTimeMillis();
                resfrag.tag = tagText.getText().toString();
                // save resfrag
                FileSizeFormatter.execute(new ResfragCommitTask(this));

            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                currentIndex = 0;
                failedItems.clear();
                Toast.makeText(this, R.string.sdk_unavailable_network, Toast.LENGTH_LONG).show();
            }
        }
        return done;
    }

    public void startUpload(Resfrag resfrag) {
        // The dialog is created before the task runs, so showProgress has a dialog to update.
        progressDialog = LoadingDialog.create(this, String.format(this.getString(R.string.uploading), ""));
        progressDialog.setTimeout(300);

        FileSizeFormatter.execute(new ResfragUploadTask(this, resfrag));
    }
    
    /**
     * Warns when both GPS and network location are off, then asks the chosen provider for updates
     * with at least 5000 ms and 50 m between them. Updates go to locationListener until onStop
     * removes them.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)&&
    			!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
    		Toaster.makeText(getBaseContext(), "location is disable", Toast.LENGTH_SHORT);
    	}
    	locationManager.requestLocationUpdates(bestProvider, 5000L, 50.0F, locationListener);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	locationManager.removeUpdates(locationListener);
    }

}
