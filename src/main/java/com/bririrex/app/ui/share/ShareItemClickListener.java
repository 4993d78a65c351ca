/*
 * Click handler for one app button in the single-file share panel: it launches that app with the
 * media URI and text, records it as the last app for the media type so the next panel lists it
 * first, and closes the panel.
 */
package com.bririrex.app.ui.share;

import android.net.Uri;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

class ShareItemClickListener implements View.OnClickListener
 {
		final AppInfo app1;
		final int type1;
		final Uri mediaUri1;
		final String text1;
		final OnekeyShare oks1;
		final ShareManager owner;

		ShareItemClickListener(ShareManager shareManager,AppInfo app2, int type2, Uri mediaUri2,String text2,OnekeyShare oks2) {
			owner=shareManager;
			app1 = app2;
			type1 = type2;
			mediaUri1 = mediaUri2;
			text1 = text2;
			oks1 = oks2;
		}

			// 单个分享
			@Override
			public void onClick(View v) {
				owner.launchShareIntent(app1, type1, mediaUri1, text1);
				if (type1 == owner.TYPE_IMAGE) {
					owner.lastImageApp = app1;
				} else {
					owner.lastVideoApp = app1;
				}
				
				oks1.finish();
			}
	}
