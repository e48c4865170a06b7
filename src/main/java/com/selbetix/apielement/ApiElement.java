/*
 * Abstract base holding a message id and the data source that encodes it.
 */
package com.selbetix.apielement;

import com.selbetix.datasource.DataSource;

public abstract class ApiElement implements IApiProtocalCreator {
	protected int mMsgId;
	protected DataSource mDs;
	
	public ApiElement(int id, DataSource ds) {
		mMsgId = id;
		mDs = ds;
	}

}
