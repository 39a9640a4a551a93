/*
 * Minimal list contract: the items as a raw List, and their count.
 */
package com.altenor.driver.response;

import java.util.List;

public interface LiteList {
	List getAll();

	int size();
}
