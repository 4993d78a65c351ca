/*
 * Full-screen pager over local photo paths passed in the intent. It keeps the favourite button,
 * the attached-video play control and the title in step with the current page, and auto-hides the
 * action bar and bottom bar. onCreate loads the paths, or restores the saved position and paths,
 * builds the pager and shows the starting page. Every page selection and every resume runs
 * showPage, which looks up the PhotoItem in the cache manager's photo store. Control visibility
 * lives in controlsHidden and changes only through setControlsHidden. autoHideTask, posted on the
 * handler, hides the controls after hideDelay milliseconds.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.share.DisplayUtils;
import com.bririrex.app.ui.share.ShareManager;
import com.bririrex.app.ui.widget.MessageHandler;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;
import com.bririrex.app.ui.widget.dialog.DialogButtonStyle;
import com.bririrex.app.ui.widget.overlay.PhotoOverlay;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;
import com.bririrex.app.ui.widget.photoviewer.PhotoViewPager;
import com.bririrex.app.ui.widget.photoviewer.TapArea;
import com.bririrex.app.ui.widget.photoviewer.TapListener;

import java.io.File;

import org.videolan.libvlc.Util;

/**
 * 照片查看界面
 */
public class ImagePagerActivity extends AbsActionbarActivity implements View.OnClickListener, TapListener {
    DisplayMetrics displayMetrics;
    CacheManager mediaManager;
    /** 照片控制条 */
    private View bottomBar;
    PhotoViewPager viewPager;
    /**
     * Photo paths indexed by pager position. Every lookup in this class resolves the current page
     * with imageUrls[position].
     */
    String[] imageUrls;
    private ActionBar actionBar = null;
    private View contentView;
    /**
     * Its tag is read as a PhotoView by getTouchZone; while it is null, every tap area is NONE.
     */
    View currentPage = null;
    private PhotoItem currentPhoto;
    /**
     * Milliseconds the controls stay visible before autoHideTask hides them.
     */
    private long hideDelay = 4000;
    boolean controlsHidden = false;
    /** 收藏图标 */
    private ImageView favoriteIcon;
    private TextView favoriteText;
    int lastPosition = -1;
    private PhotoOverlay overlay;
    private ConfirmDialog deleteDialog;

    public MessageHandler handler = new UiHandler(this, this);

    View.OnClickListener clickListener = new ImagePagerItemClickListener(this);

    private Runnable autoHideTask = new HideRunnable(this);

    /**
     * When the path is not in the photo store, currentPhoto becomes null and the controls keep the
     * previous page's state. playVideo checks for that null.
     */
    final void showPage(int position) {
        currentPhoto = mediaManager.photoStore.findByPath(imageUrls[position]);
        if (currentPhoto == null)
            return;
        // Clears the item's isNew flag and passes the item to removeItem the first time the page
        // is shown.
        if (currentPhoto.isNew) {
            currentPhoto.isNew = false;
            mediaManager.removeItem(currentPhoto);
        }
        if (currentPhoto.isFave) {
            favoriteIcon.setImageResource(R.drawable.comm_fave_btn);
            favoriteText.setText(getString(R.string.comm_btn_unfave));
        } else {
            favoriteIcon.setImageResource(R.drawable.comm_unfave_btn);
            favoriteText.setText(getString(R.string.comm_btn_fave));
        }

        // Reset on every call. It is set again only when the video store knows attachVideoUrl and
        // the file exists on disk, so the play controls follow the file actually present.
        currentPhoto.attachVideo = null;
        // 设置attachVideo
        VideoItem attachVideo = mediaManager.videoStore.findByPath(currentPhoto.attachVideoUrl);
        if (attachVideo != null) {
            File f = new File(attachVideo.localPath);
            currentPhoto.attachVideo = f.exists() ? attachVideo : null;
        }
        // 显示播放控件
        if (currentPhoto.attachVideo != null) {
            findViewById(R.id.video_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.video_icon).setVisibility(View.GONE);
            findViewById(R.id.play_btn).setVisibility(View.GONE);
        }

        // Custom_NE builds show the position, e.g. current item 2 of 10 gives "3/10"; other builds
        // show the file name. The position title reads viewPager.getCurrentItem(), so onCreate
        // sets the pager item before calling showPage.
        if (SdkConfig.LanguageCodes == CameraBrand.Custom_NE && imageUrls.length > 0) {
            actionBar.setTitle((viewPager.getCurrentItem() + 1) + "/" + imageUrls.length);
        } else {
            actionBar.setTitle(FileUtils.getFileName(currentPhoto.localPath));
        }
    }

