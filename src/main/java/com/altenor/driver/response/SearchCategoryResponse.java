/*
 * Wraps a search reply whose data holds result groups, and exposes only the items of the first
 * group through LiteList.
 */
package com.altenor.driver.response;

import java.util.List;

public class SearchCategoryResponse extends BaseResponse implements LiteList {

	public Data data;

	@Override
	public List getAll() {
		// Reads results.get(0) with no checks, so data and a first group with non-null items must
		// exist before getAll or size runs.
		return  data.results.get(0).items;
	}

	@Override
	public int size() {
		return  data.results.get(0).items.size();
	}

	public static class Data {

		public int found;
		public String qs;
		public List<BaseType> results;

		public static class BaseType {

			public String category;
			public int num_found;
			public int num_query;
			public int start;
			public int num_cur;
			public List<BaseItem> items;

			public static class BaseItem {

				public String product_no;
				public String type_cn;
				public String title;
				public String type;
				public String hint;
				public String id;
				public int months;
				public String code;
				public String rate_year;
				public int days;
				public String access_url;
			}
		}
	}

}
