/*
 * Reads a received packet in order with a byte cursor, using the encoder's buffer and settings.
 * SetPacket checks the 4-byte size header, copies the packet into the base buffer and puts the
 * cursor just past the header. Each Get method reads the value at the cursor into a last-value
 * field without moving; its Next variant then advances by the bytes consumed, and Prev steps back.
 * Strings end at a divider byte sequence, and every read first checks that enough bytes remain
 * before the packet size.
 */
package com.selbetix.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 수신한 패킷데이터를 읽어주는 클래스이다. encoding과 decoding scheme은 대칭적이다.
 *
 */
public class MPacketDecode extends MPacketEncode
{
	
	/**
	 * Largest packet size SetPacket accepts; Init sets it to 65535.
	 */
	protected int	m_iMaxBuffer;
	/**
	 * Read cursor as an absolute offset into the base buffer, so it includes the 4-byte header;
	 * Next and Prev keep it between 0 and the packet size.
	 */
	protected int	m_iJumpSize;
	protected byte m_cLastByte;
	protected int		m_iLastInt;
	protected int  	m_iTempInt;
	protected String	m_szString;
	/**
	 * Byte length of the last string read, without the divider; GetStringNext uses it to advance.
	 */
	protected int		m_iLastStringSize;
	public MPacketDecode() {
		Init();
	}
	public void RemoveData()
	{
		super.RemoveData();
		m_szString = "";
		m_iJumpSize = 0;
		ResetPosition();
	}
	

	protected int GetJumpSize()			{ return m_iJumpSize; }
	public void SetMaxBuffer(int iMaxBuffer )	{ m_iMaxBuffer = iMaxBuffer; }

	public int GetMaxBuffer()					{ return m_iMaxBuffer; }

	protected void Init()
	{
		super.Init();
		m_szString = "";
		m_iJumpSize = 0;
		SetMaxBuffer( 65535 );
		ResetPosition();
	}




	public int CalcJumpSize()
	{
		return GetJumpSize();
	}


	/**
	 * Reads the size header from the first 4 bytes: big-endian through GetIntFromByte when
	 * GetByteOrder is true, little-endian otherwise, so bytes 10 00 00 00 give 16. Returns -1 when
	 * there is no buffer or outside binary mode.
	 */
	public int CalcPacketSize()
	{
		int iPacketSize = -1;
		if( GetBaseBuffer() == null )
		{
			return iPacketSize;
		}

		if(GetBinary() )
		{
			iPacketSize = 0;
			if( GetByteOrder() )
			{
				if( GetIntFromByte( GetBaseBuffer() , true ) )
				{
					iPacketSize = GetTempInt();
				}
			}
			else
			{
				iPacketSize |= (GetBaseBuffer()[3] & 0xFF)<<24;
				iPacketSize |= (GetBaseBuffer()[2] & 0xFF)<<16;
				iPacketSize |= (GetBaseBuffer()[1] & 0xFF)<<8;
				iPacketSize |= (GetBaseBuffer()[0] & 0xFF);
			}
		}
		return iPacketSize;
	}

	public void ResetPosition()
	{
		if( GetBaseBuffer() != null )
		{
			m_iJumpSize = 4;		// skip the 4-byte packet size header
		}
		else
		{
			m_iJumpSize = 0;
		}
	}



	/**
	 * Each Push override keeps the cursor across the inherited write; Move only tests that offset
	 * against the buffer and does not itself set m_iJumpSize.
	 */
	public void Push()
	{
		m_iJumpSize = CalcJumpSize();
		super.Push();
		Move(m_iJumpSize);
	}
	

	public void Push(int iData, int iLen, boolean bDivide)
	{
		m_iJumpSize = CalcJumpSize();
		super.Push(iData, iLen, bDivide);
		Move(m_iJumpSize);
	}


	public void Push(String szData, boolean bDivide) {
		m_iJumpSize = CalcJumpSize();
		super.Push(szData, bDivide);
		Move(m_iJumpSize);
	}


