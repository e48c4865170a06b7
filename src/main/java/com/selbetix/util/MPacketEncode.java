/*
 * Builds a byte packet in a growable buffer whose first four bytes hold the total packet length,
 * those four bytes included. Every Push overload turns its value into bytes and passes them to
 * Push(byte[], int, boolean), which grows the buffer, appends the data and, in binary mode,
 * rewrites the length header in big- or little-endian order. A true bDivide appends the divider
 * bytes after the data; the default divider is two 0xFF bytes. RemoveData resets the state, so the
 * next push allocates a fresh buffer.
 */
package com.selbetix.util;

public class MPacketEncode
{
	protected boolean m_bBinary;
	protected boolean m_bByteOrder;

	protected int m_iGrowSize;
	protected int m_iDivideSize;

	protected int m_iBufferSize;
	protected int m_iPacketSize;

	protected byte[] m_byteDivide;
	protected byte[] m_byteBase;
	
	public MPacketEncode()
	{
		Init();
	}
	
	public MPacketEncode(String szDivide)
	{
		Init();
		SetDivide(szDivide.getBytes(), szDivide.getBytes().length);
	}

	public MPacketEncode(byte[] byteDivide, int iDivideSize)
	{
		Init();
		SetDivide(byteDivide, iDivideSize);
	}

	public void RemoveData()
	{
		m_iBufferSize = 0;
		// Packet size restarts at 4 so the header bytes stay reserved before any data.
		m_iPacketSize = 4;
		m_byteBase = null;
	}

	protected void SetBinary(boolean bBinary)
	{
		m_bBinary = bBinary;
	}

	protected boolean GetBinary()
	{
		return m_bBinary;
	}

	protected void SetByteOrder(boolean bByteOrder)
	{
		m_bByteOrder = bByteOrder;
	}

	protected boolean GetByteOrder()
	{
		return m_bByteOrder;
	}
	
	protected void SetGrowSize(int iGrowSize)
	{
		m_iGrowSize = iGrowSize;
	}

	protected int GetGrowSize()
	{
		return m_iGrowSize;
	}

	protected void SetDivideSize(int iSize)
	{
		m_iDivideSize = iSize;
	}

	protected int GetDivideSize()
	{
		return m_iDivideSize;
	}

	protected int GetBufferSize()
	{
		return m_iBufferSize;
	}

	public int GetPacketSize()
	{
		return m_iPacketSize;
	}

	protected void Init()
	{
		m_byteBase = null;
		m_byteDivide = null;

		m_iBufferSize = 0;
		m_iPacketSize = 4;
		
		m_bBinary = true;
		m_bByteOrder = true;
		SetGrowSize(128);
		
		byte[] byteDivide = new byte[2];
		
		byteDivide[0] = (byte)0xFF;
		byteDivide[1] = (byte)0xFF;
	
		SetDivide(byteDivide, byteDivide.length);
	}

	public void SetDivide(byte[] byteDivide, int iDivideSize)
	{
		// The divider is copied, so changing the caller's array later leaves it unchanged; a size
		// larger than that array makes arraycopy throw.
		m_byteDivide = new byte[iDivideSize];
		System.arraycopy(byteDivide, 0, m_byteDivide, 0, iDivideSize);

		SetDivideSize(iDivideSize);
	}
	
	public byte[] GetDivide()
	{
		return m_byteDivide;
	}

	public byte[] GetBaseBuffer()
	{
		return m_byteBase;
	}

	public void Push()
	{
		Push(GetDivide(), GetDivideSize(), false);
	}

	public void Push(int iData, int iLen, boolean bDivide)
	{
		int iPacketSize;
		byte[] byteInt;

		byteInt = null;
		iPacketSize = 0;

		// Outside binary mode byteInt stays null, so the delegated push writes nothing.
		if( GetBinary() )
		{
			iPacketSize = 5;

			byteInt = new byte[iPacketSize];

			if( GetByteOrder() )
			{
				byteInt[3] = (byte)(iData);
				byteInt[2] = (byte)(iData >> 8);
				byteInt[1] = (byte)(iData >> 16);
				byteInt[0] = (byte)(iData >> 24);
			}
			else
			{
				byteInt[0] = (byte)(iData);
				byteInt[1] = (byte)(iData >> 8);
				byteInt[2] = (byte)(iData >> 16);
				byteInt[3] = (byte)(iData >> 24);
			}
		}
		
		// Only the first four of the five bytes are pushed; with byte order set, 0x01020304 is
		// appended as 01 02 03 04.
		Push(byteInt, iPacketSize - 1, bDivide);
	}
	
