/*
 * Encodes a message by handing its stored message id to its data source's createByteStream.
 */
package com.selbetix.apielement;

import com.selbetix.datasource.DataSource;

import java.nio.ByteBuffer;

public class ApiEventElement extends ApiElement {

	public ApiEventElement(int id, DataSource ds) {
		super(id, ds);
	}

	@Override
	public ByteBuffer getByteBuffer() {
		return mDs.createByteStream(mMsgId);
	}
	
}
