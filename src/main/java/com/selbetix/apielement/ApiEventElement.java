package com.selbetix.apielement;

import com.selbetix.datasource.DataSource;

import java.nio.ByteBuffer;

public class ApiEventElement extends ApiElement {

	public ApiEventElement(int id, DataSource ds) {
		super(id, ds);
	}

	/**
	 * Always returns null here; the data source is never asked for bytes.
	 */
	@Override
	public ByteBuffer getByteBuffer() {
		return null;
	}
	
}
