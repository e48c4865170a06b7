package com.selbetix.api;

/**
 * Thrown by the ApiHelper factories when a required argument is missing.
 */
public class ApiException extends Exception 
{
	public ApiException(String message) 
	{
		super(message);
	}
}