    /** 启动控制条隐藏计划。 */
    final void scheduleHide() {
        // Removing first leaves at most one pending hide, so each call restarts the 4000 ms
        // countdown.
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, hideDelay);
    }

    /** 取消控制条隐藏计划。 */
    final void cancelHide() {
        handler.removeCallbacks(autoHideTask);
    }

    /**
     * The stored path is turned into a file URL before it is shared as an image.
     */
    private void sharePhoto() {
        int position = viewPager.getCurrentItem();
        Uri uri = Uri.parse(PhotoItem.toFileUrl(imageUrls[position]));
        ShareManager.getInstance().showShareDialog(this, false, "", uri, ShareManager.TYPE_IMAGE);
    }

    /** 切换收藏状态 */
    private void toggleFavorite() {
        int position = viewPager.getCurrentItem();
        String path = imageUrls[position];
        CacheItem item = mediaManager.photoStore.findByPath(path);
        if (item == null)
            return;
        if (!item.isFave) {
            favoriteIcon.setImageResource(R.drawable.comm_fave_btn);
            favoriteText.setText(getString(R.string.comm_btn_unfave));
        } else {
            favoriteIcon.setImageResource(R.drawable.comm_unfave_btn);
            favoriteText.setText(getString(R.string.comm_btn_fave));
        }
        mediaManager.setFavoritePhotoByPath(path, !item.isFave);
    }

    /**
     * Opened by the download button; the listener receives the dialog instance along with this
     * activity. autoDismiss is set before show().
     */
    private void showNetworkSwitchDialog() {
        ConfirmDialog networkDialog = new ConfirmDialog(this, "network_switch_confirm_dlg");
        networkDialog.setButtonStyle(DialogButtonStyle.TWO_BUTTON_VIEW);
        networkDialog.setMessage(getString(R.string.album_con_confirm_delete_file));
        networkDialog.setOnConfirmListener(new NetworkDialogListener(this, networkDialog));

        networkDialog.autoDismiss = true;
        networkDialog.show();
    }

    /**
     * Starts LocalPlayerActivity with a one-element playlist under "extra" and start index 0 under
     * "position", which is how that activity reads its extras.
     */
    private void playVideo() {
        if (currentPhoto != null && currentPhoto.attachVideo != null) {
            Intent intent = new Intent(this, LocalPlayerActivity.class);
            intent.putExtra("extra", new String[] { currentPhoto.attachVideoUrl, });
            intent.putExtra("position", 0);
            this.startActivity(intent);
            Logger.d("ImagePagerActivity", "start to play :" + currentPhoto.attachVideoUrl);
        }
    }

    /**
     * Combines whether the current PhotoView can scroll left and right at the touch point. Left
     * only gives LEFT, both give BOTH, and neither gives NONE.
     */
    @Override
    public TapArea getTouchZone(float x, float y) {
        boolean left = false;
        boolean right = false;
        if (currentPage != null) {
            left = ((PhotoView) currentPage.getTag()).canScrollLeft(x, y);
            right = ((PhotoView) currentPage.getTag()).canScrollRight(x, y);
        }
        return left ? (right ? TapArea.BOTH : TapArea.LEFT) : (right ? TapArea.RIGHT : TapArea.NONE);
    }

    /** 设置控制条的显示或隐藏，如果延时为(true)，则启动自动隐藏控制条计划。 */
    protected void setControlsHidden(boolean hidden, boolean scheduleHide) {
        // contentView is null after onDestroy, so late calls from the handler or listeners do
        // nothing.
        if (contentView == null)
            return;
        controlsHidden = hidden;
        if (controlsHidden) {
            actionBar.hide();

            if (Util.isICSOrLater() && DisplayUtils.supportsSystemUiHide()) {
                DisplayUtils.setSystemUiHidden(this, viewPager, true, true);
            }

            // The fade-out runs only if the bar was visible, so repeated hides do not replay the
            // animation.
            if (bottomBar.getVisibility() != View.GONE) {
                bottomBar.setVisibility(View.GONE);
                bottomBar.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this,
                        R.anim.fade_out_bottom));
            }
            if (overlay != null) {
                overlay.hide();
            }
            // Hiding cancels any pending auto-hide. Showing posts a new one only when scheduleHide
            // is true, as onResume passes false.
            cancelHide();
        } else {
            if (Util.isICSOrLater() && DisplayUtils.supportsSystemUiHide()) {
                DisplayUtils.setSystemUiHidden(this, viewPager, false, true);
            }

            actionBar.show();
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this,
                    R.anim.fade_in_bottom));
            if (scheduleHide)
                scheduleHide();
        }

    }

    @Override
    protected boolean isHideSupported() {
        return false;
    }

    /**
     * Showing through a toggle always schedules the auto-hide.
     */
    public void toggleControls() {
        setControlsHidden(!controlsHidden, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.play_btn:
            playVideo();
            break;
        case R.id.favorite_btn:
            toggleFavorite();
            break;
        case R.id.share_btn:
            sharePhoto();
            break;
        case R.id.download_btn:
            showNetworkSwitchDialog();
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaManager = SdkCore.getInstance().cacheManager;
        setContentView(R.layout.image_activity_pager_layout);
        displayMetrics = DisplayUtils.getDisplayMetrics(this);
        contentView = findViewById(R.id.main_layout);
        Bundle bundle = getIntent().getExtras();

        imageUrls = bundle.getStringArray("imgs_extr");

        int pagerPosition = bundle.getInt("img_pos", 0);

        // After recreation, the saved position and paths override the intent's "img_pos" and
        // "imgs_extr".
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");

            // 保存时以String[]写入，这里按数组读取
            String[] savedUrls = savedInstanceState.getStringArray("STATE_URLS");
            if (savedUrls != null) {
                imageUrls = savedUrls;
            }
        }
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        bottomBar = findViewById(R.id.bottom_panel);
        bottomBar.setVisibility(View.VISIBLE);
        this.favoriteIcon = ((ImageView) findViewById(R.id.favorite_icon));
        this.favoriteText = ((TextView) findViewById(R.id.favorite_txt));

        this.findViewById(R.id.share_btn).setOnClickListener(this);
        this.findViewById(R.id.favorite_btn).setOnClickListener(this);
        this.findViewById(R.id.download_btn).setOnClickListener(this);
        this.findViewById(R.id.play_btn).setOnClickListener(this);

        viewPager = (PhotoViewPager) findViewById(R.id.pager);
        final PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setOnInterceptTouchListener(this);
        // Must run before showPage, because showPage reads the current item for the position
        // title.
        viewPager.setCurrentItem(pagerPosition);
        showPage(pagerPosition);

        deleteDialog = new ConfirmDialog(this, "confirm_delete_file_dlg");
        deleteDialog.setButtonStyle(DialogButtonStyle.TWO_BUTTON_VIEW);
        deleteDialog.setMessage(getString(R.string.album_con_confirm_delete_file));
        deleteDialog.autoDismiss = true;

        // The system UI visibility listener is only set where setControlsHidden can hide system
        // UI.
        if (Util.isICSOrLater() && DisplayUtils.supportsSystemUiHide()) {
            Logger.d("ImagePagerActivity", "set setOnSystemUiVisibilityChangeListener.");
            contentView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        }

        initialized = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Recycles bitmaps and releases PhotoViews only for pages still attached. Nulling
        // contentView makes later setControlsHidden calls return early.
        super.onDestroy();
        if (viewPager != null) {
            viewPager.destroyDrawingCache();
            int count = viewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewPager.getChildAt(i);
                Object tag = child.getTag();
                if (tag != null && tag instanceof PhotoView) {
                    if (((PhotoView) tag).getPhoto() != null && !((PhotoView) tag).getPhoto().isRecycled())
                        ((PhotoView) tag).getPhoto().recycle();
                    ((PhotoView) tag).release();
                }
            }
            viewPager.removeAllViews();
            viewPager = null;
        }
        contentView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Handle item selection
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            result = true;
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    /**
     * Re-reads the current page's item from the store so the favourite and video controls reflect
     * it, then hides the controls without scheduling a show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.showPage(viewPager.getCurrentItem());
        setControlsHidden(true, false);
    }

    /**
     * Stores the position and paths under the keys onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
        outState.putStringArray("STATE_URLS", imageUrls);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // The parameter named viewPager is the selected page index.
        @Override
        public void onPageSelected(int viewPager) {
            showPage(viewPager);
        }

        @Override
        public void onPageScrollStateChanged(int pageState) {
        }

        @Override
        public void onPageScrolled(int viewPager, float percentScroll, int currentPxPosition) {

        }
    };
}
