/*
 * Round-trips values through MPacketEncode and MPacketDecode. The decode helper loads an encoder's
 * whole base buffer and checks that SetPacket reports the encoder's packet size. Each test then
 * reads values back in push order or checks a refusal.
 */
package com.selbetix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MPacketTest
{
	private static MPacketDecode decode(MPacketEncode encode)
	{
		MPacketDecode decode = new MPacketDecode();
		assertEquals(encode.GetPacketSize(), decode.SetPacket(encode.GetBaseBuffer(), encode.GetBaseBuffer().length));
		return decode;
	}

	@Test
	void intsAndStringsReadBackInOrder()
	{
		MPacketEncode encode = new MPacketEncode();
		encode.Push(7);
		encode.Push("first");
		encode.Push(-2);
		encode.Push("second");

		MPacketDecode decode = decode(encode);
		assertTrue(decode.GetIntNext());
		assertEquals(7, decode.GetLastInt());
		assertTrue(decode.GetStringNext());
		assertEquals("first", decode.GetLastString());
		assertTrue(decode.GetIntNext());
		assertEquals(-2, decode.GetLastInt());
		assertTrue(decode.GetStringNext());
		assertEquals("second", decode.GetLastString());
		// Once all four values are read, a further read reports false.
		assertFalse(decode.GetIntNext());
	}

	@Test
	void headerSizeLargerThanTheDataIsRefused()
	{
		MPacketEncode encode = new MPacketEncode();
		encode.Push(7);

		// Claiming one byte less than the size in the header makes SetPacket return -1.
		assertEquals(-1, new MPacketDecode().SetPacket(encode.GetBaseBuffer(), encode.GetPacketSize() - 1));
	}

	@Test
	void stringWithoutADividerIsNotRead()
	{
		MPacketEncode encode = new MPacketEncode();
		encode.Push("open", false);

		assertFalse(decode(encode).GetStringNext());
	}

	@Test
	void littleEndianPacketWithHighBytesReadsBack()
	{
		MPacketEncode encode = new MPacketEncode();
		encode.SetByteOrder(false);
		encode.Push(200);
		// 4-byte size + 4-byte int + 190 characters + 2-byte divider = 200, so the size, like the
		// int 200, has a byte of 0xC8, above 0x7F.
		encode.Push("x".repeat(190));

		MPacketDecode decode = new MPacketDecode();
		decode.SetByteOrder(false);
		assertEquals(200, decode.SetPacket(encode.GetBaseBuffer(), encode.GetBaseBuffer().length));
		assertEquals(200, decode.CalcPacketSize());
		assertTrue(decode.GetIntNext());
		assertEquals(200, decode.GetLastInt());
	}

	@Test
	void intStringKeepsTheLastFourDigits()
	{
		assertEquals("2345", new MPacketEncode().MakeIntString(12345));
	}
}
