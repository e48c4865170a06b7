package com.selbetix.apielement;

import com.selbetix.datasource.DataEventSource;

/**
 * Only narrows the source type to DataEventSource; encoding is inherited.
 */
public class ApiNaviEventElement extends ApiEventElement {
	public ApiNaviEventElement(int id, DataEventSource ds) {
		super(id, ds);
	}
}
