/*
 * Encodes one point as its id, a length-prefixed name and x and y coordinates in a little-endian
 * direct buffer sized exactly beforehand. Only the goal slot set by the constructor is read, and
 * msgId is ignored.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataCmdGeoServiceSource extends DataNaviSource {
	
	public DataCmdGeoServiceSource(Poi poi) {
		// A null poi becomes a placeholder named by DEFAULT_POI_NAME, so the goal slot is never
		// null.
		super(null, poi, null, null, 0, null, null, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Goal id, name, x and y. Example: a 5-byte goal name gives 4 + 2 + 5 + 4 + 4 = 19 bytes.
		iLength = 4 + 2 + mPoi[GOAL_POINT].name.getBytes().length + 4 + 4;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putInt(mPoi[GOAL_POINT].id);
			
			// The prefix counts encoded bytes, not characters, matching the length computed above.
			buffer.putShort((short)mPoi[GOAL_POINT].name.getBytes().length);
			if(mPoi[GOAL_POINT].name.length() != 0) {
				buffer.put(mPoi[GOAL_POINT].name.getBytes());
			}
			buffer.putInt(mPoi[GOAL_POINT].x);
			buffer.putInt(mPoi[GOAL_POINT].y);
			
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
