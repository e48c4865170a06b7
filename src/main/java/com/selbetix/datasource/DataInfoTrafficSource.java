/*
 * Encodes a traffic event as three length-prefixed strings in a little-endian direct buffer sized
 * exactly from their byte lengths; msgId is unused.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataInfoTrafficSource extends DataEventSource {

	public DataInfoTrafficSource(String trafficStatus, Poi trafficLocation, String trafficSector)
	{
		super(trafficStatus, trafficLocation, trafficSector, 
				null, null, null, 0, null, null, 
				null, null);
	}

	/**
	 * Writes the status, the location's name and the sector, each preceded by a 2-byte length.
	 */
	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Three 2-byte prefixes add 6 bytes; a 2-byte status, 4-byte name and empty sector give 6
		// + 2 + 4 + 0 = 12. Any null among these strings throws NullPointerException before
		// allocation.
		iLength = 2 + mTrafficStatus.getBytes().length + 2 + mTrafficLocation.name.getBytes().length + 2 + mTrafficSector.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mTrafficStatus.getBytes().length);
			if(mTrafficStatus.length() != 0) {
				buffer.put(mTrafficStatus.getBytes());
			}
			
			buffer.putShort((short)mTrafficLocation.name.getBytes().length);
			if(mTrafficLocation.name.length() != 0) {
				buffer.put(mTrafficLocation.name.getBytes());
			}
			
			buffer.putShort((short)mTrafficSector.getBytes().length);
			// An empty sector still writes its zero prefix; the skipped put would add no bytes
			// anyway.
			if(mTrafficSector.length() != 0) {
				buffer.put(mTrafficSector.getBytes());
			}
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
