package com.selbetix.datasource;

import java.nio.ByteBuffer;

/**
 * 데이터 소스들이 각각 다른 parameter의 bytebuffer를 가짐으로 method abstraction을 위해서 구성한 데이터 구조이다. ByteBuffer 형의 byte stream을 만든다.
 *
 */
public interface IByteStream {
  /**
   * Only the sources built with MPacketEncode write msgId; the others ignore it.
   */
  abstract ByteBuffer createByteStream(int msgId);
}
