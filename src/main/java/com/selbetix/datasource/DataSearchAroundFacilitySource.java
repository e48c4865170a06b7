/*
 * Serializes a search for facilities around a point into a little-endian direct buffer. It writes
 * the facility name, then the distance option, then the price option, each as a 2-byte byte count
 * followed by its default-charset bytes.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchAroundFacilitySource extends DataNaviSource {
	
	public DataSearchAroundFacilitySource (String facilityName, String distOpt, String priceOpt) {
		super(null, null, null, null, 0, distOpt, priceOpt, null, null, null, facilityName);
	}
	@Override
	public ByteBuffer createByteStream(int msgId) {
		int size = 0;
		size += (2+mFacilityName.getBytes().length);
		size += 2 + mDistOpt.getBytes().length;
		size += (2+mPriceOpt.getBytes().length);
		// Eight extra bytes are reserved but never written, so they stay zero. msgId is not
		// written, and the buffer is returned unflipped with its position after the last string.
		size += 4 + 4;
		ByteBuffer bb = ByteBuffer.allocateDirect(size);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		try
		{
			bb.putShort((short)mFacilityName.getBytes().length);
			if(mFacilityName.length() != 0) bb.put(mFacilityName.getBytes());
			bb.putShort((short)mDistOpt.getBytes().length);
			if(mDistOpt.length() != 0) bb.put(mDistOpt.getBytes());
			bb.putShort((short)mPriceOpt.getBytes().length);
			if(mPriceOpt.length() != 0) bb.put(mPriceOpt.getBytes());
		}
		catch (IndexOutOfBoundsException ie) { ie.printStackTrace(); }
		catch (BufferOverflowException be) { be.printStackTrace(); }
		
		return bb;
	}
}
