/*
 * Encodes every message id as an empty little-endian direct buffer; its implicit constructor uses
 * DataNaviSource's no-argument one.
 */
package com.selbetix.datasource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataCmdCtrlSource extends DataNaviSource {
	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		iLength = 0;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN); 

		
		return buffer;
	}
	
}
