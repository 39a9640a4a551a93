/*
 * Exposes a list of order records through LiteList; getAll returns the stored list itself, and
 * size gives 0 for null. Each ValueBean is a flat set of public fields with no checks.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class RobNewOrderResponse extends BaseResponse implements LiteList {

	public List<ValueBean> value;

	@Override
	public List getAll() {
		return value;
	}

	@Override
	public int size() {
		return value == null ? 0 : value.size();
	}

	public static class ValueBean implements Serializable {

		/**
		 * The four ton figures are independent doubles; nothing here computes one from another.
		 */
		public double shippedton;
		public double frozenton;
		public double surpluston;
		public double losston;


		public String name;
		public String phone;
		public int categoryid;
		public String categoryname;
		public double ton;


		/**
		 * Time bounds are unparsed strings, so no order between begin and end times is enforced.
		 */
		public String begdumptime;
		public String begtaketime;
		public double budget;
		public int companyid;
		public String companyname;
		public String dumpaddress;
		public int dumpcityid;
		public String dumpcityname;
		public int employeeid;
		public String enddumptime;
		public String endtaketime;
		public double goodsprice;
		public int id;
		public String ownername;
		public String ownerphone;
		public String receiptname;
		public String receiptphone;
		public String remark;
		public String settleremark;
		public int settletype;
		public String settletypev;
		public int state;
		public String statev;
		public String takeaddress;
		public int takecityid;
		public String takecityname;
		public double threshold;
	}
}
