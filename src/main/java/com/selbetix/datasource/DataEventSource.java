/*
 * Holds the shared fields for traffic, accident and location events in one constructor.
 * DataInfoTrafficSource, DataInfoAccidentSource and DataInfoLocationSource each fill one group and
 * pass null or 0 for the others, and each encoder reads only its own group.
 */
package com.selbetix.datasource;

public abstract class DataEventSource extends DataSource {
	// 소통 정보
	protected String mTrafficStatus;
	protected Poi mTrafficLocation;
	protected String mTrafficSector;
	
	// 사고 정보
	protected String mAccidentType;
	protected Poi mAccidentLocation;
	protected String mAccidentContents;
	protected int mAccidentDistance;
	protected String mAccidentStartTime;
	protected String mAccidentEndTime;
	
	/// 위치 정보
	protected Poi mCurrentLocation;
	protected String mLocationType;
	
	/**
	 * Arguments map one to one onto the fields; nothing is validated or defaulted here.
	 */
	public DataEventSource(
			String trafficStatus, Poi trafficLocation, String trafficSector,
			String accidentType, Poi accidentLocation, String accidentContents, int accidentDistance, String accidentStartTime, String accidentEndTime, 
			Poi currentLocation, String locationType
			) 
	{
		mTrafficStatus = trafficStatus; mTrafficLocation = trafficLocation; mTrafficSector = trafficSector;
		mAccidentType = accidentType; mAccidentLocation = accidentLocation; mAccidentContents = accidentContents; mAccidentDistance = accidentDistance; mAccidentStartTime = accidentStartTime; mAccidentEndTime = accidentEndTime;
		mCurrentLocation = currentLocation; mLocationType = locationType;
	}
}
