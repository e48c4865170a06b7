/*
 * Adds nothing to encoding; it only requires a DataNaviSource at construction.
 */
package com.selbetix.apielement;

import com.selbetix.datasource.DataNaviSource;

public class ApiNaviSearchElement extends ApiNaviElement {

	public ApiNaviSearchElement(int id, DataNaviSource ds) {
		super(id, ds);
	}

}
