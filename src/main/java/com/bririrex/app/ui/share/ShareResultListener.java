/*
 * Same flow as the multi-share result listener but for single-file panels: when the sync handler
 * reports that resources are ready it shows the prepared panel, on failure it shows the failure
 * text in a loading dialog, and on dismiss it shows the panel or a cancel message.
 */
package com.bririrex.app.ui.share;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bririrex.app.sdk.bz.listener.ShowResultListener;
import com.bririrex.app.ui.R;
import com.bririrex.app.ui.widget.dialog.LoadingDialog;

class ShareResultListener implements ShowResultListener{
   final OnekeyShare share;
   final Context context;
   final ShareManager owner;

   ShareResultListener(ShareManager shareManager,OnekeyShare oks,Context model)
   {
	   owner=shareManager;
	   share=oks;
	   context=model;
   }
	@Override
	public void onProgress(int progress) {
		
	}

	@Override
	public boolean canCancel() {
		return false;
	}

	@Override
	public boolean onResult(boolean showResult, boolean isImportAction) {
		if(showResult){
			share.show(context);
		}else{
			String msg = context.getString(R.string.share_download_res_fail_msg);
			LoadingDialog.create(context, msg).show(25);
		}
		return showResult;
	}

	@Override
	public void onDismiss(boolean showResult, boolean isImportAction) {
		// Loading dialogs are cleared first so the panel or message is not left behind one.
		LoadingDialog.dismissAll();
		if(showResult){
			share.show(context);
		}else{
			Toaster.makeTextFromResource(context, R.string.share_download_res_cancel_msg, Toast.LENGTH_SHORT).dismiss();
		}
	}

}
