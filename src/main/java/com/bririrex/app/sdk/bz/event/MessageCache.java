/*
 * Keeps the latest CacheEvent for each message id and forwards it through MsgService's dispatch.
 * On start it registers with p2pManager and turns each Boolean that arrives as message 131331 into
 * a CacheEvent for message 328193.
 */
package com.bririrex.app.sdk.bz.event;

import android.content.Context;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.event.model.CacheEvent;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.service.MsgService;

import java.util.HashMap;
import java.util.Iterator;

public class MessageCache extends MsgService implements MsgListener {
	
	/**
	 *Cacheable events
	 */
	public HashMap entries = new HashMap();
	
	public MessageCache(Context context) {
		super(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		SdkCore.getInstance().p2pManager.register(131331, 1000, this);
	}
	
	@Override
	public void dispatch(int msg, Object obj) {
		dispatch(msg, obj, true);
	}
	
	@Override
	public void dispatch(int msg, Object obj, boolean sendLast) {
		// Objects that are not CacheEvent, null included, are neither cached nor forwarded. Action
		// 1 stores the event under msg and replaces any earlier one; any other action removes it.
		if (obj != null && obj instanceof CacheEvent) {
			CacheEvent event = (CacheEvent) obj;
			
			if (event.action == 1) {
				entries.put(msg, event);
			}
			else {
				entries.remove(msg);
			}
			
			super.dispatch(msg, obj, sendLast);
		}
		
	}
	
	// A message's group is its id shifted right by 8
	public boolean hasGroupEntries(int groupIndex) {
		boolean hasEntries = false;
		
		Iterator<Integer> iterator = entries.keySet().iterator();
		while (iterator.hasNext()) {
			Integer msg = (Integer) iterator.next();
			
			// For example, 328193 >> 8 is 1282, so that message belongs to group 1282.
			int g = msg >> 8;
			if (groupIndex == g) {
				hasEntries = true;
				break;
			}
			
		}
		
		return hasEntries;
	}
	
	public void removeGroupEntries(int groupIndex) {
		Iterator<Integer> iterator = entries.keySet().iterator();
		while (iterator.hasNext()) {
			Integer msg = (Integer) iterator.next();
			
			int g = msg >> 8;
			if (groupIndex == g) {
				// Removing through the iterator keeps the key-set walk valid; removing from
				// entries directly inside this loop would throw ConcurrentModificationException.
				iterator.remove();
			}
			
		}
	}

	@Override
	public boolean onMessage(int msg, Object obj) {
		switch (msg) {
		case 131331:
			// True dispatches action 2, which clears the entry for 328193; false dispatches action
			// 1, which caches it. obj must be a Boolean.
			if (((Boolean) obj).booleanValue()) {
				dispatch(328193, new CacheEvent(2));
			}
			else {
				dispatch(328193, new CacheEvent(1));
			}
			break;

		}
		return false;
	}

}
