/*
 * Encodes the current location as a length-prefixed name, a length-prefixed location type and the
 * location's x and y as 4-byte little-endian ints.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataInfoLocationSource extends DataEventSource {
	public DataInfoLocationSource(Poi currentLocation, String locationType)
	{
		super(null, null, null, 
				null, null, null, 0, null, null, 
				currentLocation, locationType);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Example: a 4-byte name and a 3-byte type give 2 + 4 + 2 + 3 + 4 + 4 = 19.
		iLength = 2 + mCurrentLocation.name.getBytes().length + 2 + mLocationType.getBytes().length + 4 + 4;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mCurrentLocation.name.getBytes().length);
			if(mCurrentLocation.name.length() != 0) {
				buffer.put(mCurrentLocation.name.getBytes());
			}
			
			buffer.putShort((short)mLocationType.getBytes().length);
			if(mLocationType.length() != 0) {
				buffer.put(mLocationType.getBytes());
			}

			// Coordinates come from the same Poi as the name, after both strings.
			buffer.putInt(mCurrentLocation.x);
			buffer.putInt(mCurrentLocation.y);
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}
}
