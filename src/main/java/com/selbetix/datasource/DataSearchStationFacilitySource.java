package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchStationFacilitySource extends DataNaviSource{
	
	public DataSearchStationFacilitySource(String category, String option, String stationName) {
		super(null, null, null, null, 0, null, option,  null,  stationName, null ,category);
	}
	
	@Override
	public ByteBuffer createByteStream(int map_id) {
		// Two fields, name then price option, each a 2-byte little-endian character count plus
		// default-charset bytes. Empty strings write only the count, and the 8 trailing bytes stay
		// zero.
		int size = 0;
		size += (2+mPoi[2].name.getBytes().length);
		size += (2+mPriceOpt.getBytes().length);
		size = size + 4 + 4;
		
		ByteBuffer bb = ByteBuffer.allocateDirect(size);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		try
		{
			bb.putShort((short)mPoi[2].name.length());
			if(mPoi[2].name.length() != 0) bb.put(mPoi[2].name.getBytes());
			bb.putShort((short)mPriceOpt.length());
			if(mPriceOpt.length() != 0) bb.put(mPriceOpt.getBytes());
		}
		catch (IndexOutOfBoundsException ie) { ie.printStackTrace(); }
		catch (BufferOverflowException be) { be.printStackTrace(); }
		return bb;
	}
}
