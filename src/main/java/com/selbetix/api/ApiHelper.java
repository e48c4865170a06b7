package com.selbetix.api;

import com.selbetix.apielement.ApiElement;
import com.selbetix.apielement.ApiNaviCmdElement;
import com.selbetix.apielement.ApiNaviEventElement;
import com.selbetix.apielement.ApiNaviRoutePlanElement;
import com.selbetix.apielement.ApiNaviSearchElement;
import com.selbetix.datasource.DataCmdCtrlSource;
import com.selbetix.datasource.DataCmdGeoServiceSource;
import com.selbetix.datasource.DataCmdMenuSource;
import com.selbetix.datasource.DataEventSource;
import com.selbetix.datasource.DataInfoAccidentSource;
import com.selbetix.datasource.DataInfoLocationSource;
import com.selbetix.datasource.DataInfoTrafficSource;
import com.selbetix.datasource.DataNaviSource;
import com.selbetix.datasource.DataRouteAddrSource;
import com.selbetix.datasource.DataRouteAroundFacilitySource;
import com.selbetix.datasource.DataRouteFavoriateSource;
import com.selbetix.datasource.DataRouteNameSource;
import com.selbetix.datasource.DataRouteReRouteSource;
import com.selbetix.datasource.DataRouteRecentSource;
import com.selbetix.datasource.DataSearchAddrSource;
import com.selbetix.datasource.DataSearchAroundFacilitySource;
import com.selbetix.datasource.DataSearchDongFacilitySource;
import com.selbetix.datasource.DataSearchNameSource;
import com.selbetix.datasource.DataSearchRecentSource;
import com.selbetix.datasource.DataSearchStationFacilitySource;
import com.selbetix.datasource.Poi;

/**
 * Static factories that pair a msgId with one data source. Route, Search and Cmd factories build
 * DataNaviSource objects. Info factories build DataEventSource objects wrapped in
 * ApiNaviEventElement. The result is meant for ApiAdapter.sendMessage.
 */
public final class ApiHelper 
{
    //--------------------------------------------
    //  Function	: createApiRouteNameElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: Poi 	 	goal
    //  			: String 	option
    //  			: Poi 	 	waypoint
    //  			: Poi 		avoid
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteNameElement( int msgId, 
			  					 Poi  	 	poiGoal, 
			  					 String 	routeOpt,
			  					 Poi  	 	poiWay,
			  					 Poi  		poiAvoid ) throws ApiException
	{
		// No argument is checked here; nulls go on to DataRouteNameSource as given.
		DataNaviSource ds = new DataRouteNameSource(poiGoal, 
													routeOpt, 
													poiWay, 
													poiAvoid);
		// Every route factory wraps its source in ApiNaviRoutePlanElement, whatever the source
		// type.
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );

		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiRouteAddrElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: long 	 	addrId
    //  			: String 	option
    //  			: Poi 	 	waypoint
    //  			: Poi 		avoid
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteAddrElement( int msgId, 
					 						  long   	addrId, 
					 						  String 	routeOpt, 
					 						  Poi    	poiWay,
					 						  Poi    	poiAvoid ) throws ApiException
	{
		// addrId is passed as a long with no range check here.
		DataNaviSource ds = new DataRouteAddrSource( addrId, routeOpt, 
													  poiWay, poiAvoid);
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );

		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiRouteRecentElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: String 	recent
    //  			: String 	option
    //  			: Poi 	 	waypoint
    //  			: Poi 		avoid
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteRecentElement( int msgId,
						 					   String recentType, 
						 					   String routeOpt, 
						 					   Poi    poiWay, 
						 					   Poi    poiAvoid ) throws ApiException
	{
		// recentType is not checked here, unlike favoriateType in createApiRouteFavoriateElement.
		DataNaviSource ds = new DataRouteRecentSource( recentType, 
													   routeOpt, 
													   poiWay, 
													   poiAvoid);
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );

		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiRouteFavoriateElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: String 	favoriate
    //  			: String 	option
    //  			: Poi 	 	waypoint
    //  			: Poi 		avoid
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteFavoriateElement( int msgId, 
									  			 	  String favoriateType,
									  			 	  String routeOpt, 
									  			 	  Poi    poiWay,
									  			 	  Poi    poiAvoid ) throws ApiException
	{
		// Only favoriateType is required here. routeOpt, poiWay and poiAvoid may be null.
		if(favoriateType == null)
			throw new ApiException("recentType is null");
		
		DataNaviSource ds = new DataRouteFavoriateSource( favoriateType, 
									   					  routeOpt, 
									   					  poiWay, 
									   					  poiAvoid);
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );

		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiRouteAroundFacilityElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: String 	option
    //  			: Poi 	 	goal
    //  			: Poi 	 	waypoint
    //  			: Poi 		avoid
    //  			: String 	distance
    //  			: String 	price
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteAroundFacilityElement( 
								   int 	  msgId, 
								   String routeOpt,
								   Poi    poiGoal, 
							  	   Poi    poiWay, 
							  	   Poi    poiAvoid, 
							  	   String distOpt,
							  	   String priceOpt ) throws ApiException
	{
		// The argument order differs from createApiRouteNameElement: routeOpt comes before
		// poiGoal, and the source takes them in that same order.
		DataNaviSource ds = new DataRouteAroundFacilitySource ( routeOpt, 
																poiGoal, 
																poiWay, 
																poiAvoid, 
																distOpt, 
																priceOpt );
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );

