/*
 * Named point with double-precision x and y coordinates and an int id.
 */
package com.selbetix.datasource;

public class PoiDouble
{
  public String name;
  public double x;
  public double y;
  public int id; 
}
