/*
 * Builds a little-endian payload from the goal, way and avoid points, the route option and the
 * distance and price options. The buffer is sized from the byte lengths first and then written in
 * the same order. Only the goal contributes coordinates; the way and avoid points contribute names
 * only.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataRouteAroundFacilitySource extends DataNaviSource {

	public DataRouteAroundFacilitySource(String routeOpt, Poi poiGoal, Poi poiWay, Poi poiAvoid, String distOpt, String priceOpt) 
	{
		// distOpt and priceOpt are stored as given, so a null for either throws
		// NullPointerException in createByteStream, unlike the route option and points, which get
		// defaults.
		super(routeOpt, poiGoal, poiWay, poiAvoid, 0, distOpt, priceOpt, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Order: goal name, route option, way name, avoid name, the goal's x and y, distance option,
		// price option; each string preceded by a 2-byte length. Example: placeholder POIs, a 6-byte
		// option and 2-byte dist and price give 42.
		iLength = 2 + mPoi[GOAL_POINT].name.getBytes().length + 2 + mRouteOpt.getBytes().length + 2 + mPoi[WAY_POINT].name.getBytes().length 
				+ 2 + mPoi[AVOID_POINT].name.getBytes().length + 4 + 4 + 2 + mDistOpt.getBytes().length + 2 + mPriceOpt.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mPoi[GOAL_POINT].name.getBytes().length);
			if(mPoi[GOAL_POINT].name.length() != 0) {
				buffer.put(mPoi[GOAL_POINT].name.getBytes());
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

			// The goal's coordinates follow all four names rather than sitting next to the goal
			// name.
			buffer.putInt(mPoi[GOAL_POINT].x);
			buffer.putInt(mPoi[GOAL_POINT].y);

			buffer.putShort((short)mDistOpt.getBytes().length);
			if(mDistOpt.length() != 0) {
				buffer.put(mDistOpt.getBytes());
			}

			buffer.putShort((short)mPriceOpt.getBytes().length);
			if(mPriceOpt.length() != 0) {
				buffer.put(mPriceOpt.getBytes());
			}

		} catch (IndexOutOfBoundsException ie) {
			// On either exception the partly filled buffer is still returned.
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