	public void Push(byte[] byteData, int iLen, boolean bDivide) {
		m_iJumpSize = CalcJumpSize();

		super.Push(byteData, iLen, bDivide);

		Move(m_iJumpSize);
	}


	/**
	 * Returns the accepted packet size, or -1. The header size must be positive and no larger than
	 * either iDataSize or GetMaxBuffer. Outside binary mode it stays -1, so the packet is
	 * rejected.
	 */
	public int SetPacket( byte[] byteData, int iDataSize )
	{
		if( byteData == null )
		{
			return -1;
		}
		if( iDataSize < 4 )
		{
			return -1;
		}

		RemoveData();

		int iPacketSize = -1;
		if( GetBinary() )
		{
			iPacketSize = 0;
			if( GetByteOrder() )
			{
				if( GetIntFromByte( byteData, true ) )
				{
					iPacketSize = GetTempInt();
				}
			}
			else
			{
				iPacketSize |= (byteData[3] & 0xFF)<<24;
				iPacketSize |= (byteData[2] & 0xFF)<<16;
				iPacketSize |= (byteData[1] & 0xFF)<<8;
				iPacketSize |= (byteData[0] & 0xFF);
			}
		}

		if( iPacketSize <= iDataSize &&
			iPacketSize > 0 &&
			iDataSize >= 0 &&
			iPacketSize <= GetMaxBuffer() )
		{
			if( GetBaseBuffer() == null )
			{
				int iGrowSize;
				// Grows in steps of GetGrowSize until the capacity is at least iDataSize + 4; with
				// a grow size of 1024 and 1500 bytes it stops at 2048. Only GetPacketSize bytes
				// are copied.
				for(  iGrowSize = GetGrowSize(); iGrowSize < iDataSize + 4; iGrowSize += GetGrowSize() );
				m_byteBase = new byte[iGrowSize];
				m_iBufferSize = iGrowSize;
				m_iPacketSize = iPacketSize;
				System.arraycopy( byteData, 0, m_byteBase , 0 , GetPacketSize() );
			}
			ResetPosition();
			return GetPacketSize();
		}
		return -1;
	}


	/**
	 * Needs 4 bytes left after the cursor and does not move it. Outside binary mode it stores 0
	 * and still returns true, but GetIntNext then does not advance.
	 */
	public boolean GetInt()
	{
		if( GetBaseBuffer() == null )
		{
			return false;
		}

		int iData = 0;
		if( GetBinary() )
		{
			if( GetPacketSize() - CalcJumpSize() < 4 )
			{
				return false;
			}

			if( GetByteOrder() )
			{
				if( GetIntFromByte( GetBaseBuffer(), GetJumpSize(), true ) )
				{
					iData = GetTempInt();
				}
			}
			else
			{
				iData |= (GetBaseBuffer()[GetJumpSize()+3] & 0xFF)<<24;
				iData |= (GetBaseBuffer()[GetJumpSize()+2] & 0xFF)<<16;
				iData |= (GetBaseBuffer()[GetJumpSize()+1] & 0xFF)<<8;
				iData |= (GetBaseBuffer()[GetJumpSize()+0] & 0xFF);
			}
		}

		m_iLastInt = iData;
		return true;
	}

	public boolean GetIntNext()
	{
		if( GetInt() )
		{
			if( GetBinary() )
			{
				return Next( 4 );
			}

			return false;
		}
		return false;
	}

	public int GetLastInt()
	{
		return m_iLastInt;
	}

	public boolean GetByte()
	{
		if( GetBaseBuffer() == null )	return false;
		if( GetPacketSize() - CalcJumpSize() < 1 )	return false;
		m_cLastByte =  GetBaseBuffer()[ GetJumpSize()]	;
		return true;
	}

	public boolean GetByteNext()
	{
		if( GetByte() )
		{
			return Next( 1 );
		}
		return false;
	}