		return apiElement;
	}

	
    //--------------------------------------------
    //  Function	: createApiRouteReRouteElement
    //  Description : create ApiNaviRoutePlanElement Method
    //  Param		: int 	 	msgId
    //  			: String 	option
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiRouteReRouteElement( int    msgId, String routeOpt ) throws ApiException
	{
		// Rerouting carries only the option and no goal. routeOpt is not checked here.
		DataNaviSource ds = new DataRouteReRouteSource ( routeOpt );
		ApiElement apiElement = new ApiNaviRoutePlanElement( msgId, ds );
		
		return apiElement;
	}
    
    
    //--------------------------------------------
    //  Function	: createApiSearchNameElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: Poi 	 	goal
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchNameElement( int 	msgId,
								     Poi 	poiGoal ) throws ApiException
	{
		// A null goal is refused before any source is built.
		if(poiGoal == null)
			throw new ApiException("poiGoal is null");
		
		DataNaviSource ds = new DataSearchNameSource( poiGoal );
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiSearchAddrElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: long 	 	addrId
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchAddrElement( int    msgId, 
								   long   addrId ) throws ApiException
	{
		// addrId goes to the source unchanged.
		DataNaviSource ds = new DataSearchAddrSource(addrId);
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiSearchRecentElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: String 	recent
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchRecentElement( int msgId, 
									  		   	   String recentType ) throws ApiException 
	{
		// recentType is not checked here.
		DataNaviSource ds = new DataSearchRecentSource(recentType);
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}
	
    //--------------------------------------------
    //  Function	: createApiSearchAroundFacilityElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: String 	facilityName
    //  			: String 	distance
    //  			: String 	price
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchAroundFacilityElement( int 	  msgId, 
										   			   String facilityName,
										   			   String distOpt,
										   			   String priceOpt ) throws ApiException
	{
		// facilityName is required. distOpt and priceOpt may be null here.
		if(facilityName == null)
			throw new ApiException("facilityName is null");

		DataNaviSource ds = new DataSearchAroundFacilitySource ( facilityName,
																 distOpt,
																 priceOpt );
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}  

	//--------------------------------------------
    //  Function	: createApiSearchStationFacilityElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: String 	facilityName
    //  			: String 	price
    //  			: String 	station
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchStationFacilityElement( int 	msgId, 
										   			   String facilityName,
										   			   String priceOpt,
										   			   String station ) throws ApiException
	{
		// The checks run in this order, so with both values null the exception names facilityName.
		if( facilityName 	== null ) throw new ApiException("facilityName is null");
		if( station 		== null ) throw new ApiException("station is null");
		
		DataNaviSource ds = new DataSearchStationFacilitySource ( facilityName,
																  priceOpt,
																  station );
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}  
	
    //--------------------------------------------
    //  Function	: createApiSearchDongFacilityElement
    //  Description : create ApiNaviSearchElement Method
    //  Param		: int 	 	msgId
    //  			: String 	facilityName
    //  			: String 	price
    //  			: String 	dong
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiSearchDongFacilityElement( int 	msgId, 
									  			  	 	  String facilityName, 
									  			  	 	  String priceOpt,
									  			  	 	  String dongName) throws ApiException
	{
		if(facilityName == null)
			throw new ApiException("poiGoal is null");
		// dongName is required as well as facilityName. priceOpt may be null.
		if(dongName == null)
			throw new ApiException("dong is null");
		
		DataNaviSource ds = new DataSearchDongFacilitySource ( facilityName, 
															   priceOpt,
															   dongName);
		ApiElement apiElement = new ApiNaviSearchElement( msgId, ds );
		
		return apiElement;
	}  
	    
    //--------------------------------------------
    //  Function	: createApiCmdGeoServiceElement
    //  Description : create ApiNaviCmdElement Method
    //  Param		: int 	 	msgId
    //  			: Poi 	 	goal
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiCmdGeoServiceElement( int    msgId,
										    Poi    poiGoal ) throws ApiException
	{
		if(poiGoal == null)
			throw new ApiException("poiGoal is null");
		
		// Geo service, menu and ctrl commands share ApiNaviCmdElement; only the source differs.
		DataNaviSource ds = new DataCmdGeoServiceSource (poiGoal);
		ApiElement apiElement = new ApiNaviCmdElement( msgId, ds );
		
		return apiElement;
	}

    //--------------------------------------------
    //  Function	: createApiCmdMenuElement
    //  Description : create ApiNaviCmdElement Method
    //  Param		: int 	 	msgId
    //  			: int    	menuId
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiCmdMenuElement ( int msgId, 
                                       				int menuId ) throws ApiException
	{
		// menuId is passed without a range check here.
		DataNaviSource ds = new DataCmdMenuSource ( menuId );
		ApiElement apiElement = new ApiNaviCmdElement( msgId, ds );
		
		return apiElement;
	}

    //--------------------------------------------
    //  Function	: createApiCmdCtrlElement
    //  Description : create ApiNaviCmdElement Method
    //  Param		: int 	 	msgId
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiCmdCtrlElement ( int    msgId ) throws ApiException
	{
		// Carries no data besides msgId.
		DataNaviSource ds = new DataCmdCtrlSource ();
		ApiElement apiElement = new ApiNaviCmdElement( msgId, ds );
		return apiElement;
	}
    
    //--------------------------------------------
    //  Function	: createApiInfoTrafficElement
    //  Description : create ApiNaviEventElement Method
    //  Param		: int 	 	msgId
    //  			: String 	status
    //  			: Poi 	 	trafficLocation
    //  			: String 	trafficSector
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiInfoTrafficElement( int msgId, 
									   	  String status, 
									      Poi    trafficLocation,
									      String trafficSector ) throws ApiException
	{
		// Nothing is checked here. Any ApiException comes from the constructors.
		DataEventSource ds = new DataInfoTrafficSource ( status,
														 trafficLocation,
														 trafficSector );
		
		ApiElement apiElement = new ApiNaviEventElement ( msgId, ds );

		return apiElement;
	}
    
    //--------------------------------------------
    //  Function	: createApiInfoAccidentElement
    //  Description : create ApiNaviEventElement Method
    //  Param		: int 	 	msgId
    //  			: String 	accidentType
    //  			: Poi 	 	accidentLocation
    //  			: String 	accidentContents
    //  			: int    	accidentDistance
    //  			: String 	accidentStartTime
    //  			: String 	accidentEndTime
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiInfoAccidentElement( int msgId, 
							  								 String accidentType, 
							  								 Poi    accidentLocation,
							  								 String accidentContents,
							  								 int    accidentDistance,
							  								 String accidentStartTime,
							  								 String accidentEndTime ) throws ApiException
	{
		// accidentDistance is an int. Both times are passed as strings without parsing here.
		DataEventSource ds = new DataInfoAccidentSource ( accidentType,
														  accidentLocation,
														  accidentContents,
														  accidentDistance,
														  accidentStartTime,
														  accidentEndTime );
		
		ApiElement apiElement = new ApiNaviEventElement ( msgId, ds );

		return apiElement;
	}
    
    //--------------------------------------------
    //  Function	: createApiInfoLocationElement
    //  Description : create ApiNaviEventElement Method
    //  Param		: int 	 	msgId
    //  			: Poi 	 	currentLocation
    //  			: String 	locationType
    //  Return 		: ApiElement
    //--------------------------------------------
	public static ApiElement createApiInfoLocationElement( int msgId, 
									  	    Poi    currentLocation, 
									  	    String locationType) throws ApiException
	{	
		// currentLocation and locationType are passed unchecked.
		DataEventSource ds = new DataInfoLocationSource ( currentLocation,
														  locationType);
		
		ApiElement apiElement = new ApiNaviEventElement ( msgId, ds );

		return apiElement;
	}
}
