package com.selbetix.datasource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataCmdMenuSource extends DataNaviSource {
	protected int mMenuId;
	
	/**
	 * The no-argument parent constructor leaves every navi field, mPoi included, null.
	 */
	public DataCmdMenuSource(int menuId) {
		mMenuId = menuId;
	}
	
	/**
	 * Writes the menu id as one 4-byte little-endian int; msgId is not read.
	 */
	@Override
	public ByteBuffer createByteStream(int msgId) {
		int iLength;
		
		iLength = 4;

		ByteBuffer buffer = ByteBuffer.allocateDirect(iLength);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putInt(mMenuId);
		
		return buffer;
	}
}
