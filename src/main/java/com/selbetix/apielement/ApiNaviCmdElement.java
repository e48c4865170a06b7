/*
 * Navigation element whose constructor accepts only a DataNaviSource; encoding is inherited.
 */
package com.selbetix.apielement;

import com.selbetix.datasource.DataNaviSource;

public class ApiNaviCmdElement extends ApiNaviElement {

	public ApiNaviCmdElement(int id, DataNaviSource ds) {
		super(id, ds);
	}

}
