package com.selbetix.apielement;

import com.selbetix.datasource.DataEventSource;

/**
 * Takes an event source but, like its parent, returns a null buffer.
 */
public class ApiNaviEventElement extends ApiEventElement {
	public ApiNaviEventElement(int id, DataEventSource ds) {
		super(id, ds);
	}
}
