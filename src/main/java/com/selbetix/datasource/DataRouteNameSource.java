package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataRouteNameSource extends DataNaviSource {

	public DataRouteNameSource(Poi poiGoal, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		super(routeOpt, poiGoal, poiWay, poiAvoid, 0, null, null, null, null, null, null);
	}

	/**
	 * Pushes msgId, then goal, route option, way and avoid; each POI as id, name, x, y.
	 */
	@Override
	public ByteBuffer createByteStream(int msgId) {
		MPacketEncode encode = new MPacketEncode();
		encode.Push(msgId);
		
			encode.Push(mPoi[2].id);
			// Empty names are sent as "NULL", matching the constructor's placeholder name.
			if(mPoi[2].name.length() == 0) encode.Push("NULL", true);
			else encode.Push(mPoi[2].name, true);
			encode.Push(mPoi[2].x);
			encode.Push(mPoi[2].y);
		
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
