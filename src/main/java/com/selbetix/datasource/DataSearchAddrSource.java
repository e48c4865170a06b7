/*
 * Encodes just the address id as an 8-byte little-endian long; every other field takes its
 * default.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataSearchAddrSource extends DataNaviSource {
	public DataSearchAddrSource(long addrId) {
		super(null, null, null, null, addrId, null, null, null, null, null, null); 
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		iLength = 8;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			// Example: address id 1 is written as 01 followed by seven 00 bytes.
			buffer.putLong(mAddrId);		
			
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		// The buffer is returned without flip or rewind, so its position equals its limit.
		return buffer;
	}
	
}
