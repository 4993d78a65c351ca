/*
 * Click handler for one app button in the multi-file share panel: it sends every media URI to that
 * app, records it as the last app for the media type so ShareManager lists it first next time,
 * then closes the panel.
 */
package com.bririrex.app.ui.share;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;

class MultiShareItemClickListener implements View.OnClickListener{
	final AppInfo app1;
	final int type1;
	final String text1;
	final ArrayList mediaUriList1;
	final OnekeyShare oks1;
	final ShareManager owner;

	MultiShareItemClickListener(ShareManager shareManager,AppInfo app2, int type2, ArrayList mediaUriList2,String text2,OnekeyShare oks2) {
		owner=shareManager;
		app1 = app2;
		type1 = type2;
		mediaUriList1 = mediaUriList2;
		text1 = text2;
		oks1 = oks2;
	}

		// 多个分享
		@Override
		public void onClick(View v) {
			owner.launchMultiShareIntent(app1, type1, mediaUriList1, text1);
			// Any type other than TYPE_IMAGE, including TYPE_TEXT, is recorded as the last video
			// app.
			if (type1 == owner.TYPE_IMAGE) {
				owner.lastImageApp = app1;
			} else {
				owner.lastVideoApp = app1;
			}
			oks1.finish();
		}
	}
