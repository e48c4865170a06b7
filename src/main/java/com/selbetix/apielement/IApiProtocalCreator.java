package com.selbetix.apielement;

import java.nio.ByteBuffer;

public interface IApiProtocalCreator {
	/**
	 * Returns the encoded message bytes; some implementations return null.
	 */
	public ByteBuffer getByteBuffer();
}
