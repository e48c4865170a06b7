/*
 * Serializes a route to a goal through MPacketEncode: message id, the goal's id, name, x and y,
 * the route option, then the same four fields for the way and avoid points. The result is copied
 * into a direct buffer.
 */
package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataRouteNameSource extends DataNaviSource {

	public DataRouteNameSource(Poi poiGoal, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		super(routeOpt, poiGoal, poiWay, poiAvoid, 0, null, null, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		MPacketEncode encode = new MPacketEncode();
		encode.Push(msgId);
		
			encode.Push(mPoi[GOAL_POINT].id);
			// A placeholder point and a point with an empty name both encode as "NULL", so the
			// output cannot tell them apart.
			if(mPoi[GOAL_POINT].name.length() == 0) encode.Push("NULL", true);
			else encode.Push(mPoi[GOAL_POINT].name, true);
			encode.Push(mPoi[GOAL_POINT].x);
			encode.Push(mPoi[GOAL_POINT].y);
		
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
		// Capacity equals the encoded array length, so the put copies the whole array.
		ByteBuffer buffer = ByteBuffer.allocateDirect(tBuf.capacity()); 
		buffer.put(tBuf);
		
		return buffer;
	}

}
