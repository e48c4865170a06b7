/*
 * Drives the ApiAdapter singleton end to end. A listener registered once before all tests pushes
 * each PoiDouble page into a shared queue. Each test then sends or injects messages and takes
 * pages from that queue in arrival order. One test checks the answers to sent elements, and the
 * other feeds raw packets straight to the native callback.
 */
package com.selbetix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selbetix.apielement.ApiElement;
import com.selbetix.datasource.Poi;
import com.selbetix.datasource.PoiDouble;
import com.selbetix.util.MPacketEncode;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ApiAdapter is a singleton with a live receive thread, so every test that uses it stands here.
 * The engine is the built stand-in, which answers each request with a page that names its bytes.
 */
class ApiAdapterTest
{
	/**
	 * One answered page as the listener saw it; only the result count is kept, not the total or
	 * the page number.
	 */
	record Page(int msgId, int count, PoiDouble[] pois) {}

	private static final BlockingQueue<Page> mPages = new LinkedBlockingQueue<>();
	private static ApiAdapter mAdapter;

	@BeforeAll
	static void start()
	{
		mAdapter = ApiAdapter.createInstance();
		assertTrue(mAdapter.setListener(new IApiAdapterListener()
		{
			public void onInfoSerchReturnData(int msgID, int totalResultNum, int currentPageNum,
					int currentPageResultNum, Poi[] poiDataSource)
			{
			}

			public void onInfoSerchReturnData(int msgID, int totalResultNum, int currentPageNum,
					int currentPageResultNum, PoiDouble[] poiDataSource)
			{
				mPages.add(new Page(msgID, currentPageResultNum, poiDataSource));
			}
		}));
	}

	@AfterAll
	static void stop()
	{
		mAdapter.destroyResource();
	}

	/**
	 * Waits up to 10 seconds for the next page and fails if none came, so a lost answer ends in an
	 * assertion instead of a hang.
	 */
	private static Page nextPage() throws InterruptedException
	{
		Page page = mPages.poll(10, TimeUnit.SECONDS);
		assertNotNull(page, "no page arrived");
		return page;
	}

	@Test
	void sentElementsAreAnsweredWithAPageNamingTheirBytes() throws Exception
	{
		Poi goal = new Poi();
		goal.name = "Home";
		// Only the route is a packet that carries its msgId; the stand-in answers the rest with 0.
		ApiElement[] elements = {
			ApiHelper.createApiRouteNameElement(41, goal, "fast", null, null),
			ApiHelper.createApiInfoTrafficElement(53, "jam", goal, "A1"),
			ApiHelper.createApiInfoAccidentElement(54, "crash", goal, "two cars", 500, "09:00", "10:30"),
			ApiHelper.createApiInfoLocationElement(55, goal, "gps") };
		int[] msgIds = { 41, 0, 0, 0 };

		// All four are sent before any page is read, so the reading loop below relies on pages
		// arriving in the order they were sent.
		for (ApiElement element : elements)
		{
			assertTrue(mAdapter.sendMessage(element));
		}
		for (int ii = 0; ii < elements.length; ++ii)
		{
			Page page = nextPage();
			assertEquals(msgIds[ii], page.msgId());
			assertEquals(1, page.count());
			assertEquals(ApiHelperTest.hexOf(elements[ii]), page.pois()[0].name);
		}
	}

	@Test
	void pageCountOutsideThePacketReachesTheListenerAsEmpty() throws Exception
	{
		// The callback is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method post = ApiAdapter.class.getDeclaredMethod("postEventFromNative", Object.class, ByteBuffer.class);
		post.setAccessible(true);
		// Both a negative count and one far beyond the packet's data must come out as zero results
		// and a null array.
		for (int count : new int[] { -1, 1000 })
		{
			MPacketEncode packet = new MPacketEncode();
			packet.Push(61);
			packet.Push(1);
			packet.Push(1);
			packet.Push(count);
			post.invoke(null, null, ByteBuffer.wrap(packet.GetBaseBuffer()));

			Page page = nextPage();
			assertEquals(61, page.msgId());
			assertEquals(0, page.count());
			assertNull(page.pois());
		}
	}
}
