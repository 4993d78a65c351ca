/*
 * Player overlay for local video files, built on PlayerControlOverlay. The activity passed in must
 * be a LocalPlayerActivity, since several methods cast to it. onPlayerReady looks up the buttons
 * and texts in rootView and hooks their clicks, and onClick then dispatches to the share,
 * favourite, aspect, delete, next and previous actions. Moving through the playlist goes through
 * playMedia, which stops current playback, loads the new path into the player and refreshes the
 * file name and favourite icon. scheduleRefresh keeps the time texts and the progress bar in step
 * with the player.
 */
package com.bririrex.app.ui.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.share.ShareManager;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;
import com.bririrex.app.ui.widget.dialog.DialogButtonStyle;

/**
 * 本地播放控制条
 */
public class LocalMediaControls extends PlayerControlOverlay {
	
	/**
	 * Cache entry for currentPath, read again only when the path changes. It is null when the
	 * cache has no entry, and toggleFavorite then does nothing.
	 */
	private VideoItem fileInfo;
	
	private TextView durationText;
	
	private ImageView nextButton;
	private ImageView prevButton;
	private ImageView favoriteButton;
	private ImageView shareButton;
	private ImageView deleteButton;
	private ImageView aspectButton;
	
	/**
	 * Takes the values 0, 1 or 2 and is stepped by cycleAspectMode. It picks the aspect icon and,
	 * at the end of playback, whether to replay or move on.
	 */
	protected int aspectMode = 0;
	
	public LocalMediaControls(Activity activity, AbsMediaPlayer player,View anchor) {
		super(activity, player, anchor);
	}
	
	private void playMedia(String path){
		// A playing player is released before the new path is loaded; a paused one is not, because
		// isPlaying() is false then.
		if(player.isPlaying()){
			player.release();
		}
		
		try {
			// A PlayerException is only logged, and the file name and favourite icon are still
			// updated.
			player.getIntOption(path,getPlayerMode());
		} catch (PlayerException e) {
		    Logger.logException("LocalMediaCtrller", e);
		}
		setFileName(path);
        updateFavoriteIcon(false);
	}
	
	@Override
	protected void handleExtraMessage(Message msg) {
	    switch (msg.what) {
	    
	    // playback finished
	    case 265:
	    	// At the end of playback, aspectMode 1 replays currentPath, 2 moves to the next
	    	// playlist entry, and 0 does neither.
	    	if(aspectMode!=0){
	    		onPlaybackStatus(aspectMode);
	        }
	    	// The bar is filled and the elapsed text is set to the duration text, so the display
	    	// shows the end even if the player's position now reads 0.
	    	progressBar.setProgress(progressBar.getMax());
            seekTimeText.setText(durationText.getText());
	        break;
	    default:
	    	break;
	    }
	}
	
	private void onPlaybackStatus(int status) {
		if(status == 2)
		    bindSeekListeners();
		else 
			playMedia(currentPath);
	}
	
