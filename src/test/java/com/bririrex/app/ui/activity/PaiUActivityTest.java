package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PaiUActivityTest {
    private CloudServer cloud;
    private String title;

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
        Resfrag frag = new Resfrag();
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
}
