/*
 * Inherits encoding; its constructor only narrows the source to DataNaviSource.
 */
package com.selbetix.apielement;

import com.selbetix.datasource.DataNaviSource;

public class ApiNaviRoutePlanElement extends ApiNaviElement {

	public ApiNaviRoutePlanElement(int id, DataNaviSource ds) {
		super(id, ds);
	}

}
