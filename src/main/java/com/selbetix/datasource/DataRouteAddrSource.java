/*
 * Encodes a route request by address: the 8-byte address id, then the route option, way name and
 * avoid name as length-prefixed strings, all little-endian.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataRouteAddrSource extends DataNaviSource {

	public DataRouteAddrSource(long addrId, String routeOpt, Poi poiWay, Poi poiAvoid) 
	{
		// The goal slot gets a placeholder this encoder never reads; a null route option becomes
		// the default.
		super(routeOpt, null, poiWay, poiAvoid, addrId, null, null, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Example: route option "fast" with placeholder way and avoid points gives 8 + 2 + 4 + 2 +
		// 4 + 2 + 4 = 26.
		iLength = 8 + 2 + mRouteOpt.getBytes().length + 2 + mPoi[WAY_POINT].name.getBytes().length + 2 + mPoi[AVOID_POINT].name.getBytes().length ;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putLong(mAddrId);
			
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
