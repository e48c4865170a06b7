/*
 * Callbacks for one page of decoded search results; ApiAdapter.postEventFromNative calls the
 * PoiDouble overload from the native event thread, passing a null array when the page count is
 * zero.
 */
package com.selbetix.api;

import com.selbetix.datasource.Poi;
import com.selbetix.datasource.PoiDouble;

public interface IApiAdapterListener 
{
    public void onInfoSerchReturnData( int      msgID,
            					       int      totalResultNum,		//<TotalResultNum>
            					       int      currentPageNum,		//<CurrentPageNum>
            					       int      currentPageResultNum,		//<CurrentPageResultNum>
            		 				   Poi[]  	poiDataSource);
    
    /**
     * Each x and y arrives as the packet's integer divided by 360000.0.
     */
    public void onInfoSerchReturnData( int      msgID,
            					       int      totalResultNum,		//<TotalResultNum>
            					       int      currentPageNum,		//<CurrentPageNum>
            					       int      currentPageResultNum,		//<CurrentPageResultNum>
            		 				   PoiDouble[]  	poiDataSource);
    
    
}
