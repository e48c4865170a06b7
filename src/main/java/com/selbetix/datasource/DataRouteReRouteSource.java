/*
 * Encodes only the route option as a 2-byte little-endian byte length followed by its bytes.
 */
package com.selbetix.datasource;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataRouteReRouteSource extends DataNaviSource {

	public DataRouteReRouteSource(String routeOpt) 
	{
		// A null option becomes the default, so createByteStream can read it without a null check.
		super(routeOpt, null, null, null, 0, null, null, null, null, null, null);
	}

	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		// Example: "fast" gives 2 + 4 = 6 bytes.
		iLength = 2 + mRouteOpt.getBytes().length;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 
		
		try {
			buffer.putShort((short)mRouteOpt.getBytes().length);
			if(mRouteOpt.length() != 0) {
				buffer.put(mRouteOpt.getBytes());
			}
		} catch (IndexOutOfBoundsException ie) {
			ie.printStackTrace();
		} catch (BufferOverflowException be) {
			be.printStackTrace();
		}
		
		return buffer;
	}

}
