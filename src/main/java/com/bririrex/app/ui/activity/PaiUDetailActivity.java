/*
 * Shows one post in a header above a pull-to-load comment list: an image banner, the title with an
 * image count, the text, the author, time, location, like and comment counts, and a comment bar.
 * onCreate builds the views and draws any post passed in the intent. onNetworkReady then loads the
 * post by id once, or redraws it on later calls. Loading, commenting, favouriting and deletion run
 * as task objects handed to FileSizeFormatter.execute with this activity, and the package-visible
 * fields resfrag, comments and page are the state those tasks and the adapters share. Comments are
 * typed in a separate editor activity started for request code 1, and onActivityResult turns its
 * result into a sent comment.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.HtmlUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeFormatter;
import com.bririrex.app.ui.share.DisplayUtils;
import com.bririrex.app.ui.share.NetworkChecker;
import com.bririrex.app.ui.share.ShareManager;
import com.bririrex.app.ui.share.cache.ImageCache;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;
import com.bririrex.app.ui.widget.dialog.DialogButtonStyle;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.pulltorefresh.Mode;
import com.bririrex.app.ui.widget.pulltorefresh.OnRefreshListener;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshBase;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;
import com.bririrex.app.ui.widget.viewflow.CircleFlowIndicator;
import com.bririrex.app.ui.widget.viewflow.OnViewSwitchListener;
import com.bririrex.app.ui.widget.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 排优圈普通详细信息
 */
public class PaiUDetailActivity extends InternetNeedActivity implements View.OnClickListener, OnRefreshListener {
    
    EmojiconTextView titleView;

    private EmojiconTextView descriptionView;

    TextView favCountView;

    ImageView favIconView;

    private TextView commentCountView;

    private View deleteButton;

    ViewFlow viewFlow;
    
    private NetworkImageView avatarView;

    private EmojiconTextView nicknameView;

    private TextView timeView;

    private TextView locationView;

    private TextView hintView;

    EmojiconEditText commentEditText;

    PullToRefreshListView refreshListView;

    ImageLoader imageLoader;

    private RequestQueue requestQueue;

    /**
     * The post on screen, null until one arrives in the intent or is loaded; updateView, sharing,
     * finish and the comment paths all read it.
     */
    Resfrag resfrag;

    View loadingView;

    private BannerAdapter flowAdapter;

    PaiUDetailCommentAdapter commentAdapter;

    /**
     * Comments shown in the list; findComment searches it by id to find the target of a reply.
     */
    List<ResComment> comments = new ArrayList<ResComment>();

    /**
     * Comment page counter that starts at 1 and that this class never changes; loadComments issues
     * no request once it reaches 10.
     */
    int page = 1;

    /**
     * Makes onNetworkReady fetch the post only on its first call.
     */
    private boolean firstLoad = true;

    /**
     * Read from the intent in onCreate with a default of 1, and not read again in this class.
     */
    int cacheWidth = 0;

    int cacheHeight = 0;

    /**
     * Both listeners are built with this activity so they can reach its views and state.
     */
    View.OnClickListener clickListener = new PaiUDetailClickListener(this);

    private OnViewSwitchListener viewSwitchListener = new PaiUDetailPageListener(this);

    void loadResfrag(final long id) {
        // onNetworkReady calls this once, with the id from the intent; the task is built with the
        // activity and that id.
        FileSizeFormatter.execute(new PaiUDetailLoadTask(this, id));
    }

    /** 评论最多加载到第10页 */
    void loadComments(final boolean reload) {
        // With page at its starting value of 1 a request goes out; once page reaches 10 or more,
        // pulling to load does nothing. The reload flag is passed to the task unchanged.
        if (page < 10) {
            FileSizeFormatter.execute(new PaiUDetailCommentsTask(this, reload));
        }
    }

    /** 根据id查找评论 */
    private ResComment findComment(long id) {
        // A linear scan that returns the first comment with a matching id. comment is reset to
        // null after each miss, so an empty list or a missing id yields null rather than the last
        // element.
        ResComment comment = null;
        Iterator iterator = comments.iterator();
        while (iterator.hasNext()) {
            comment = (ResComment) iterator.next();
            if (comment.id == id) {
                break;
            }
            comment = null;
        }
        return comment;
    }

    private void sendComment(final ResComment comment) {
        // Returns without sending when NetworkChecker reports no network, so the comment is
        // dropped rather than queued.
        if (NetworkChecker.isNetworkUnavailable(this)) {
            return;
        }
        FileSizeFormatter.execute(new PaiUDetailPostCommentTask(this, comment));
    }

