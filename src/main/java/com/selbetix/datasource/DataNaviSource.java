/*
 * Shared state for navigation payloads: a route option, an array of points indexed by the slot
 * constants, an address id and several option strings. With the full constructor the route option
 * and the goal, way and avoid slots are never null, since missing ones get DEFAULT_ROUTE_OPTION or
 * a placeholder point named DEFAULT_POI_NAME. The no-argument constructor leaves everything null
 * or 0, so subclasses using it must not read these fields.
 */
package com.selbetix.datasource;

/*
* 경로를 안내데이터를 만들기 위해 항목(지역, 장소)이 3개이므로 목적지 지역 이름과
* id값은 2를 사용
*/
public abstract class DataNaviSource extends DataSource {
	protected static final int START_POINT = 0;
	protected static final int WAY_POINT = 1;
	protected static final int GOAL_POINT = 2;
	protected static final int AVOID_POINT = 3;
	/**
	 * Sizes the point array to hold slots 0 through 3.
	 */
	protected static final int MAX_POINT_COUNT = AVOID_POINT + 1;
	
	private static final String DEFAULT_ROUTE_OPTION = "추천";
	/**
	 * Name given to placeholder points, so encoders that call name.getBytes() get a non-empty
	 * value instead of a null.
	 */
	private static final String DEFAULT_POI_NAME = "NULL";
	
	protected String mRouteOpt;
	protected Poi[] mPoi;
	protected long mAddrId;
	protected String mDistOpt;
	protected String mPriceOpt;
	protected String mRecentType;
	protected String mFacilityName;
	protected String mStationName;
	protected String mDongName;
	
	public DataNaviSource() {
		mRouteOpt = null; mPoi = null; mAddrId = 0; mDistOpt = null; mPriceOpt = null; mRecentType = null;
		mFacilityName = null; mStationName = null; mDongName = null;
	}
	
	public DataNaviSource(String routeOpt, Poi poiGoal, Poi poiWay, Poi poiAvoid, long addrId, String distOpt, String priceOpt,
			String recentType, String stationName, String dongName, String facilityName) {
		if(routeOpt == null) mRouteOpt = DEFAULT_ROUTE_OPTION;
		else mRouteOpt = routeOpt;
		
		// START_POINT is never assigned here, so slot 0 stays null.
		mPoi = new Poi[MAX_POINT_COUNT];
		if(poiGoal == null) { mPoi[GOAL_POINT] = new Poi(); mPoi[GOAL_POINT].name = DEFAULT_POI_NAME; }
		else mPoi[GOAL_POINT] = poiGoal;
		if(poiWay == null) { mPoi[WAY_POINT] = new Poi(); mPoi[WAY_POINT].name = DEFAULT_POI_NAME; }
		else mPoi[WAY_POINT] = poiWay;
		if(poiAvoid == null) { mPoi[AVOID_POINT] = new Poi(); mPoi[AVOID_POINT].name = DEFAULT_POI_NAME; }
		else mPoi[AVOID_POINT] = poiAvoid;
		
		// The remaining strings are stored as given, with no default for null.
		mAddrId = addrId; mDistOpt = distOpt; mPriceOpt = priceOpt; mStationName = stationName; mDongName = dongName; mRecentType = recentType;
		mFacilityName = facilityName;
	}

}
