package com.selbetix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selbetix.apielement.ApiElement;
import com.selbetix.datasource.Poi;

import java.nio.ByteBuffer;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

/**
 * The bytes that each ApiHelper element encodes, all of its buffer's capacity, as upper-case hex.
 * Strings are ASCII: "Home" 486F6D65, "fast" 66617374, "NULL" 4E554C4C.
 */
class ApiHelperTest
{
	static String hexOf(ApiElement element)
	{
		ByteBuffer buffer = element.getByteBuffer();
		byte[] bytes = new byte[buffer.capacity()];
		for (int ii = 0; ii < bytes.length; ++ii)
		{
			bytes[ii] = buffer.get(ii);
		}
		return HexFormat.of().withUpperCase().formatHex(bytes);
	}

	/** The expected fields, spaces aside, then zeros up to the capacity. */
	private static void assertBytes(String fields, int capacity, ApiElement element)
	{
		String hex = fields.replace(" ", "");
		assertEquals(hex + "00".repeat(capacity - hex.length() / 2), hexOf(element));
	}

	private static Poi home()
	{
		Poi poi = new Poi();
		poi.name = "Home";
		poi.id = 3;
		poi.x = 10;
		poi.y = 20;
		return poi;
	}

	//--------------------------------------------
	//  Route plans
	//--------------------------------------------
	@Test
	void routeByNameIsAPacketOfGoalOptionWayAndAvoid() throws ApiException
	{
		assertBytes("00000044 00000029 00000003 486F6D65FFFF 0000000A 00000014 66617374FFFF"
				+ " 00000000 4E554C4CFFFF 00000000 00000000 00000000 4E554C4CFFFF 00000000 00000000",
				128, ApiHelper.createApiRouteNameElement(41, home(), "fast", null, null));
	}

	@Test
	void routeByAddressIdIsLittleEndian() throws ApiException
	{
		assertBytes("0504030201000000 0400 66617374 0400 486F6D65 0400 4E554C4C",
				26, ApiHelper.createApiRouteAddrElement(42, 0x0102030405L, "fast", home(), null));
	}

	@Test
	void routeByRecent() throws ApiException
	{
		assertBytes("0300 646179 0400 66617374 0400 4E554C4C 0400 4E554C4C",
				23, ApiHelper.createApiRouteRecentElement(43, "day", "fast", null, null));
	}

	@Test
	void routeByFavouriteIsAPacket() throws ApiException
	{
		assertBytes("00000038 0000002C 776F726BFFFF 66617374FFFF 00000003 486F6D65FFFF 0000000A 00000014"
				+ " 00000000 4E554C4CFFFF 00000000 00000000",
				128, ApiHelper.createApiRouteFavoriateElement(44, "work", "fast", home(), null));
	}

	@Test
	void routeToAroundFacility() throws ApiException
	{
		assertBytes("0400 486F6D65 0400 66617374 0400 4E554C4C 0400 4E554C4C 0300 316B6D 0300 6C6F77",
				42, ApiHelper.createApiRouteAroundFacilityElement(45, "fast", home(), null, null, "1km", "low"));
	}

	@Test
	void reroute() throws ApiException
	{
		assertBytes("0400 66617374", 6, ApiHelper.createApiRouteReRouteElement(46, "fast"));
	}

	//--------------------------------------------
	//  Searches
	//--------------------------------------------
	@Test
	void searchByName() throws ApiException
	{
		assertBytes("0400 486F6D65", 14, ApiHelper.createApiSearchNameElement(47, home()));
	}

	@Test
	void searchByAddressId() throws ApiException
	{
		assertBytes("0504030201000000", 8, ApiHelper.createApiSearchAddrElement(48, 0x0102030405L));
	}

	@Test
	void searchRecent() throws ApiException
	{
		assertBytes("0300 646179", 5, ApiHelper.createApiSearchRecentElement(49, "day"));
	}

	@Test
	void searchAroundFacilityCarriesTheFacilityName() throws ApiException
	{
		assertBytes("0400 63616665 0300 316B6D 0300 6C6F77",
				24, ApiHelper.createApiSearchAroundFacilityElement(56, "cafe", "1km", "low"));
	}

	@Test
	void searchStationFacilityCarriesTheFacilityAndTheStation() throws ApiException
	{
		assertBytes("0400 63616665 0300 6C6F77 0500 53656F756C",
				26, ApiHelper.createApiSearchStationFacilityElement(57, "cafe", "low", "Seoul"));
	}

	@Test
	void searchDongFacilityIsAPacketWithNullForAMissingPrice() throws ApiException
	{
		assertBytes("0000001C 00000032 4A6F6E676E6FFFFF 4E554C4CFFFF 63616665FFFF",
				128, ApiHelper.createApiSearchDongFacilityElement(50, "cafe", null, "Jongno"));
	}

	//--------------------------------------------
	//  Commands
	//--------------------------------------------
	@Test
	void geoServiceCommand() throws ApiException
	{
		assertBytes("03000000 0400 486F6D65", 14, ApiHelper.createApiCmdGeoServiceElement(51, home()));
	}

	@Test
	void menuCommandCarriesTheMenuId() throws ApiException
	{
		assertBytes("09000000", 4, ApiHelper.createApiCmdMenuElement(58, 9));
	}

	@Test
	void ctrlCommandIsEmpty() throws ApiException
	{
		assertBytes("", 0, ApiHelper.createApiCmdCtrlElement(52));
	}

	//--------------------------------------------
	//  Info events
	//--------------------------------------------
	@Test
	void trafficInfo() throws ApiException
	{
		assertBytes("0300 6A616D 0400 486F6D65 0200 4131", 15, ApiHelper.createApiInfoTrafficElement(53, "jam", home(), "A1"));
	}

	@Test
	void accidentInfo() throws ApiException
	{
		assertBytes("0500 6372617368 0400 486F6D65 0800 74776F2063617273 F4010000 0500 30393A3030 0500 31303A3330",
				41, ApiHelper.createApiInfoAccidentElement(54, "crash", home(), "two cars", 500, "09:00", "10:30"));
	}

	@Test
	void locationInfo() throws ApiException
	{
		assertBytes("0400 486F6D65 0300 677073", 19, ApiHelper.createApiInfoLocationElement(55, home(), "gps"));
	}

	//--------------------------------------------
	//  Argument checks
	//--------------------------------------------
	@Test
	void nullRequiredArgumentsAreRefused()
	{
		assertThrows(ApiException.class, () -> ApiHelper.createApiRouteFavoriateElement(1, null, "fast", null, null));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchNameElement(1, null));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchAroundFacilityElement(1, null, "1km", "low"));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchStationFacilityElement(1, null, "low", "Seoul"));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchStationFacilityElement(1, "cafe", "low", null));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchDongFacilityElement(1, null, "low", "Jongno"));
		assertThrows(ApiException.class, () -> ApiHelper.createApiSearchDongFacilityElement(1, "cafe", "low", null));
		assertThrows(ApiException.class, () -> ApiHelper.createApiCmdGeoServiceElement(1, null));
	}
}