	public void Push(int iData)
	{
		Push(iData, 0, false);
	}

	public void Push(String szData, boolean bDivide)
	{
		Push(szData.getBytes(), szData.getBytes().length, bDivide);
	}
	
	public void Push(String szData)
	{
		Push(szData.getBytes(), szData.getBytes().length, true);
	}

	public void Push(char cData)
	{
		byte[] byteData = new byte[2];
		// Only the low byte of the char is kept, and exactly one byte is pushed.
		byteData[0] = (byte)cData;

		Push(byteData, 1, false);
	}

	public void Push(byte[] byteData, int iDataSize, boolean bDivide)
	{
		int iGrowSize, iPackSize;

		if( byteData == null || iDataSize <= 0 )
			return;

		if( m_byteBase == null )
		{
			iGrowSize = GetGrowSize();

			// The first buffer is a multiple of the grow size that fits the data plus the header:
			// 200 bytes with a grow size of 128 gives 256.
			while( iGrowSize < iDataSize + 4 )
			{
				iGrowSize += GetGrowSize();
			}

			m_byteBase = new byte[iGrowSize];

			m_iBufferSize = iGrowSize;
			m_iPacketSize = 4;
		}

		// When the free space is smaller than the data, the buffer grows by a multiple of the grow
		// size, and only the used bytes are copied: buffer 128, packet 100, data 50 grows to 256.
		if( GetBufferSize() - GetPacketSize() < iDataSize )
		{
			iGrowSize = GetGrowSize();

			while( iGrowSize < iDataSize + 4 )
			{
				iGrowSize += GetGrowSize();
			}

			m_iBufferSize = iGrowSize + GetBufferSize();

			byte[] byteTemp = new byte[m_iBufferSize];
			System.arraycopy(m_byteBase, 0, byteTemp, 0, GetPacketSize());

			m_byteBase = byteTemp;
		}

		// The new length counts the header, so it equals the next write offset; 256 bytes of data
		// after the header give 260, written big-endian as 00 00 01 04.
		iPackSize = GetPacketSize() + iDataSize;
		
		// the first 4 bytes of the buffer hold the total packet length
		if( GetBinary() )
		{
			if( GetByteOrder() )
			{
				GetBaseBuffer()[3] = (byte)(iPackSize);
				GetBaseBuffer()[2] = (byte)(iPackSize >> 8);
				GetBaseBuffer()[1] = (byte)(iPackSize >> 16);
				GetBaseBuffer()[0] = (byte)(iPackSize >> 24);
			}
			else
			{
				GetBaseBuffer()[0] = (byte)iPackSize;
				GetBaseBuffer()[1] = (byte)(iPackSize >> 8);
				GetBaseBuffer()[2] = (byte)(iPackSize >> 16);
				GetBaseBuffer()[3] = (byte)(iPackSize >> 24);
			}
		}
		
		System.arraycopy(byteData, 0, m_byteBase, GetPacketSize(), iDataSize);
		
		m_iPacketSize = iPackSize;
		
		// The divider is pushed with bDivide false, so this call cannot recurse again.
		if( bDivide )
			Push();
	}

	/**
	 * Returns the last four decimal digits, left-padded with zeros: 7 gives "0007" and 123456
	 * gives "3456".
	 */
	protected String MakeIntString(int iData)
	{
		StringBuffer rszRet = new StringBuffer();
		
		rszRet.append(iData);
	 
		if(rszRet.length() > 4)
		{
			String szRet = rszRet.substring(rszRet.length() - 4, rszRet.length());
			rszRet = new StringBuffer(szRet);
		}
		
		if(rszRet.length() < 4)
		{
			int iSize = rszRet.length();
	 
			for(int i=4;i>iSize;i--)
			{
				rszRet.insert(0, '0');
			}
		}

		return rszRet.toString();
	}
}
