package com.selbetix.datasource;

/**
 * POI(Point of interest)를 위한 구조체
 *
 */
public final class Poi
{
  public String name;
  /**
   * Coordinates are whole numbers here; PoiDouble holds them as doubles.
   */
  public int x;
  public int y;
  public int id; 
}
