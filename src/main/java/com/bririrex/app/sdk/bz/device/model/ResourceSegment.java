/*
 * One storage slice: a size, a timestamp and whether entries were merged.
 */
package com.bririrex.app.sdk.bz.device.model;

public class ResourceSegment {

	public long size = 0;
	public long timestamp = 0;
	public boolean isMerged = false;
}