	public byte GetLastByte()
	{
		return m_cLastByte;
	}

	void RemoveLastString()	{ m_szString = ""; }

	/**
	 * Takes the bytes from the cursor up to the first match of the divider, decoded in the default
	 * charset. With remaining bytes ab|cd| and divider |, it gives ab, and GetStringNext then
	 * advances 3. A divider right at the cursor gives an empty string; no divider returns false.
	 */
	public boolean GetString()
	{
		if( GetPacketSize() - CalcJumpSize() < 1 )	return false;
		if( GetDivide() == null ) return false;
		if( GetDivideSize() < 0 ) return false;

		RemoveLastString();


		int iLen  = -1;
		byte[] byteArr = new byte[GetBufferSize() - GetJumpSize()];
	
			
			System.arraycopy( GetBaseBuffer(), GetJumpSize(), byteArr , 0 , GetPacketSize() - GetJumpSize() );


		for( int i = 0; i < byteArr.length && 
				byteArr.length - i >= GetDivideSize(); i++ )
		{
			boolean bFind = true;
			for( int j = 0; j < GetDivideSize(); j++ )
			{
				if( byteArr[i+j] != GetDivide()[j] )
				{
					bFind = false;
					break;
				}
			}
			if( bFind )
			{
				iLen = i;
				break;
			}
		}
		// no divider found
		if( iLen < 0 )
		{
			return false;
		}
		m_iLastStringSize = iLen;
		if( iLen <= 0 )
		{
			m_szString = "";
		}
		else
		{
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			os.write(byteArr, 0, iLen);
			m_szString = os.toString();
		}
		return true;
	}

	public boolean GetStringNext()
	{
		if( GetString() )
		{
			return Next( m_iLastStringSize + GetDivide().length );
		}
		return false;
	}

	public String GetLastString(){return m_szString;	}

	protected void SetLastString(String szString)	{m_szString = szString;	}
	/**
	 * When fewer than iSize bytes remain, it returns a zero-filled array, not null; GetStreamNext
	 * returns null then, because Next fails too.
	 */
	public byte[] GetStream(int iSize)
	{
		if( iSize < 0 )
		{
			return null;
		}

		byte[] byteRet = new byte[iSize];

		if( CanBeRead( iSize ) == true )
		{
			System.arraycopy( GetBaseBuffer(), GetJumpSize(), byteRet , 0 , iSize );
		}
		return byteRet;
	}

	public byte[] GetStreamNext(int iSize)
	{
		if( iSize < 0 )
		{
			return null;
		}

		byte[] byteRet = GetStream( iSize );
		if( byteRet != null )
		{
			if( Next( iSize ) )
			{
				return byteRet;
			}
		}

		return null;
	}

	/**
	 * byteDest must hold at least iSize bytes; the cursor does not move.
	 */
	public boolean FillStream(byte[] byteDest, int iSize)
	{
		if( GetBaseBuffer() == null )
		{
			return false;
		}

		if( CanBeRead( iSize ) == true )
		{
			System.arraycopy( GetBaseBuffer(), GetJumpSize(), byteDest , 0 , iSize );
			return true;
		}
		return false;
	}

	public boolean FillStreamNext(byte[] byteDest, int iSize)
	{
		if( FillStream( byteDest, iSize ) )
		{
			return Next( iSize );
		}
		return false;
	}

	public boolean Move( int iPos )
	{
		if( GetBaseBuffer() == null )
		{
			return false;
		}

		if( iPos < 1 || iPos > GetPacketSize() )
		{
			return false;
		}

		if( GetBaseBuffer().length > GetJumpSize() + iPos )
		{
			return true;
		}
		return false;
	}


	public boolean Prev()		{ return Prev( GetDivideSize() );	}

