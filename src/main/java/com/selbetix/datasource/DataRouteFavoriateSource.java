/*
 * Serializes a route request through MPacketEncode rather than a ByteBuffer: message id, type,
 * route option, then id, name and coordinates for the way and avoid points. The encoded bytes are
 * then copied into a direct buffer.
 */
package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataRouteFavoriateSource extends DataNaviSource {
	public DataRouteFavoriateSource(String favoriateType, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		super(routeOpt, null, poiWay, poiAvoid, 0, null, null, favoriateType, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		MPacketEncode encode = new MPacketEncode();
		encode.Push(msgId);
		// Empty strings are sent as "NULL"; a null type throws here, since only the route option
		// is checked for null.
		if(mRecentType.length() == 0) encode.Push("NULL", true);		
		else encode.Push(mRecentType, true);
		
		if(mRouteOpt == null || mRouteOpt.length() == 0) encode.Push("NULL", true);
		else encode.Push(mRouteOpt, true);
		encode.Push(mPoi[WAY_POINT].id);
		if(mPoi[WAY_POINT].name.length() == 0) encode.Push("NULL", true);
		else encode.Push(mPoi[WAY_POINT].name, true);
		encode.Push(mPoi[WAY_POINT].x);
		encode.Push(mPoi[WAY_POINT].y);
		encode.Push(mPoi[AVOID_POINT].id);
		if(mPoi[AVOID_POINT].name.length() == 0) encode.Push("NULL", true);
		else encode.Push(mPoi[AVOID_POINT].name, true);
		encode.Push(mPoi[AVOID_POINT].x);
		encode.Push(mPoi[AVOID_POINT].y);
		
		ByteBuffer tBuf = ByteBuffer.wrap(encode.GetBaseBuffer());
		// Sized from the wrapped array's capacity, so every byte of that array is copied.
		ByteBuffer buffer = ByteBuffer.allocateDirect(tBuf.capacity()); 
		buffer.put(tBuf);
		
		return buffer;

	}

}
