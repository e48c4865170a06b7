package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataRouteAroundFacilitySource extends DataNaviSource {

	/**
	 * distOpt and priceOpt must be non-null; unlike routeOpt they get no default.
	 */
	public DataRouteAroundFacilitySource(String routeOpt, Poi poiGoal, Poi poiWay, Poi poiAvoid, String distOpt, String priceOpt) 
	{
		super(routeOpt, poiGoal, poiWay, poiAvoid, 0, distOpt, priceOpt, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Order: goal name, route option, way name, avoid name, the goal's x and y, distance option,
		// price option; each string preceded by a 2-byte length. Example: placeholder POIs, a 6-byte
		// option and 2-byte dist and price give 42.
		iLength = 2 + mPoi[2].name.getBytes().length + 2 + mRouteOpt.getBytes().length + 2 + mPoi[1].name.getBytes().length 
				+ 2 + mPoi[3].name.getBytes().length + 4 + 4 + 2 + mDistOpt.getBytes().length + 2 + mPriceOpt.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mPoi[2].name.getBytes().length);
			if(mPoi[2].name.length() != 0) {
				buffer.put(mPoi[2].name.getBytes());
			}
			
			buffer.putShort((short)mRouteOpt.getBytes().length);
			if(mRouteOpt.length() != 0) {
				buffer.put(mRouteOpt.getBytes());
			}
			
			buffer.putShort((short)mPoi[1].name.getBytes().length);
			if(mPoi[1].name.length() != 0) {
				buffer.put(mPoi[1].name.getBytes());
			}
			
			buffer.putShort((short)mPoi[3].name.getBytes().length);
			if(mPoi[3].name.length() != 0) {
				buffer.put(mPoi[3].name.getBytes());
			}

			buffer.putInt(mPoi[2].x);
			buffer.putInt(mPoi[2].y);

			buffer.putShort((short)mDistOpt.getBytes().length);
			if(mDistOpt.length() != 0) {
				buffer.put(mDistOpt.getBytes());
			}

			buffer.putShort((short)mPriceOpt.getBytes().length);
			if(mPriceOpt.length() != 0) {
				buffer.put(mPriceOpt.getBytes());
			}

		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