	/**
	 * CanBePrev requires the cursor to be at least iSize, so the step back never passes offset 0.
	 */
	public boolean Prev(int iSize)
	{
		if( CanBePrev( iSize) )
		{
			m_iJumpSize -= iSize;
			if( m_iJumpSize < 0 )
			{
				m_iJumpSize = 0;
			}
			return true;
		}
		return false;
	}

	public boolean PrevInt()		{ return Prev( 4 );	}
	/**
	 * Steps back by the string's default-charset byte length plus the divider, then reads it again
	 * with GetStringNext. The cursor ends where it started when the lengths match.
	 */
	public boolean PrevString(String szString)
	{
		boolean bRet = false;

		bRet = CanBePrev( szString.getBytes().length + GetDivideSize() );
		if( bRet  )
		{
			bRet = Prev( szString.getBytes().length + GetDivideSize() );
			if( bRet )
			{
				if( GetStringNext() )
				{
					bRet = true;
				}
				else
				{
					bRet = false;
				}
			}
		}

		return bRet;
	}

	public boolean Next()		{ return Next( GetDivideSize() );		}
	public boolean NextInt()	{ return Next( 4 );					}

	public boolean Next( int iSize )
	{
		if( CanBeNext( iSize) )
		{
			m_iJumpSize += iSize;
			return true;
		}
		return false;
	}

	public boolean CanBeRead( int iSize)		{ return CanBeNext( iSize ); 	}
	public boolean CanBePrev( int iSize)
	{
		if( GetBaseBuffer() == null || iSize < 1 )
		{
			return false;
		}
		if( CalcJumpSize() < iSize )
		{
			return false;
		}
		return true;
	}
	/**
	 * Sizes below 1 are rejected, so Next(0) and GetStreamNext(0) fail.
	 */
	public boolean CanBeNext( int iSize )
	{
		if( GetBaseBuffer() == null || iSize < 1 )
		{
			return false;
		}
		if( GetPacketSize() - CalcJumpSize() < iSize )
		{
			return false;
		}
		return true;
	}

	/**
	 * iPos is checked against the cursor through CanBeNext, but iPos + iSize is compared with the
	 * packet size as an absolute offset.
	 */
	public boolean CanBeReadPosition( int iPos, int iSize )
	{
		if( CanBeNext( iPos ) && GetPacketSize() > iPos + iSize )
		{
			return true;
		}

		return false;
	}
	/**
	 * Copies the 4 bytes at iOffset and decodes them with the two-argument overload, so the result
	 * is big-endian whatever bByteOrder is.
	 */
	public boolean GetIntFromByte(byte[] byteSrc, int iOffset, boolean bByteOrder )
	{
		if( byteSrc == null )
		{
			return false;
		}
		if( byteSrc.length < iOffset + 4 )
		{
			return false;
		}

		byte [] byteTemp;
		byteTemp = new byte[4 + 1];
	
		byteTemp[0] = byteSrc[iOffset+0];
		byteTemp[1] = byteSrc[iOffset+1];
		byteTemp[2] = byteSrc[iOffset+2];
		byteTemp[3] = byteSrc[iOffset+3];

		return GetIntFromByte( byteTemp, bByteOrder );
	}

	public boolean GetIntFromByte(byte[] byteSrc, boolean bByteOrder)
	{
		if( byteSrc == null )
			return false;

		if( byteSrc.length < 4 )
			return false;

		m_iTempInt = 0;
		ByteArrayInputStream is = new ByteArrayInputStream( byteSrc, 0, 4  );

		int temp[] = new int[5];

		// always read as big-endian; bByteOrder is not consulted
		temp[0] = is.read();
		temp[1] = is.read();
		temp[2] = is.read();
		temp[3] = is.read();

		m_iTempInt |= temp[3];
		m_iTempInt |= temp[2]<<8;
		m_iTempInt |= temp[1]<<16;
		m_iTempInt |= temp[0]<<24;

		return true;
	}
	public int GetTempInt() {	return m_iTempInt; }
}
