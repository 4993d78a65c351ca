/*
 * Handles the upload-to-cloud button in the share panel: a logged-in user with at most 12 selected
 * files is sent to the upload screen with the file URIs, a user over the limit gets a message, and
 * a logged-out user gets a tip and the login screen; the panel is closed in every case.
 */
package com.bririrex.app.ui.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.R;
import com.bririrex.app.ui.activity.LogonActivity;
import com.bririrex.app.ui.activity.UploadResActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 分享中的上传监听
 *
 */
public class ShareUploadClickListener implements View.OnClickListener{

	public Context context;
	public OnekeyShare share ;
	/**
	 * Set by ShareManager before the button is added; one instance is shared, so each new panel
	 * replaces the previous files and panel.
	 */
	public ArrayList images;
	
	public ShareUploadClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		User user = SdkCore.getInstance().accountService.currentUser;
		if(user!=null&&user.isLogon){
			// Thirteen or more files trips the limit; the count 12 is formatted into the resource
			// message.
			if(images.size()>12){
				String text = MessageFormat.format(context.getString(R.string.over_upload_limit_msg), Integer.valueOf(12));
				Toaster.showShortText(text);
			}else {
				Intent internt = new Intent(this.context, UploadResActivity.class);
				internt.putParcelableArrayListExtra("extra", images);
	    		internt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		context.startActivity(internt);
			}
		}else{
			Toaster.showShortResource(R.string.logon_tips);
			Intent internt = new Intent(context,LogonActivity.class);
    		internt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		context.startActivity(internt);
		}
		share.finish();

	}
	
}
