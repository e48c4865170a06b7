package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchRecentSource extends DataNaviSource{
	
	public DataSearchRecentSource(String recentType) {
		super(null, null, null, null, 0, null, null,  recentType, null, null, null);
	}
	
	@Override
	public ByteBuffer createByteStream(int msgId) {
		// Sized for just the 2-byte little-endian count plus the default-charset bytes of
		// mRecentType. msgId is not written, and the buffer is returned unflipped.
		int size = 0;
		size += 2 + mRecentType.getBytes().length;
		
		ByteBuffer bb = ByteBuffer.allocateDirect(size);
		bb.order(ByteOrder.LITTLE_ENDIAN);

		try
		{
			bb.putShort((short)mRecentType.getBytes().length);
			if(mRecentType.length() != 0) bb.put(mRecentType.getBytes());
		}
		catch (IndexOutOfBoundsException ie) { ie.printStackTrace(); }
		catch (BufferOverflowException be) { be.printStackTrace(); }
		return bb;
	}
}