    /**
     * Opens the editor as a reply. The comment id travels under extra_commentId, the key
     * onActivityResult reads back to set the reply target. The hint (the reply prefix plus the
     * escaped nickname) is added only when the comment has a user.
     */
    void replyComment(ResComment comment) {
        if (comment == null) {
            return;
        }
        Bundle argsBundle = new Bundle();
        argsBundle.putLong("extra_commentId", comment.id);
        if (comment.user != null) {
            String hint = getString(R.string.replay_to_pre) + HtmlUtils.escape(comment.user.nickName);
            argsBundle.putString("extra_hit", hint);
        }
        openCommentEditor(false, argsBundle);
    }

    /**
     * Redraws the whole header from a post. The banner adapter is invalidated before the field is
     * swapped and notified after it. The post's user must be non-null, because the avatar and
     * nickname lines read it.
     */
    void updateView(Resfrag resfrag) {
        flowAdapter.notifyDataSetInvalidated();
        this.resfrag = resfrag;
        flowAdapter.notifyDataSetChanged();
        if (this.resfrag.objects.size() > 0) {
            titleView.setString(this.resfrag.title + "　(1/" + this.resfrag.objects.size() + ")");
        } else {
            titleView.setString(this.resfrag.title);
        }
        descriptionView.setString(this.resfrag.text);
        favCountView.setText(String.valueOf(this.resfrag.likes));

        if (this.resfrag.selected) {
            favIconView.setImageResource(R.drawable.res_fav_on_btn);
        } else {
            favIconView.setImageResource(R.drawable.res_fav_off_btn);
        }

        // The views field is shown as the comment count, matching finish, which returns it as
        // Resfrag.commentCount.
        commentCountView.setText(String.valueOf(this.resfrag.views));

        avatarView.setImageUrl(this.resfrag.user.token, imageLoader);
        nicknameView.setString(HtmlUtils.escape(this.resfrag.user.nickName));
        timeView.setText(TimeFormatter.format(getBaseContext(), this.resfrag.createTime));
        locationView.setText(StringUtils.isEmpty(this.resfrag.location) ? "" : this.resfrag.location);
        User loggedUser  = SdkCore.getInstance().accountService.currentUser;
        // Delete is offered only when a user is signed in, is marked logged on and equals the
        // post's author; otherwise the button is removed from the layout.
        if(loggedUser != null && this.resfrag.user.equals(loggedUser) && loggedUser.isLogon) {
            deleteButton .setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts EmojiconEditTextActivity with request code 1, the code onActivityResult handles. It
     * passes the bar's current text so the draft carries over, a face-panel flag and a
     * 110-character limit as a long. Any extra bundle, such as a reply id and hint, is merged in
     * last.
     */
    private void openCommentEditor(boolean isOpenFace, Bundle argsBundle) {
        if (NetworkChecker.isNetworkUnavailable(this)) {
            return;
        }
        Intent commentIntent = new Intent(this, EmojiconEditTextActivity.class);
        Editable spannable = commentEditText.getText();
        commentIntent.putExtra("extra_open_face", isOpenFace);
        commentIntent.putExtra("extra_spannable", spannable.toString());
        commentIntent.putExtra("extra_max_length", 110l);
        // SINGLE_TOP keeps a repeated tap from stacking a second editor when one is already on
        // top.
        commentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (argsBundle != null) {
            commentIntent.putExtras(argsBundle);
        }
        // The matching exit transition is applied right after the launch.
        startActivityForResult(commentIntent, 1);
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    /** 刷新评论列表 */
    private void initRefreshListener() {
        refreshListView.setOnRefreshListener(this);
    }

    private void initImageLoader() {
        // One request queue per activity, stopped in onDestroy; images go through the shared
        // ImageCache instance.
        requestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, ImageCache.getInstance());
    }

    private void initCommentInput() {
        hintView = (TextView) findViewById(R.id.hint);

        ImageView faceButton = (ImageView) findViewById(R.id.face_button);
        faceButton.setOnClickListener(this);
        Button sendButton = (Button) findViewById(R.id.send_button);

        commentEditText = (EmojiconEditText) findViewById(R.id.text_editor);
        // The bar is made unfocusable, so a tap fires this activity's onClick and opens the full
        // editor instead of raising the keyboard here.
        commentEditText.clearFocus();
        commentEditText.setFocusable(false);
        commentEditText.setFocusableInTouchMode(false);
        commentEditText.setOnKeyListener(null);
        commentEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The watcher is handed the send button so it can respond to changes in the bar's text.
        commentEditText.addTextChangedListener(new CommentTextWatcher(this, sendButton));
        commentEditText.setOnClickListener(this);
        sendButton.setOnClickListener(this);

    }

    private void onFavoriteClick() {
        toggleFavorite();
    }

    private void shareResfrag() {
        // There is nothing to share before a post exists. The share image is the first object's
        // remote URL, or null when the post has no objects.
        if (this.resfrag == null) {
            return;
        }
        String shareUrl = "http://www.vendor.example:8020/portal/res/" + this.resfrag.id;
        Logger.debug("PaiUDetailActivity", "the share url is :" + shareUrl);
        ShareManager.getInstance().shareToWechatMoments(getBaseContext(), this.resfrag.title,
                this.resfrag.text,
                this.resfrag.objects.isEmpty() ? null : ((ResObj) this.resfrag.objects.get(0)).remoteUrl, shareUrl);
    }

    private void toggleFavorite() {
        // Returns without starting the task when no network is reported, so the favourite state is
        // left unchanged.
        if (NetworkChecker.isNetworkUnavailable(this)) {
            return;
        }
        FileSizeFormatter.execute(new PaiUDetailFavoriteTask(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase paramPullToRefreshBase) {
        loadComments(false);
    }

    @Override
    protected void onNetworkReady(boolean connected) {
        // The spinner is hidden on every call. The first call reads the id from extra, where the
        // default -1 means none was given and nothing loads. Later calls only redraw a post that
        // is already known.
        loadingView.setVisibility(View.GONE);
        if (firstLoad) {
            firstLoad = false;
            long id = getIntent().getLongExtra("extra", -1);
            if (id >= 0) {
                loadResfrag(id);
            }
        } else if (resfrag != null) {
            updateView(resfrag);
        }
    }

    @Override
    protected boolean isHideSupported() {
        return false;
    }

    @Override
    public void finish() {
        // Hands the latest like count, comment count and favourite flag back to the caller, which
        // copies them into its list row; a post that failed to load has nothing to hand back.
        if (resfrag != null) {
            Intent intent = new Intent();
            intent.putExtra("Resfrag.id", resfrag.id);
            intent.putExtra("Resfrag.favCount", resfrag.likes);
            intent.putExtra("Resfrag.commentCount", resfrag.views);
            intent.putExtra("Resfrag.isFavByMe", resfrag.selected);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled or carry no data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // 提交评论
                boolean submitted = data.getBooleanExtra("extra_submit", false);
                String spannable = data.getStringExtra("extra_spannable");
                Logger.debug("PaiUDetailActivity", "before resvered:" + spannable);

                long commentId = data.getLongExtra("extra_commentId", -1);
                // A comment is built only when the editor reports a submit and the text is
                // non-empty. It is attached to the current post and to the signed-in user.
                if (submitted && !StringUtils.isEmpty(spannable)) {
                    ResComment comment = new ResComment();
                    comment.createTime = System.currentTimeMillis();
                    comment.content = spannable;
                    comment.parentId = this.resfrag.id;
                    comment.user = SdkCore.getInstance().accountService.currentUser;

                    // commentId defaults to -1 when absent. Only a positive id sets replyUser, and
                    // only if that comment is still in the list and has a user.
                    if (commentId > 0) {
                        ResComment refer = findComment(commentId);
                        if (refer != null && refer.user != null) {
                            comment.replyUser = refer.user;
                        }
                    }
                    sendComment(comment);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(final View view) {

        // The text bar, the face button and the comment button all open the editor; only the face
        // button asks for the emoji panel first.
        switch (view.getId()) {
            case R.id.avatar:
                User user = resfrag.user;
                if (user != null) {
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("extra_user", (Parcelable) user);
                    startActivity(intent);
                }
                break;
            case R.id.favorites:
                this.onFavoriteClick();
                break;
            case R.id.comment_button:
                openCommentEditor(false, null);
                break;
            case R.id.face_button:
                openCommentEditor(true, null);
                break;
            case R.id.text_editor:
                openCommentEditor(false, null);
                break;
            case R.id.send_button:
                // Send posts the bar's own text directly as a top-level comment with no reply
                // target; an empty bar does nothing.
                String spannable = commentEditText.getText().toString();
                if (spannable.length() > 0) {
                    ResComment comment = new ResComment();
                    comment.createTime = System.currentTimeMillis();
                    comment.content = spannable;
                    comment.parentId = this.resfrag.id;
                    comment.user = SdkCore.getInstance().accountService.currentUser;
                    sendComment(comment);
                }
                break;

            case R.id.share_button:
                this.shareResfrag();
                break;
            case R.id.delete_button:
                // Delete asks for confirmation only when the network is available. The confirm
                // listener receives both this activity and the dialog.
                if (!NetworkChecker.isNetworkUnavailable(this)) {
                    ConfirmDialog deleteDialog = new ConfirmDialog(this, "confirm_delete_resfragment_dlg");
                    deleteDialog.setButtonStyle(DialogButtonStyle.TWO_BUTTON_VIEW);
                    deleteDialog.setMessage(getString(R.string.confirm_delete_resfragment));
                    deleteDialog.setOnConfirmListener(new PaiUDetailDeleteClickListener(this, deleteDialog));
                    deleteDialog.cancelable = true;
                    deleteDialog.show();
     
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiu_detail);
        getSupportActionBar().setTitle(R.string.paiu_detail_title);
        // resNum sizes the banner's side buffer and defaults to 1. A post passed as a parcelable
        // lets the header draw before any network load.
        int resNum = getIntent().getIntExtra("extra_res_num", 1);
        resfrag = getIntent().getParcelableExtra("extra_resfrag");
        cacheWidth = getIntent().getIntExtra("extra_res_cache_width", 1);
        cacheHeight = getIntent().getIntExtra("extra_res_cache_height", 1);
        initImageLoader();

        loadingView = findViewById(R.id.loading_progress_view);
        loadingView.setVisibility(View.VISIBLE);

        refreshListView = (PullToRefreshListView) findViewById(R.id.swipe_target);

        commentAdapter = new PaiUDetailCommentAdapter(this);
        refreshListView.setAdapter(commentAdapter);

        // The post details live in a list header so they scroll together with the comments.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_paiu_detail, null);

        ListView listView = (ListView) refreshListView.getRefreshableView();
        listView.addHeaderView(headView);

        // 刷新模式
        refreshListView.setMode(Mode.PULL_FROM_END);
        viewFlow = (ViewFlow) headView.findViewById(R.id.view_flow);
        viewFlow.setmSideBuffer(resNum);
        View flowView = (View) headView.findViewById(R.id.view_flow_container);
        // The banner is full screen width at 16:9; on a 1080-pixel-wide screen the height is
        // 1080*9/16 = 607 after integer division.
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(getBaseContext());
        ViewGroup.LayoutParams layoutParams = flowView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels * 9 / 16);
        } else {
            layoutParams.width = metrics.widthPixels;
            layoutParams.height = metrics.widthPixels * 9 / 16;
        }
        flowView.setLayoutParams(layoutParams);
        viewFlow.setAdapter(new BannerAdapter(this));
        // The indicator is looked up in the activity layout, not in the inflated header.
        CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indicator);
        viewFlow.setTimeSpan(4500);

        // flowAdapter replaces the adapter set just above, and it is the one updateView notifies.
        flowAdapter = new BannerAdapter(this);
        viewFlow.setAdapter(flowAdapter);
        viewFlow.setOnViewSwitchListener(viewSwitchListener);

        avatarView = (NetworkImageView) headView.findViewById(R.id.avatar);
        avatarView.setDefaultImageResId(R.drawable.user_img_unknown_user);
        avatarView.setOnClickListener(this);
        nicknameView = (EmojiconTextView) headView.findViewById(R.id.nickname);
        timeView = (TextView) headView.findViewById(R.id.time);
        locationView = (TextView) headView.findViewById(R.id.location);
        titleView = (EmojiconTextView) headView.findViewById(R.id.fragment_title);
        descriptionView = (EmojiconTextView) headView.findViewById(R.id.fragment_description);

        favCountView = (TextView) headView.findViewById(R.id.fav_count);
        favIconView = (ImageView) headView.findViewById(R.id.fav_icon);
        commentCountView = (TextView) headView.findViewById(R.id.comment_count);

        View favButton = headView.findViewById(R.id.favorites);
        favButton.setOnClickListener(this);

        View commentButton = headView.findViewById(R.id.comment_button);
        commentButton.setOnClickListener(this);

        View shareButton = headView.findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);
        deleteButton = headView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);

        initRefreshListener();
        initCommentInput();

        // Drawn last because updateView touches every header view found above.
        if (resfrag != null) {
            updateView(resfrag);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean returnState;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                returnState = true;
                break;
            default:
                returnState = super.onOptionsItemSelected(menuItem);
        }

        return returnState;
    }

    @Override
    protected void onDestroy() {
        // Stops this activity's own request queue before the base teardown.
        requestQueue.stop();
        super.onDestroy();
    }

}
