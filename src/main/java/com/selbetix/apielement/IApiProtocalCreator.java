package com.selbetix.apielement;

import java.nio.ByteBuffer;

public interface IApiProtocalCreator {
	/**
	 * Returns the encoded message bytes.
	 */
	public ByteBuffer getByteBuffer();
}
