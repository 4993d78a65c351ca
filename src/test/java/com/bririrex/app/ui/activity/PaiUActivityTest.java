package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.share.ShareManager;
import com.bririrex.app.ui.share.ShareManagerTest;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.stub.cloud.CloudServer;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PaiUActivityTest {
    private CloudServer cloud;
    private String title;
    private Resfrag frag;
    private User me;

    /** A logged-on user with one post on the server. */
    @Before
    public void postOnServer() throws Exception {
        cloud = CloudServer.start();
        String phone = "135" + System.nanoTime() % 100000000L;
        cloud.addUser(phone, phone, "secret", "Di");
        User user = new User();
        user.phoneNumber = phone;
        user.password = "secret";
        assertEquals(0, SdkCore.getInstance().accountService.login(user));
        me = SdkCore.getInstance().accountService.currentUser;
        frag = new Resfrag();
        frag.title = title = "Sunset " + phone;
        frag.text = "On the coast road";
        frag.createTime = System.currentTimeMillis();
        ResObj obj = new ResObj();
        obj.type = 1;
        obj.remoteUrl = "http://127.0.0.1:" + cloud.port() + "/files/a.jpg";
        frag.objects = new ArrayList<ResObj>();
        frag.objects.add(obj);
        assertEquals(0, SdkCore.getInstance().accountService.paiyouqService.saveFrag(frag));
    }

    /** The posts list shows the post; its row opens the detail. */
    private PaiUDetailActivity openDetail() throws Exception {
        final PaiUListActivity list = Robolectric.buildActivity(PaiUListActivity.class).setup().get();
        waitUntil(() -> list.hotLoadCount > 0);
        ListView listView = list.listView.getRefreshableView();
        View row = list.topAdapter.getView(0, null, listView);
        assertEquals(title, ((TextView) row.findViewById(R.id.res_title)).getText().toString());
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        final PaiUDetailActivity detail = Robolectric.buildActivity(PaiUDetailActivity.class, detailIntent).setup().get();
        waitUntil(() -> detail.loadingView.getVisibility() == View.GONE && detail.resfrag.user != null);
        assertEquals(title + "\u3000(1/1)", detail.titleView.getText().toString());
        return detail;
    }

    @Test
    public void detailOpensAndACommentPosts() throws Exception {
        final PaiUDetailActivity detail = openDetail();
        int before = cloud.comments.size();
        detail.findViewById(R.id.comment_button).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        EmojiconEditTextActivity editor = Robolectric.buildActivity(EmojiconEditTextActivity.class, editIntent).setup().get();
        editor.emojiconEditText.setText("Lovely \uD83D\uDC4D");
        editor.faceFragment.getView().findViewById(R.id.send_button).performClick();
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        waitUntil(() -> detail.comments.size() == 1);
        assertEquals("Lovely \uD83D\uDC4D", detail.comments.get(0).content);
        assertEquals(before + 1, cloud.comments.size());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        PaiUDetailActivity detail = openDetail();
        int before = cloud.comments.size();
        detail.commentEditText.setText("");
        detail.findViewById(R.id.send_button).performClick();
        Thread.sleep(200);
        assertEquals(before, cloud.comments.size());
    }

    @Test
    public void oneUsersListLoadsMoreAndFavouritesFromARow() throws Exception {
        for (int i = 0; i < 10; i++) {
            Resfrag older = new Resfrag();
            older.title = "Older " + i;
            older.createTime = i + 1;
            older.objects = new ArrayList<ResObj>();
            assertEquals(0, SdkCore.getInstance().accountService.paiyouqService.saveFrag(older));
        }
        Intent forUser = new Intent(RuntimeEnvironment.getApplication(), PaiUListActivity.class)
                .putExtra("extra_user", (Parcelable) me);
        final PaiUListActivity list = Robolectric.buildActivity(PaiUListActivity.class, forUser).setup().get();
        waitUntil(() -> list.hotLoadCount == 1);
        assertEquals(10, list.hotResfrags.size());
        list.onRefresh(list.listView); // pulled past the last row: the next page
        waitUntil(() -> list.hotLoadCount == 2);
        assertEquals(11, list.hotResfrags.size());
        assertEquals("Older 0", ((Resfrag) list.hotResfrags.get(10)).title);

        final View row = list.topAdapter.getView(0, null, list.listView.getRefreshableView());
        row.findViewById(R.id.res_fav_layout).performClick();
        final TextView favCount = (TextView) row.findViewById(R.id.res_fav_count);
        waitUntil(() -> favCount.getText().toString().equals("1"));
        assertEquals(frag.id, cloud.favourites.get(cloud.favourites.size() - 1)[2]);
    }

    @Test
    public void replyToACommentThenFavouriteAndUnfavourite() throws Exception {
        ResComment first = new ResComment();
        first.parentId = frag.id;
        first.content = "Where is this?";
        first.createTime = 1000;
        first.user = me;
        assertEquals(0, SdkCore.getInstance().accountService.paiyouqService.saveComment(first));
        final PaiUDetailActivity detail = openDetail();
        waitUntil(() -> detail.comments.size() == 1);
        ListView listView = detail.refreshListView.getRefreshableView();
        detail.commentAdapter.getView(0, null, listView).findViewById(R.id.paiu_detail_comment_layout).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        EmojiconEditTextActivity editor = Robolectric.buildActivity(EmojiconEditTextActivity.class, editIntent).setup().get();
        editor.emojiconEditText.setText("The coast road");
        editor.faceFragment.getView().findViewById(R.id.send_button).performClick();
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // the post is read again after a comment: favourite once that is done
        waitUntil(() -> detail.comments.size() == 2 && detail.loadingView.getVisibility() == View.GONE);
        assertEquals("The coast road", detail.comments.get(0).content);
        assertEquals(me.rowId, detail.comments.get(0).replyUser.rowId);

        detail.findViewById(R.id.favorites).performClick();
        waitUntil(() -> detail.resfrag.selected);
        assertEquals("1", detail.favCountView.getText().toString());
        assertEquals(1, SdkCore.getInstance().accountService.paiyouqService.getFrag(frag.id).likes);
        detail.findViewById(R.id.favorites).performClick();
        waitUntil(() -> !detail.resfrag.selected);
        assertEquals(0, SdkCore.getInstance().accountService.paiyouqService.getFrag(frag.id).likes);
    }

    @Test
    public void authorProfileImagesFullScreenThenTheOwnerDeletes() throws Exception {
        final PaiUDetailActivity detail = openDetail();
        detail.findViewById(R.id.avatar).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        UserInfoActivity author = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        assertEquals("Di", ((TextView) author.findViewById(R.id.ui_nickname_content)).getText().toString());

        detail.viewFlow.findViewById(R.id.paiu_detail_viewflow).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        ResFragImagePagerActivity images = Robolectric.buildActivity(ResFragImagePagerActivity.class, full).setup().get();
        shadowOf(images.getMainLooper()).idle();
        assertEquals(1, images.viewPager.getAdapter().getCount());

        detail.findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertFalse(cloud.posts.containsKey(frag.id));
    }

    @Test
    public void shareThePostLinkToTheMomentsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName moments = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareToTimeLineUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(moments);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(moments, filter);

        openDetail().findViewById(R.id.share_button).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(moments, app.getPackageManager().resolveActivity(sent, 0).activityInfo.getComponentName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/portal/res/" + frag.id));
    }

    @Test
    public void offlineTheListWaitsForTheNetwork() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        final PaiUListActivity list = Robolectric.buildActivity(PaiUListActivity.class).setup().get();
        waitUntil(() -> list.topLoadCount > 0);
        assertEquals(0, list.hotLoadCount);
        shadowOf(cm).setActiveNetworkInfo(up);
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> list.hotLoadCount > 0);
    }

    /** Two photos shared from the grid go up with a title, a text and the place of the GPS fix. */
    @Test
    public void uploadTwoPhotosFromTheShareGridAndTheyShowInTheList() throws Exception {
        cloud.addPlace("Quay Street 5", "East", "Bay Town", 31.2, 121.5);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ArrayList<Uri> photos = new ArrayList<Uri>();
        for (String name : new String[] { "N_20240305060708.JPG", "N_20240305060709.JPG" }) {
            File photo = new File(SdkConfig.imageDir, name);
            ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            photos.add(Uri.fromFile(photo));
        }
        Activity viewer = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.getInstance().showMultiShareDialog(viewer, false, "", photos, ShareManager.TYPE_IMAGE);
        ShareManagerTest.tap(ShareManagerTest.shownGrid(), app.getString(R.string.album_ys));

        final UploadResActivity upload = Robolectric.buildActivity(UploadResActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EmojiconEditText) upload.findViewById(R.id.upload_title_input)).setText("Harbour " + me.phoneNumber);
        ((EmojiconEditText) upload.findViewById(R.id.upload_desc)).setText("Evening run");
        upload.findViewById(R.id.upload_tag_clear).performClick(); // no tag yet: the place of the fix
        waitUntil(() -> upload.tagText.getText().toString().equals("Quay Street 5"));
        shadowOf(upload).clickMenuItem(R.id.action_upload);
        waitUntil(upload::isFinishing);

        ObjectNode post = (ObjectNode) cloud.posts.values().toArray()[cloud.posts.size() - 1];
        assertEquals("Evening run", post.get("text").asText());
        assertEquals("Quay Street 5", post.get("tag").asText());
        assertEquals(2, post.get("objects").size());
        assertNotNull(cloud.files.get(me.loginName + "/img/N_20240305060709.JPG"));
        final PaiUListActivity list = Robolectric.buildActivity(PaiUListActivity.class).setup().get();
        waitUntil(() -> list.hotLoadCount > 0);
        assertEquals("Harbour " + me.phoneNumber, ((Resfrag) list.hotResfrags.get(0)).title);
    }
}
