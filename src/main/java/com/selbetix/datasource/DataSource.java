package com.selbetix.datasource;

/**
 * 데이터 소스 구성 후 패킷 데이터의 byte stream을 만들기위한 추상 클래스
 *
 */
public abstract class DataSource implements IByteStream {
  
}
