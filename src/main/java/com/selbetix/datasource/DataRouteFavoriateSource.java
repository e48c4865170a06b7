package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataRouteFavoriateSource extends DataNaviSource {
	public DataRouteFavoriateSource(String recentType, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		super(routeOpt, null, poiWay, poiAvoid, 0, null, null, recentType, null, null, null);
	}

	/**
	 * Built with MPacketEncode instead of a sized ByteBuffer; msgId is pushed first.
	 */
	@Override
	public ByteBuffer createByteStream(int msgId) {
		MPacketEncode encode = new MPacketEncode();
		encode.Push(msgId);
		// mRecentType must be non-null; an empty one is sent as "NULL", like the empty route
		// option and names.
		if(mRecentType.length() == 0) encode.Push("NULL", true);		
		else encode.Push(mRecentType, true);
		
		if(mRouteOpt == null || mRouteOpt.length() == 0) encode.Push("NULL", true);
		else encode.Push(mRouteOpt, true);
		encode.Push(mPoi[1].id);
		if(mPoi[1].name.length() == 0) encode.Push("NULL", true);
		else encode.Push(mPoi[1].name, true);
		encode.Push(mPoi[1].x);
		encode.Push(mPoi[1].y);
		encode.Push(mPoi[3].id);
		if(mPoi[3].name.length() == 0) encode.Push("NULL", true);
		else encode.Push(mPoi[3].name, true);
		encode.Push(mPoi[3].x);
		encode.Push(mPoi[3].y);
		
		// The encoded bytes are copied into a direct buffer of the same capacity.
		ByteBuffer tBuf = ByteBuffer.wrap(encode.GetBaseBuffer());
		ByteBuffer buffer = ByteBuffer.allocateDirect(tBuf.capacity()); 
		buffer.put(tBuf);
		
		return buffer;

	}

}
