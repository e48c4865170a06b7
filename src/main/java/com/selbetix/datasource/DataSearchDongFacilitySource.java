package com.selbetix.datasource;

import com.selbetix.util.MPacketEncode;

import java.nio.ByteBuffer;

public class DataSearchDongFacilitySource extends DataNaviSource{
	
	public DataSearchDongFacilitySource (String facilityName, String priceOpt, String dongName) {
		super(null, null, null, null, 0, null, priceOpt,  null, null, dongName, facilityName);
	}

	
	@Override
	public ByteBuffer createByteStream(int msgId) {
		// Packet order is msgId, dong name, price option, facility name. A null or empty string
		// is sent as the literal "NULL".
		MPacketEncode encode = new MPacketEncode();
		encode.Push(msgId);
		if(mDongName == null || mDongName.length() == 0) encode.Push("NULL", true);
		else encode.Push(mDongName, true);
		if(mPriceOpt == null || mPriceOpt.length() == 0) encode.Push("NULL", true);
		else encode.Push(mPriceOpt, true);
		if(mFacilityName == null || mFacilityName.length() == 0) encode.Push("NULL", true);
		else encode.Push(mFacilityName, true);
		
		ByteBuffer tBuf = ByteBuffer.wrap(encode.GetBaseBuffer());
		ByteBuffer buffer = ByteBuffer.allocateDirect(tBuf.capacity());
		// After put, the position equals the capacity; the buffer is not flipped.
		buffer.put(tBuf);
		return buffer;
	}
}
