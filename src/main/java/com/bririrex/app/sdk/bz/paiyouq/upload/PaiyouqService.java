/*
 * A MsgService subclass that only forwards its context to the parent.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import android.content.Context;

import com.bririrex.app.sdk.service.MsgService;

public class PaiyouqService extends MsgService{

	public PaiyouqService(Context context) {
		super(context);
	}
}
