/*
 * Encodes the recent type, route option, way name and avoid name as four length-prefixed strings
 * in a little-endian direct buffer, sized first from their byte lengths.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataRouteRecentSource extends DataNaviSource {
	public DataRouteRecentSource(String recentType, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		// recentType is stored unchecked, so a null value throws NullPointerException when the
		// length is computed; the route option and missing points get defaults.
		super(routeOpt, null, poiWay, poiAvoid, 0, null, null, recentType, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Example: a 3-byte type, "fast" and placeholder points give 2 + 3 + 2 + 4 + 2 + 4 + 2 + 4
		// = 23.
		iLength = 2 + mRecentType.getBytes().length + 2 + mRouteOpt.getBytes().length + 2 + mPoi[WAY_POINT].name.getBytes().length + 2 + mPoi[AVOID_POINT].name.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mRecentType.getBytes().length);
			if(mRecentType.length() != 0) {
				buffer.put(mRecentType.getBytes());
			}

			buffer.putShort((short)mRouteOpt.getBytes().length);
			if(mRouteOpt.length() != 0) {
				buffer.put(mRouteOpt.getBytes());
			}

			buffer.putShort((short)mPoi[WAY_POINT].name.getBytes().length);
			if(mPoi[WAY_POINT].name.length() != 0) {
				buffer.put(mPoi[WAY_POINT].name.getBytes());
			}
			buffer.putShort((short)mPoi[AVOID_POINT].name.getBytes().length);
			if(mPoi[AVOID_POINT].name.length() != 0) {
				buffer.put(mPoi[AVOID_POINT].name.getBytes());
			}

		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
