package com.selbetix.datasource;

import java.nio.ByteBuffer;

public class DataInfoTrafficSource extends DataEventSource {

	public DataInfoTrafficSource(String trafficStatus, Poi trafficLocation, String trafficSector)
	{
		super(trafficStatus, trafficLocation, trafficSector, 
				null, null, null, 0, null, null, 
				null, null);
	}

	/**
	 * Traffic fields are stored, but no bytes are produced; this returns null.
	 */
	@Override
	public ByteBuffer createByteStream(int msgId) {
		return null;
	}

}
