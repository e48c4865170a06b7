/*
 * Encodes an accident event in a little-endian direct buffer: type, location name, contents, a
 * 4-byte distance, then start and end times, each string prefixed by its 2-byte byte length. The
 * size is computed first from the same getBytes calls, so the writes fill the buffer exactly;
 * msgId is unused.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataInfoAccidentSource extends DataEventSource {
	
	public DataInfoAccidentSource(String accidentType, Poi accidentLocation, String accidentContents
			, int accidentDistance, String accidentStartTime, String accidentEndTime) 
	{
		// Only the accident group is filled; traffic and location fields stay null.
		super(null, null, null,
				accidentType, accidentLocation, accidentContents, accidentDistance, accidentStartTime, accidentEndTime,
				null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Five 2-byte prefixes plus the 4-byte distance give 14 fixed bytes; a 3-byte type, 4-byte
		// name, empty contents and two 4-byte times give 14 + 3 + 4 + 0 + 4 + 4 = 29. A null
		// string or location throws NullPointerException here, which the catches below do not
		// handle.
		iLength = 2 + mAccidentType.getBytes().length + 2 + mAccidentLocation.name.getBytes().length + 2 + mAccidentContents.getBytes().length + 4 + 2 + mAccidentStartTime.getBytes().length + 2 + mAccidentEndTime.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 

		try {
			// The cast keeps only the low 16 bits, so a string longer than 32767 bytes gets a
			// negative prefix.
			buffer.putShort((short)mAccidentType.getBytes().length);
			if(mAccidentType.length() != 0) {
				buffer.put(mAccidentType.getBytes());
			}
			
			buffer.putShort((short)mAccidentLocation.name.getBytes().length);
			if(mAccidentLocation.name.length() != 0) {
				buffer.put(mAccidentLocation.name.getBytes());
			}
			
			buffer.putShort((short)mAccidentContents.getBytes().length);
			if(mAccidentContents.length() != 0) {
				buffer.put(mAccidentContents.getBytes());
			}
			
			buffer.putInt(mAccidentDistance);

			buffer.putShort((short)mAccidentStartTime.getBytes().length);
			if(mAccidentStartTime.length() != 0) {
				buffer.put(mAccidentStartTime.getBytes());
			}

			buffer.putShort((short)mAccidentEndTime.getBytes().length);
			if(mAccidentEndTime.length() != 0) {
				buffer.put(mAccidentEndTime.getBytes());
			}
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
