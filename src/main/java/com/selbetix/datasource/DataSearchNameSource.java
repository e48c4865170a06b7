package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchNameSource extends DataNaviSource {

	public DataSearchNameSource (Poi poiGoal) {
		super(null, poiGoal, null, null, 0, null, null, null, null, null, null);
	}
	
	@Override
	public ByteBuffer createByteStream(int msgId) {
		// One field: a 2-byte little-endian byte count of the name, then its default-charset
		// bytes. The 8 extra bytes stay zero, and the buffer is returned unflipped.
		int size = 0;
		size += (2+mPoi[GOAL_POINT].name.getBytes().length);
		size += 4 + 4;
		ByteBuffer bb = ByteBuffer.allocateDirect(size);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		try
		{
			bb.putShort((short)mPoi[GOAL_POINT].name.getBytes().length);
			if(mPoi[GOAL_POINT].name.length() != 0) bb.put(mPoi[GOAL_POINT].name.getBytes());
		}
		catch (IndexOutOfBoundsException ie) { ie.printStackTrace(); }
		catch (BufferOverflowException be) { be.printStackTrace(); }
		
		return bb;
	}
}
