/*
 * Tests the community screens by taps from the main screen against a local CloudServer, reading
 * the server's posts, comments, favourites and files to check what each action sent. openAndLogOn
 * opens the main screen and logs on a new user whose id goes into me; openNewestPost needs main
 * set, so the tests that use it call openAndLogOn first. post writes posts straight into the
 * server's maps, row lays a list out so its rows exist as views, and comment plays the editor
 * screen's round trip back into the detail. Some tests also set up platform state first: a share
 * target, a dropped network or a GPS fix.
 */
package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static com.bririrex.app.ui.activity.MainActivityTest.logOn;
import static com.bririrex.app.ui.activity.MainActivityTest.next;
import static com.bririrex.app.ui.activity.MainActivityTest.openApp;
import static com.bririrex.app.ui.activity.MainActivityTest.tapOnAlbumPage;
import static com.bririrex.app.ui.activity.MainActivityTest.tapOnMePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.ui.share.ShareManagerTest;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;
import com.bririrex.stub.cloud.CloudServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The community by taps from the Me page's posts row, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaiUActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * main and me are filled by openAndLogOn; they hold nothing until a test calls it.
     */
    private MainActivity main;
    private long me;

    private CloudServer openAndLogOn() throws Exception {
        main = openApp();
        me = logOn(main, "Di");
        // The server is handed back so the test can read what the screens sent to it.
        return CloudServer.start();
    }

    /** A post with one picture that the server holds, under an id its counter doesn't reach. */
    private static long post(long owner, String title, long createTime) throws Exception {
        CloudServer cloud = CloudServer.start();
        // The size read and both puts run under the server's lock, as one step for any other code
        // that locks on the same object.
        synchronized (cloud) {
            ObjectNode post = new ObjectMapper().createObjectNode().put("title", title).put("createTime", createTime);
            // The post's single picture points at a file under the same server's port.
            post.putArray("objects").addObject().put("type", 1).put("remoteUrl", "http://127.0.0.1:" + cloud.port() + "/files/a.jpg");
            // The id is the owner times a million plus the current post count: owner 7 with 12
            // posts held gives 7000012.
            long id = owner * 1000000 + cloud.posts.size();
            cloud.posts.put(id, post);
            cloud.postOwners.put(id, owner);
            return id;
        }
    }

    /** The list, laid out tall enough to show every row; its row at a position of the adapter. */
    private static View row(PullToRefreshListView list, int position) {
        // Measured and laid out at 480 by 30000 px. A ListView has child views only for rows it
        // has laid out, and this height lets it lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 30000);
        ListView rows = list.getRefreshableView();
        // Children are counted from the first visible position, headers included. With one header
        // and the first visible position 0, adapter position 0 is child 1.
        return rows.getChildAt(rows.getHeaderViewsCount() + position - rows.getFirstVisiblePosition());
    }

    /** The posts row of the Me page; the list's first row, the newest post, opens its detail. */
    private PaiUDetailActivity openNewestPost(String title) throws Exception {
        final PaiUListActivity list = tapOnMePage(main, R.id.paiu_table_row, PaiUListActivity.class);
        // Rows exist only after the first load has filled the list, which hotLoadCount rising
        // above zero marks here.
        waitUntil(() -> list.hotLoadCount > 0);
        View row = row(list.listView, 0);
        assertEquals(title, ((TextView) row.findViewById(R.id.res_title)).getText().toString());
        row.performClick();
        final PaiUDetailActivity detail = next(list, PaiUDetailActivity.class);
        // Both conditions are needed: the tests read the author and the comments right after this
        // returns.
        waitUntil(() -> detail.loadingView.getVisibility() == View.GONE && detail.resfrag.user != null);
        return detail;
    }

    /** A tap that opens the comment editor, the text typed there and sent back to the detail. */
    private static void comment(PaiUDetailActivity detail, View tapped, String text) {
        tapped.performClick();
        // The intent is only peeked, so next can still take it below, and the same intent carries
        // the editor's result back.
        Intent ask = shadowOf(detail).peekNextStartedActivity();
        EmojiconEditTextActivity editor = next(detail, EmojiconEditTextActivity.class);
        editor.emojiconEditText.setText(text);
        editor.faceFragment.getView().findViewById(R.id.send_button).performClick();
        // Sending finishes the editor. Its result intent is then handed to the detail as the
        // platform would deliver it.
        assertTrue(editor.isFinishing());
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    @Test
    public void aCommentAReplyToItAndAFavouriteOnTheDetail() throws Exception {
        final CloudServer cloud = openAndLogOn();
        // The clock in the title lets the first row be matched to this run's post even when the
        // server holds others.
        String title = "Sunset " + System.nanoTime();
        // The current time makes this the newest post, which openNewestPost expects at the list's
        // first row.
        long id = post(me, title, System.currentTimeMillis());
        final PaiUDetailActivity detail = openNewestPost(title);
        // The title view appends the picture index and count; the post has one picture, hence 1/1.
        assertEquals(title + "\u3000(1/1)", detail.titleView.getText().toString());
        // The server may already hold comments, so only the two added here are counted at the end.
        int before = cloud.comments.size();
        detail.findViewById(R.id.send_button).performClick(); // the empty field sends nothing

        // A tap on the comment button opens the editor for a comment on the post itself.
        comment(detail, detail.findViewById(R.id.comment_button), "Lovely \uD83D\uDC4D");
        // the post is read again after a comment: go on once that is done
        waitUntil(() -> detail.comments.size() == 1 && detail.loadingView.getVisibility() == View.GONE);
        assertEquals("Lovely \uD83D\uDC4D", detail.comments.get(0).content);
        // A tap on the first comment row starts a reply to that comment, whose author is me, so
        // the reply's replyUser is me.
        comment(detail, row(detail.refreshListView, 0).findViewById(R.id.paiu_detail_comment_layout), "The coast road");
        waitUntil(() -> detail.comments.size() == 2 && detail.loadingView.getVisibility() == View.GONE);
        // The list puts the newest comment first, so the reply is now at index 0.
        assertEquals("The coast road", detail.comments.get(0).content);
        assertEquals(me, detail.comments.get(0).replyUser.rowId);
        assertEquals(before + 2, cloud.comments.size());

        detail.findViewById(R.id.favorites).performClick();
        // selected turns true once the favourite has been stored.
        waitUntil(() -> detail.resfrag.selected);
        assertEquals("1", detail.favCountView.getText().toString());
        // Each favourite entry is an array holding the post id at index 2; the last entry is the
        // one just added.
        assertEquals(id, cloud.favourites.get(cloud.favourites.size() - 1)[2]);
        detail.findViewById(R.id.favorites).performClick();
        waitUntil(() -> !detail.resfrag.selected);
        // The second tap removes it, so no entry for this post is left.
        assertEquals(0, cloud.favourites.stream().filter(f -> f[2] == id).count());
    }

    @Test
    public void theAuthorsProfileOpensTheirPostsPageByPageAndARowFavourites() throws Exception {
        CloudServer cloud = openAndLogOn();
        // A second user whose posts the logged-on user will browse.
        long mira = cloud.addUser("mira" + System.nanoTime(), "", "secret", "Mira O'Holm");
        for (int i = 0; i < 10; i++) {
            // createTime runs 1 to 10, far older than the clock, so these sort after the newest
            // post and Older 0 is the oldest.
            post(mira, "Older " + i, i + 1);
        }
        String title = "Dunes " + System.nanoTime();
        long newest = post(mira, title, System.currentTimeMillis());
        PaiUDetailActivity detail = openNewestPost(title);
        assertEquals("Mira O'Holm", ((TextView) detail.findViewById(R.id.nickname)).getText().toString());

        detail.findViewById(R.id.avatar).performClick();
        final UserInfoActivity author = next(detail, UserInfoActivity.class);
        // another user's profile hides the middle of the name
        assertEquals("Mir****Holm", ((TextView) author.findViewById(R.id.ui_nickname_content)).getText().toString());
        // The profile has loaded the author's posts once postCount is above zero, and only then is
        // the posts row tapped.
        waitUntil(() -> author.postCount > 0);
        author.findViewById(R.id.ui_setting_piu_sview).performClick();
        final PaiUListActivity hers = next(author, PaiUListActivity.class);
        assertEquals("Posts of Mira O'Holm", hers.getSupportActionBar().getTitle().toString());
        waitUntil(() -> hers.hotLoadCount == 1);
        // The first page holds ten of Mira's eleven posts.
        assertEquals(10, hers.hotResfrags.size());
        // pulled up past the last row: the next page
        row(hers.listView, 0);
        // A press at y 3000 moved to y 2000 within 50 ms drags the list up 1000 px past its last
        // row, which starts the next page's load.
        hers.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 3000, 0));
        hers.listView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 2000, 0));
        waitUntil(() -> hers.hotLoadCount == 2);
        // The second page adds the one post left, Older 0, the oldest by createTime.
        assertEquals(11, hers.hotResfrags.size());
        assertEquals("Older 0", ((Resfrag) hers.hotResfrags.get(10)).title);

        // Laid out again, the first row is the newest post, Dunes.
        View row = row(hers.listView, 0);
        row.findViewById(R.id.res_fav_layout).performClick();
        final TextView favCount = (TextView) row.findViewById(R.id.res_fav_count);
        // The row's own count turns to 1 once the server has stored the favourite.
        waitUntil(() -> favCount.getText().toString().equals("1"));
        assertEquals(newest, cloud.favourites.get(cloud.favourites.size() - 1)[2]);
    }

    @Test
    public void myPostsPicturesFullScreenItsLinkSharedThenIDeleteIt() throws Exception {
        // An activity is registered with the package manager for ACTION_SEND of text/plain in the
        // default category, so the share button's intent has a target to resolve to.
        ComponentName moments = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareToTimeLineUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(moments);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(moments, filter);
        CloudServer cloud = openAndLogOn();
        String title = "Harbour " + System.nanoTime();
        long id = post(me, title, System.currentTimeMillis());
        final PaiUDetailActivity detail = openNewestPost(title);

        // A tap on the picture strip opens the full-screen pager, with one page for the post's one
        // picture.
        detail.viewFlow.findViewById(R.id.paiu_detail_viewflow).performClick();
        ResFragImagePagerActivity images = next(detail, ResFragImagePagerActivity.class);
        // Idling lets the pager's adapter fill before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, images.viewPager.getAdapter().getCount());

        detail.findViewById(R.id.share_button).performClick();
        // The share sends a plain ACTION_SEND whose text ends with the post's portal path, and it
        // resolves to the registered activity.
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(moments, app.getPackageManager().resolveActivity(sent, 0).activityInfo.getComponentName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/portal/res/" + id));

        detail.findViewById(R.id.delete_button).performClick();
        // Deleting asks first; the positive button confirms, then the detail finishes and the
        // server drops the post.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertFalse(cloud.posts.containsKey(id));
    }

    @Test
    public void offlineTheListWaitsForTheNetwork() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network is saved, then replaced by a disconnected Wi-Fi entry so the app sees
        // no connection.
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        final PaiUListActivity list = tapOnMePage(openApp(), R.id.paiu_table_row, PaiUListActivity.class);
        // The list still runs its top load offline, while hotLoadCount stays at zero because no
        // page was fetched.
        waitUntil(() -> list.topLoadCount > 0);
        assertEquals(0, list.hotLoadCount);
        // the phone's network comes back, as the platform announces it
        shadowOf(cm).setActiveNetworkInfo(up);
        // Restoring the saved network and sending CONNECTIVITY_ACTION is how the platform would
        // report the change; the list only loads its page after that.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> list.hotLoadCount > 0);
    }

    /** A photo of the album goes up from the viewer's share grid, with a text, a tag and the GPS place. */
    @Test
    public void aPhotoUploadedWithGpsOnShowsItsPlace() throws Exception {
        CloudServer cloud = CloudServer.start();
        // The server knows a place at the very coordinates the GPS fix reports, 30.25 and 120.15,
        // so the upload screen can name it.
        cloud.addPlace("West Lake 1", "Zhejiang", "Hangzhou", 30.25, 120.15);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The fix is set as the GPS provider's current location before the app opens.
        shadowOf(gps).simulateLocation(fix);
        // The photo is written into the album folder before the app opens, so the scan at start
        // finds it.
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(SdkConfig.imageDir, "N_20240607080910.JPG"));
        openAndLogOn();

        ImagePagerActivity viewer = tapOnAlbumPage(main, 0, 0, ImagePagerActivity.class).get();
        viewer.findViewById(R.id.share_btn).performClick();
        // The grid entry labelled album_ys opens the upload screen for this photo.
        ShareManagerTest.tap(ShareManagerTest.shownGrid(), app.getString(R.string.album_ys));
        final UploadResActivity upload = next(viewer, UploadResActivity.class);
        String title = "Lake " + System.nanoTime();
        ((EmojiconEditText) upload.findViewById(R.id.upload_title_input)).setText(title);
        ((EmojiconEditText) upload.findViewById(R.id.upload_desc)).setText("Evening run");
        upload.findViewById(R.id.upload_tag_clear).performClick(); // no tag yet: the place of the fix
        // The tag becomes the name the server returned for the fix's place.
        waitUntil(() -> upload.tagText.getText().toString().equals("West Lake 1"));
        shadowOf(upload).clickMenuItem(R.id.action_upload);
        waitUntil(upload::isFinishing);

        // The new post is taken as the last value in the posts map.
        ObjectNode post = (ObjectNode) cloud.posts.values().toArray()[cloud.posts.size() - 1];
        assertEquals("Evening run", post.get("text").asText());
        assertEquals("West Lake 1", post.get("tag").asText());
        assertEquals(1, post.get("objects").size());
        // The picture is stored under the uploader's login name, then img/ and its file name.
        assertNotNull(cloud.files.get(cloud.users.get(me).get("loginName").asText() + "/img/N_20240607080910.JPG"));
        // The detail shows the place's province and city joined with no separator.
        assertEquals("ZhejiangHangzhou", ((TextView) openNewestPost(title).findViewById(R.id.location)).getText().toString());
    }
}