	@Override
    public void onPlayerReady() {
	    seekTimeText = (TextView)rootView.findViewById(R.id.seekTime);
	    durationText = (TextView)rootView.findViewById(R.id.durationText);
		
		aspectButton = (ImageView)rootView.findViewById(R.id.aspectButton);
		aspectButton.setOnClickListener(this);
	    // The icon order matches cycleAspectMode: 0 gives ic_full, 1 gives ic_full_full and 2
	    // gives ic_full_origin.
	    aspectButton.setImageResource(aspectMode==0?R.drawable.ic_full:aspectMode==1?R.drawable.ic_full_full:R.drawable.ic_full_origin);
		
		shareButton = (ImageView)rootView.findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		if(!SdkConfig.supportShare){
			shareButton.setVisibility(View.GONE);
		}else {
			shareButton.setVisibility(View.VISIBLE);
		}
		favoriteButton = (ImageView)rootView.findViewById(R.id.favoriteButton);
		favoriteButton.setOnClickListener(this);
		deleteButton = (ImageView)rootView.findViewById(R.id.deleteButton);
		deleteButton.setOnClickListener(this);
		
		nextButton = (ImageView)rootView.findViewById(R.id.nextButton);
		nextButton.setOnClickListener(this);
		prevButton = (ImageView)rootView.findViewById(R.id.prevButton);
		prevButton.setOnClickListener(this);
		
			// With at most one playlist entry there is nothing to step to, so both arrows are
			// hidden.
			if(((LocalPlayerActivity)activity).getPlaylistSize() <= 1) {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	protected void scheduleRefresh(boolean showwing) {
        super.scheduleRefresh(showwing);
        // Skipped while the user is seeking, so the values being dragged are not overwritten.
        if(!seeking){
        	
            showTime(durationText, player.getDuration(), 1);
            showTime(seekTimeText, player.getCurrentPosition(), 1);
            
            // Duration and position are cast to int for the bar: a duration of 125000 sets max to
            // 125000. max is rewritten only when it differs.
            if (player.getDuration() != progressBar.getMax()) {
                progressBar.setMax((int)player.getDuration());
            }
            progressBar.setProgress((int)player.getCurrentPosition());
        }
    }
	
	
	protected void bindSeekListeners() {
		
		// Reached from the next button and from end of playback in mode 2. It moves through the
		// activity's playlist with nextUrl.
		currentPath=((LocalPlayerActivity)activity).nextUrl();
		playMedia(currentPath);
		
	}
	
	@Override
	public void onShowing() {
		super.onShowing();
		// Reads the cache entry again only if currentPath changed since the last lookup, so the
		// icon is current each time the overlay shows.
		updateFavoriteIcon(false);
    }
	
	@Override
	public void onClick(View v) {
		// The base class handles its own buttons first; ids not listed here fall through to
		// default.
		super.onClick(v);
	    switch (v.getId()) {
	    case R.id.shareButton:
	    	shareMedia();
	        break;
	    case R.id.favoriteButton:
	    	toggleFavorite();
	    	break;
	    case R.id.aspectButton:
	    	cycleAspectMode();
	    	break;
	    case R.id.deleteButton:
	        confirmDelete();
	        break;
	    case R.id.nextButton:
	    	bindSeekListeners();
	        break;
	    case R.id.prevButton:
	    	playPrevious();
	    	break;
	    default:
	    	break;
	    }
	}
	
	
	private void updateFavoriteIcon(boolean refresh){
		String realPath = currentPath.replace("file://", "");
		if(fileInfo==null || !realPath.equals(fileInfo.localPath)){
        	fileInfo = SdkCore.getInstance().cacheManager.videoStore.findByPath(realPath); 
        }
		
		if(fileInfo==null){
	        favoriteButton.setImageResource(R.drawable.ic_favorite);
		}else{
			// With refresh true the icon shows the opposite of fileInfo.isFave, because
			// toggleFavorite calls this before flipping isFave. For example, isFave false gives
			// ic_favorite_selected.
			if(refresh){
		    	if(!fileInfo.isFave){
			        favoriteButton.setImageResource(R.drawable.ic_favorite_selected);
			    }else{
			    	favoriteButton.setImageResource(R.drawable.ic_favorite);
			    }
			}else{
				if(fileInfo.isFave){
			        favoriteButton.setImageResource(R.drawable.ic_favorite_selected);
				}else{
					favoriteButton.setImageResource(R.drawable.ic_favorite);
				}
		    }
		}
	}
	
	/**
	 * 弹出删除确认对话框
	 */
	private void confirmDelete(){
	    final String filePath = currentPath.replace("file://", "");
		final ConfirmDialog dlg=new ConfirmDialog(activity,"confirm_delete_file_dlg");
        dlg.setButtonStyle(DialogButtonStyle.TWO_BUTTON_VIEW);
		dlg.setMessage(activity.getString(R.string.file_have_deleted));
		dlg.confirmStyle=true;
		dlg.setOnConfirmListener(new DeleteConfirmListener(this, dlg, filePath));
		dlg.show();
	}
	
	private void toggleFavorite(){
		if(fileInfo==null)return;
		String realPath = currentPath.replace("file://", "");
		// The cache is written with the new value first, then the icon, then the local copy, which
		// keeps all three in step.
		SdkCore.getInstance().cacheManager.setFavoriteVideoByPath(realPath,!fileInfo.isFave);
		updateFavoriteIcon(true);
		fileInfo.isFave = !fileInfo.isFave;
	}
	
	private void shareMedia(){
		ShareManager.getInstance().showShareDialog(activity, false, "", Uri.parse(currentPath),ShareManager.TYPE_VIDEO);
	}
	
	private void cycleAspectMode() {
		// Steps from 0 to 1 to 2 and back to 0; only the icon and the message string change here.
		aspectMode = (aspectMode + 1)%3;
		int imgId = R.drawable.ic_full,msgId=R.string.original_proportion;
		if(aspectMode==2){
			imgId = R.drawable.ic_full_origin;
			msgId = R.string.fill_screen_proportion;
		}else if(aspectMode==1){
			imgId = R.drawable.ic_full_full;
			msgId = R.string.sixteen_to_nine_proportion;
		}
		
		aspectButton.setImageResource(imgId);
		Toaster.makeTextFromResource(activity, msgId, Toast.LENGTH_SHORT).dismiss();
    }
	
	private void playPrevious(){
		// Reached from the prev button. It moves through the playlist with previousUrl.
		currentPath=((LocalPlayerActivity)activity).previousUrl();
		playMedia(currentPath);
	}
	
}
