/*
 * Registers a listener on the ApiAdapter singleton, sends one route request and one name search,
 * and blocks until the listener has printed two pages before releasing the adapter. The latch is
 * the only state that the main thread and the listener's calling thread share.
 */
import com.selbetix.api.ApiAdapter;
import com.selbetix.api.ApiHelper;
import com.selbetix.api.IApiAdapterListener;
import com.selbetix.datasource.Poi;
import com.selbetix.datasource.PoiDouble;

import java.util.concurrent.CountDownLatch;

/**
 * Sends a route request and a search request to the engine and prints the two pages it answers.
 */
public class Example 
{
	public static void main(String[] args) throws Exception 
	{
		// Counts down once per PoiDouble page, so the count of 2 matches the two messages sent
		// below.
		CountDownLatch pages = new CountDownLatch(2);

		ApiAdapter adapter = ApiAdapter.createInstance();
		adapter.setListener(new IApiAdapterListener() 
		{
			public void onInfoSerchReturnData(int msgID, int totalResultNum, int currentPageNum,
					int currentPageResultNum, Poi[] poiDataSource) 
			{
			}

			public void onInfoSerchReturnData(int msgID, int totalResultNum, int currentPageNum,
					int currentPageResultNum, PoiDouble[] poiDataSource) 
			{
				System.out.println("page msgId=" + msgID + " total=" + totalResultNum
						+ " page=" + currentPageNum + " results=" + currentPageResultNum);
				// Bounded by the page's result count, not by the array length.
				for (int ii = 0; ii < currentPageResultNum; ++ii)
				{
					System.out.println("  poi name=" + poiDataSource[ii].name + " x=" + poiDataSource[ii].x);
				}
				pages.countDown();
			}
		});

		Poi station = new Poi();
		station.name = "Seoul Station";
		station.id = 7;
		Poi airport = new Poi();
		airport.name = "Gimpo Airport";

		adapter.sendMessage(ApiHelper.createApiRouteNameElement(100, station, "fast", null, null));
		adapter.sendMessage(ApiHelper.createApiSearchNameElement(200, airport));

		pages.await();
		adapter.destroyResource();
	}
}
