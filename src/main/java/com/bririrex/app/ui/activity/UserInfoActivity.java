/*
 * Shows a user's profile: either the signed-in user's own, which can be edited, or another user's,
 * with the nickname and login name masked. Editing the nickname or profile text swaps the profile
 * view for a fragment container, and popFragment reverses that; the busy flag keeps a second
 * fragment from being shown in between. A new avatar comes through cropImage and onActivityResult,
 * which read back tempAvatarPath, and saveAvatar scales, stores and uploads it. Post count, user
 * refresh and avatar upload run as tasks handed to FileSizeFormatter.execute.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.listener.AccountListener;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.NameMasker;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.face.BaseFragment;
import com.bririrex.app.ui.face.NicknameEditFragment;
import com.bririrex.app.ui.face.ProfileFragment;
import com.bririrex.app.ui.share.NetworkState;
import com.bririrex.app.ui.share.volley.VolleyHelper;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends AbsActionbarActivity implements View.OnClickListener {

    /**
     * File that onActivityResult reads back after the camera and crop steps; cropImage is pointed
     * at it for the camera crop.
     */
    static final String tempAvatarPath = SdkConfig.dataDir + "tempAvatar.jpg";
    private View mainView;
    private ViewGroup profileContainer;
    private ViewGroup fragmentContainer;
    User user;
    TextView genderView;
    TextView signatureView;
    TextView extraView;
    ImageView iconView;
    String[] genderOptions;
    private VNetworkImageView avatarView;
    private EmojiconTextView nicknameView;
    private TextView nameView;
    private EmojiconTextView descriptionView;
    private TextView editButton;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Set in onActivityResult and true only on the camera path, so saveAvatar applies cameraDegree
     * only to camera photos.
     */
    private boolean fromCamera;
    private int cameraDegree;
    /**
     * Stays true when no "extra_user" is passed, in which case the signed-in user is shown.
     */
    private boolean isOwnProfile = true;
    /**
     * Set by showFragment and cleared by popFragment, so only one fragment transaction is started
     * at a time.
     */
    private boolean busy = false;
    private BaseFragment currentFragment;
    // 帖子数量
    int postCount = 0;
    AccountListener accountListener = new UserInfoAccountListener(this);

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    /**
     * Decodes the image at the URI and returns null when it cannot be opened; the finally block
     * closes the stream in every case.
     */
    private Bitmap decodeAvatar(Uri data) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(data);

            bitmap = BitmapFactory.decodeStream(is);

        } catch (FileNotFoundException e) {
            Logger.log("UserInfoActivity", e);
            return null;
        } finally {
            IoUtils.closeQuietly(is);
        }

        return bitmap;
    }

    @SuppressLint("SimpleDateFormat")
    private void saveAvatar(Bitmap bitmap) {
        Logger.log("UserInfoActivity", "head image - bitmap = " + bitmap);
        // A null bitmap leaves the avatar and the user record unchanged.
        if (bitmap == null) return;

        bitmap = BitmapUtils.scaleBitmap(bitmap, 180);
        if (fromCamera) {
            if (cameraDegree != 0) bitmap = BitmapUtils.rotateBitmap(cameraDegree, bitmap);
        }

        File avatarFile = new File(user.getAvatarFilePath());
        BitmapUtils.saveBitmap(SdkConfig.dataDir, avatarFile.getName(), bitmap, true);

        avatarView.setImageBitmap(bitmap);
        if (null!=bitmap&&bitmap.isRecycled()) {
            bitmap.recycle();
        }

        user.avatarPath = avatarFile.getAbsolutePath();
        SdkCore.getInstance().accountService.userDb.updateUser(user);
        SdkCore.getInstance().accountService.dispatch(1048579, user);

        if (NetworkState.isConnected()) {
            FileSizeFormatter.execute(new AvatarUploadTask(this));
        } else {
            Toast.makeText(UserInfoActivity.this, R.string.sdk_unavailable_network, Toast.LENGTH_LONG).show();
        }
    }
    

    /**
     * Builds a square crop request: the camera crop action when isCropAction is true, otherwise a
     * GET_CONTENT pick with the same crop extras. With return-data false the result is written to
     * photoUri instead of coming back in the Intent, so the caller reads that file when
     * requestCode arrives in onActivityResult.
     */
    void cropImage(Uri photoUri, int outputX, int outputY, int requestCode, boolean isCropAction) {
        Intent cropIntent ;
        if(isCropAction)
        	cropIntent = new Intent("com.android.camera.action.CROP");
        else
        	cropIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        
        cropIntent.setDataAndType(photoUri, "image/*");
        cropIntent.putExtra("crop", "true");

        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);

        cropIntent.putExtra("outputX", outputX);
        cropIntent.putExtra("outputY", outputY);

        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("output", photoUri);
        cropIntent.putExtra("return-data", false);

        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 图像输出格式
        cropIntent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(cropIntent, requestCode);
    }

    /**
     * While a fragment is showing, a back press first lets the current fragment consume it through
     * handleBack; the home button (fromUser true) skips that. With more than one back stack entry,
     * only one is popped. On the last entry the profile view slides back, the title is restored
     * and the nickname and description are refilled from user. With no fragment showing, the
     * activity finishes with a slide transition.
     */
    private void popFragment(boolean fromUser) {
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (null != currentFragment && !fromUser && currentFragment.handleBack()) {
                return;
            }

            if (backStackCount > 1) {
                fragmentManager.popBackStack();
            } else {
                if (backStackCount > 0) {
                    fragmentManager.popBackStack();
                }
                currentFragment = null;
                profileContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left));
                profileContainer.setVisibility(View.VISIBLE);

                fragmentContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_to_left));
                fragmentContainer.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.title_activity_user_info);
                fillFields();
            }
        } else {
            finish();
            overridePendingTransition(R.anim.pull_left_in, R.anim.push_right_out);
        }
        // Clearing busy lets showFragment accept the next fragment; the early return after
        // handleBack leaves busy as it was.
        busy = false;
    }

    /**
     * On another user's profile the edit button is removed, and the subtitles and the signature
     * arrow of the owner-only rows are hidden.
     */
    private void setOwnerControls() {
        boolean visible = isOwnProfile;

        editButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(!visible){
            findViewById(R.id.ui_age_subtitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.ui_area_subtitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.ui_signature_subtitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.ui_setting_subtitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.user_signature_next).setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * The post-count row is clickable on every profile; the avatar, nickname, signature, age and
     * setting rows and the edit button respond only on the user's own profile.
     */
    private void bindClicks() {
    	findViewById(R.id.ui_setting_piu_sview).setOnClickListener(this);
        if (isOwnProfile) {
        	findViewById(R.id.ui_avatar_layout).setOnClickListener(this);
            findViewById(R.id.ui_nickname_layout).setOnClickListener(this);
            findViewById(R.id.ui_signature_layout).setOnClickListener(this);
            findViewById(R.id.ui_age_layout).setOnClickListener(this);
            findViewById(R.id.ui_setting_layout).setOnClickListener(this);
            editButton.setOnClickListener(this);
        }
    }

    /**
     * Called when the last fragment closes, to show the current nickname and remark of user.
     */
    void fillFields() {
        nicknameView.setString(user.nickName);
        descriptionView.setString(user.remark);
    }

    private void showGenderDialog() {
        DialogListenerGender listener = new DialogListenerGender(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.ui_menu_title_gender));
        builder.setItems(genderOptions, listener);
        builder.show();
    }

    private void showSettingDialog() {
        DialogListenerSetting listener = new DialogListenerSetting(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.ui_setting_subtitle));
        builder.setItems(getResources().getStringArray(R.array.list_setting_privacy), listener);
        builder.show();
    }
    
    private void refreshUser() {
        // 刷新user
        FileSizeFormatter.execute(new UserRefreshTask(this));
    }

    @SuppressLint("SimpleDateFormat")
    private void showOptionsDialog() {
        AvatarOptionsListener listener = new AvatarOptionsListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.ui_avatar_options), listener);
        builder.setTitle(getString(R.string.ui_menu_title_portrait));
        builder.show();
    }

    @Override
    public void goBack() {
        popFragment(false);
    }

    /**
     * Replaces the container's content with the fragment and adds it to the back stack; a null
     * fragment, or a call while busy, is ignored. commitAllowingStateLoss lets the commit go
     * through even after the activity state has been saved. The slide animation runs only when
     * switching from the profile view, not between fragments.
     */
    public void showFragment(BaseFragment fragment) {
        if (fragment != null && !busy) {
            busy = true;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ui_social_fragment_layout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            if(fragmentContainer.getVisibility()!=View.VISIBLE){
            	fragmentContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right));
                fragmentContainer.setVisibility(View.VISIBLE);

                profileContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_to_right));
                profileContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Request 1 is the camera result: if the file exists, its rotation degree is read and a 200 by
     * 200 crop of the same file is requested as 3. Requests 2 and 3 decode the file and pass it to
     * saveAvatar. Only request 2 clears fromCamera and only request 1 sets it, so request 3 keeps
     * the camera rotation.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        File file = null;
        switch (reqCode) {
        case 1:// camera
            file = new File(tempAvatarPath);
            if (resCode == Activity.RESULT_OK && file.exists()) {
                fromCamera = true;
                cameraDegree = BitmapUtils.readDegree(UserInfoActivity.tempAvatarPath);
                Logger.log("UserInfoActivity", "camera degree:" + cameraDegree);
                cropImage(Uri.fromFile(file), 200, 200, 3,true);
            }
            break;
        case 2:// cut
            file = new File(tempAvatarPath);
            if (resCode == Activity.RESULT_OK && file.exists()) {
                fromCamera = false;
                Bitmap bitmap = decodeAvatar(Uri.fromFile(file));
                if (bitmap != null) {
                    saveAvatar(bitmap);
                    bitmap.recycle();
                }
            }
            break;
        case 3://camera cut
            // Unlike request 2, no file existence check is made here; decodeAvatar returns null if
            // the file cannot be opened.
            if (resCode != Activity.RESULT_OK) break;
        	Bitmap bitmap = decodeAvatar(Uri.fromFile(new File(tempAvatarPath)));
            if (bitmap != null) {
                saveAvatar(bitmap);
                bitmap.recycle();
            }
        	break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through popFragment(false), so a fragment's handleBack runs before any pop.
        goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ui_avatar_layout:
            showOptionsDialog();
            break;
        case R.id.ui_nickname_update_button:
            refreshUser();
            break;
        case R.id.ui_setting_piu_sview:
            // postCount starts at 0, so the list opens only after it has been set to a positive
            // count.
            if (postCount > 0) {
                // 跳到帖子列表
                Intent intent = new Intent(this, PaiUListActivity.class);
                intent.putExtra("extra_user", (Parcelable) user);
                startActivity(intent);
            }
            break;
        case R.id.ui_nickname_layout:
            // Kept in currentFragment so popFragment can ask it to handle back.
            currentFragment = new NicknameEditFragment(user);
            showFragment(currentFragment);
            break;
        case R.id.ui_signature_layout:
            currentFragment = new ProfileFragment(user);
            showFragment(currentFragment);
            break;
        case R.id.ui_age_layout:
            showGenderDialog();
            break;
        case R.id.ui_setting_layout:
            showSettingDialog();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        getSupportActionBar().setTitle(R.string.title_activity_user_info);
        mainView = findViewById(R.id.ui_main);
        fragmentContainer = (ViewGroup) findViewById(R.id.ui_social_fragment_layout);
        profileContainer = (ViewGroup) findViewById(R.id.ui_profile_view);
        avatarView = (VNetworkImageView) findViewById(R.id.ui_avatar_view);
        nicknameView = (EmojiconTextView) findViewById(R.id.ui_nickname_content);
        nameView = (TextView) findViewById(R.id.ui_account_content);
        genderView = (TextView) findViewById(R.id.ui_age_content);
        signatureView = (TextView) findViewById(R.id.ui_signature_content);
        descriptionView = (EmojiconTextView) findViewById(R.id.user_description);
        editButton = (TextView) findViewById(R.id.ui_nickname_update_button);

        extraView = (TextView) findViewById(R.id.ui_social_subtitle);
        iconView = (ImageView) findViewById(R.id.ui_list_arrow);

        genderOptions = getResources().getStringArray(R.array.list_gender);

        // A user passed as "extra_user" counts as the own profile only when the signed-in current
        // user is logged on and has the same loginName; for the own profile, the current user
        // object replaces the passed one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = bundle.getParcelable("extra_user");
            if (user != null) {
                User currUser = SdkCore.getInstance().accountService.currentUser;
                isOwnProfile = (currUser != null && currUser.isLogon && user.loginName.equals(currUser.loginName));
            }
        }

        if (isOwnProfile) {
            user = SdkCore.getInstance().accountService.currentUser;
        }
        nicknameView.setString((isOwnProfile) ? user.nickName : NameMasker.mask(user.nickName));
        nameView.setText((isOwnProfile) ? user.loginName : NameMasker.mask(user.loginName));
        // user.sex is used directly as an index, so it must lie within the list_gender array.
        genderView.setText(genderOptions[user.sex]);
        signatureView.setText(StringUtils.isEmpty(user.location) ? getString(R.string.ui_signature_content) : user.location);
        descriptionView.setString(user.remark);

        // 显示头像
        if (!StringUtils.isEmpty(user.avatarPath) && new File(user.avatarPath).exists()) {
            avatarView.setImageDrawable(Drawable.createFromPath(user.avatarPath));
        } else if (!isOwnProfile && !StringUtils.isEmpty(user.token)) {
            avatarView.setDefaultImageResId(R.drawable.user_img_unknown_user);
            requestQueue = Volley.newRequestQueue(this);
            imageLoader = new ImageLoader(requestQueue, VolleyHelper.getImageCache());
            avatarView.setImageUrl(user.token, imageLoader);
        }

        bindClicks();
        setOwnerControls();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // The home button pops with fromUser true, skipping the fragment's handleBack.
            popFragment(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs PostCountTask each time the screen returns to the front.
        FileSizeFormatter.execute(new PostCountTask(this));
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
