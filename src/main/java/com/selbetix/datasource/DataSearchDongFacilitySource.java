package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataSearchDongFacilitySource extends DataNaviSource{
	
	public DataSearchDongFacilitySource (String category, String option, String dongname) {
		super(null, null, null, null, 0, null, option,  null, null, dongname, category);
	}

	
	@Override
	public ByteBuffer createByteStream(int map_id) {
		// Packet order is map_id, dong name, price option, facility name. A null or empty string
		// is sent as the literal "NULL".
		MPacketEncode ke = new MPacketEncode();
		ke.Push(map_id);
		if(mDongName == null || mDongName.length() == 0) ke.Push("NULL", true);
		else ke.Push(mDongName, true);
		if(mPriceOpt == null || mPriceOpt.length() == 0) ke.Push("NULL", true);
		else ke.Push(mPriceOpt, true);
		if(mFacilityName == null || mFacilityName.length() == 0) ke.Push("NULL", true);
		else ke.Push(mFacilityName, true);
		
		ByteBuffer byteb = ByteBuffer.wrap(ke.GetBaseBuffer());
		ByteBuffer b = ByteBuffer.allocateDirect(byteb.capacity());
		// After put, the position equals the capacity; the buffer is not flipped.
		b.put(byteb);
		return b;
	}
}
