package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchStationFacilitySource extends DataNaviSource{
	
	public DataSearchStationFacilitySource(String facilityName, String priceOpt, String stationName) {
		super(null, null, null, null, 0, null, priceOpt,  null,  stationName, null ,facilityName);
	}
	
	@Override
	public ByteBuffer createByteStream(int msgId) {
		// Three fields, facility name, price option, then station name, each a 2-byte little-endian
		// byte count plus default-charset bytes. Empty strings write only the count, and the
		// 8 trailing bytes stay zero.
		int size = 0;
		size += (2+mFacilityName.getBytes().length);
		size += (2+mPriceOpt.getBytes().length);
		size += (2+mStationName.getBytes().length);
		size = size + 4 + 4;
		
		ByteBuffer bb = ByteBuffer.allocateDirect(size);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		try
		{
			bb.putShort((short)mFacilityName.getBytes().length);
			if(mFacilityName.length() != 0) bb.put(mFacilityName.getBytes());
			bb.putShort((short)mPriceOpt.getBytes().length);
			if(mPriceOpt.length() != 0) bb.put(mPriceOpt.getBytes());
			bb.putShort((short)mStationName.getBytes().length);
			if(mStationName.length() != 0) bb.put(mStationName.getBytes());
		}
		catch (IndexOutOfBoundsException ie) { ie.printStackTrace(); }
		catch (BufferOverflowException be) { be.printStackTrace(); }
		return bb;
	}
}
