/*
 * Pins the exact bytes each ApiHelper factory writes by comparing the hex of the element's whole
 * buffer against expected fields padded with zeros. Packet elements use a big-endian size and
 * msgId header and end strings with FFFF. The others are little-endian and put a two-byte byte
 * count before each string. Null optional strings encode as "NULL", a null route option encodes as
 * the default option, and null required arguments throw ApiException.
 */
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
 * Strings are ASCII: "Home" 486F6D65, "fast" 66617374, "NULL" 4E554C4C; or, in UTF-8, the default
 * route option ECB694ECB29C and "서울" EC849CEC9AB8, whose length prefixes count bytes.
 */
class ApiHelperTest
{
	/**
	 * Uses absolute get over the full capacity, so bytes past the written fields are included and
	 * the buffer's position is left unchanged.
	 */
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
		// Each hex pair is one byte, so hex.length()/2 is the field byte count. For example, the
		// search by name writes 6 bytes into 14, leaving 8 zero bytes. Fields longer than the
		// capacity make repeat throw.
		assertEquals(hex + "00".repeat(capacity - hex.length() / 2), hexOf(element));
	}

	private static Poi home()
	{
		return named("Home");
	}

	private static Poi named(String name)
	{
		Poi poi = new Poi();
		poi.name = name;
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
		// The size 0x44 = 68 counts the header too: 8 for the header, 18 for the goal (id,
		// name+FFFF, x, y), 6 for the option, and 18 each for way and avoid as id 0, "NULL"+FFFF,
		// x 0, y 0. 0x29 is msgId 41.
		assertBytes("00000044 00000029 00000003 486F6D65FFFF 0000000A 00000014 66617374FFFF"
				+ " 00000000 4E554C4CFFFF 00000000 00000000 00000000 4E554C4CFFFF 00000000 00000000",
				128, ApiHelper.createApiRouteNameElement(41, home(), "fast", null, null));
	}

	@Test
	void routeByAddressIdIsLittleEndian() throws ApiException
	{
		// The address id 0x0102030405 is written as eight little-endian bytes, followed by the
		// option, the goal name and a "NULL" avoid name, each after its two-byte length: 8+6+6+6 =
		// 26.
		assertBytes("0504030201000000 0400 66617374 0400 486F6D65 0400 4E554C4C",
				26, ApiHelper.createApiRouteAddrElement(42, 0x0102030405L, "fast", home(), null));
		assertBytes("0504030201000000 0600 ECB694ECB29C 0400 486F6D65 0400 4E554C4C",
				28, ApiHelper.createApiRouteAddrElement(42, 0x0102030405L, null, home(), null));
	}

	@Test
	void routeByRecent() throws ApiException
	{
		assertBytes("0300 646179 0400 66617374 0400 4E554C4C 0400 4E554C4C",
				23, ApiHelper.createApiRouteRecentElement(43, "day", "fast", null, null));
		assertBytes("0600 EC849CEC9AB8 0600 ECB694ECB29C 0400 4E554C4C 0400 4E554C4C",
				28, ApiHelper.createApiRouteRecentElement(43, "서울", null, null, null));
	}

	@Test
	void routeByFavouriteIsAPacket() throws ApiException
	{
		// 0x38 = 56 bytes in total, with msgId 0x2C = 44. The favourite name and the option come
		// first, and only the avoid point follows the goal, again as id 0, "NULL", 0, 0.
		assertBytes("00000038 0000002C 776F726BFFFF 66617374FFFF 00000003 486F6D65FFFF 0000000A 00000014"
				+ " 00000000 4E554C4CFFFF 00000000 00000000",
				128, ApiHelper.createApiRouteFavoriateElement(44, "work", "fast", home(), null));
	}

	@Test
	void routeToAroundFacility() throws ApiException
	{
		// The goal name comes before the option even though the option is the earlier argument,
		// and the goal's x and y follow the two "NULL" names.
		assertBytes("0400 486F6D65 0400 66617374 0400 4E554C4C 0400 4E554C4C 0A000000 14000000 0300 316B6D 0300 6C6F77",
				42, ApiHelper.createApiRouteAroundFacilityElement(45, "fast", home(), null, null, "1km", "low"));
		assertBytes("0400 486F6D65 0600 ECB694ECB29C 0400 4E554C4C 0400 4E554C4C 0A000000 14000000 0300 316B6D 0300 6C6F77",
				44, ApiHelper.createApiRouteAroundFacilityElement(45, null, home(), null, null, "1km", "low"));
	}

	@Test
	void reroute() throws ApiException
	{
		assertBytes("0400 66617374", 6, ApiHelper.createApiRouteReRouteElement(46, "fast"));
		assertBytes("0600 ECB694ECB29C", 8, ApiHelper.createApiRouteReRouteElement(46, null));
	}

	//--------------------------------------------
	//  Searches
	//--------------------------------------------
	@Test
	void searchByName() throws ApiException
	{
		// Only the name is written. The last 8 of the 14 bytes stay zero, and the same 8 zero
		// bytes trail the 16-byte buffer for the six-byte UTF-8 name.
		assertBytes("0400 486F6D65", 14, ApiHelper.createApiSearchNameElement(47, home()));
		assertBytes("0600 EC849CEC9AB8", 16, ApiHelper.createApiSearchNameElement(47, named("서울")));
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
		assertBytes("0600 EC849CEC9AB8", 8, ApiHelper.createApiSearchRecentElement(49, "서울"));
	}

	@Test
	void searchAroundFacilityCarriesTheFacilityName() throws ApiException
	{
		assertBytes("0400 63616665 0300 316B6D 0300 6C6F77",
				24, ApiHelper.createApiSearchAroundFacilityElement(56, "cafe", "1km", "low"));
		assertBytes("0600 EC849CEC9AB8 0300 316B6D 0300 6C6F77",
				26, ApiHelper.createApiSearchAroundFacilityElement(56, "서울", "1km", "low"));
	}

	@Test
	void searchStationFacilityCarriesTheFacilityAndTheStation() throws ApiException
	{
		assertBytes("0400 63616665 0300 6C6F77 0500 53656F756C",
				26, ApiHelper.createApiSearchStationFacilityElement(57, "cafe", "low", "Seoul"));
		assertBytes("0400 63616665 0300 6C6F77 0600 EC849CEC9AB8",
				27, ApiHelper.createApiSearchStationFacilityElement(57, "cafe", "low", "서울"));
	}

	@Test
	void searchDongFacilityIsAPacketWithNullForAMissingPrice() throws ApiException
	{
		// Fields run in reverse of the arguments: dong, then price, then facility. 0x1C = 28 = 8
		// header + 8 for "Jongno" + 6 for "NULL" + 6 for "cafe", with msgId 0x32 = 50.
		assertBytes("0000001C 00000032 4A6F6E676E6FFFFF 4E554C4CFFFF 63616665FFFF",
				128, ApiHelper.createApiSearchDongFacilityElement(50, "cafe", null, "Jongno"));
	}

	//--------------------------------------------
	//  Commands
	//--------------------------------------------
	@Test
	void geoServiceCommand() throws ApiException
	{
		// Starts with the Poi id as a little-endian int, then the name, x and y: 4+6+4+4 = 18.
		assertBytes("03000000 0400 486F6D65 0A000000 14000000", 18, ApiHelper.createApiCmdGeoServiceElement(51, home()));
	}

	@Test
	void menuCommandCarriesTheMenuId() throws ApiException
	{
		assertBytes("09000000", 4, ApiHelper.createApiCmdMenuElement(58, 9));
	}

	@Test
	void ctrlCommandIsEmpty() throws ApiException
	{
		// Zero capacity: the element carries no bytes at all.
		assertBytes("", 0, ApiHelper.createApiCmdCtrlElement(52));
	}

	//--------------------------------------------
	//  Info events
	//--------------------------------------------
	@Test
	void trafficInfo() throws ApiException
	{
		assertBytes("0300 6A616D 0400 486F6D65 0200 4131", 15, ApiHelper.createApiInfoTrafficElement(53, "jam", home(), "A1"));
		assertBytes("0600 EC849CEC9AB8 0400 486F6D65 0200 4131", 18, ApiHelper.createApiInfoTrafficElement(53, "서울", home(), "A1"));
	}

	@Test
	void accidentInfo() throws ApiException
	{
		// The count 500 = 0x1F4 is written as F4010000, and the total is 2+5 + 2+4 + 2+8 + 4 + 2+5
		// + 2+5 = 41.
		assertBytes("0500 6372617368 0400 486F6D65 0800 74776F2063617273 F4010000 0500 30393A3030 0500 31303A3330",
				41, ApiHelper.createApiInfoAccidentElement(54, "crash", home(), "two cars", 500, "09:00", "10:30"));
		assertBytes("0600 EC849CEC9AB8 0400 486F6D65 0800 74776F2063617273 F4010000 0500 30393A3030 0500 31303A3330",
				42, ApiHelper.createApiInfoAccidentElement(54, "서울", home(), "two cars", 500, "09:00", "10:30"));
	}

	@Test
	void locationInfo() throws ApiException
	{
		assertBytes("0400 486F6D65 0300 677073 0A000000 14000000", 19, ApiHelper.createApiInfoLocationElement(55, home(), "gps"));
		assertBytes("0600 EC849CEC9AB8 0300 677073 0A000000 14000000", 21, ApiHelper.createApiInfoLocationElement(55, named("서울"), "gps"));
	}

	//--------------------------------------------
	//  Argument checks
	//--------------------------------------------
	@Test
	void nullRequiredArgumentsAreRefused()
	{
		// Unlike price, way and avoid, which encode as "NULL" when missing, each null here must
		// make the factory throw.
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
