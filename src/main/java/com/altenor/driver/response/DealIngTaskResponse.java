/*
 * Holds a list of task entries exposed through LiteList, where size is 0 when the list is null.
 * Each task entry (ValueBean) carries tonnage and price totals, its demand and a list of InvoiceVo
 * records. Each invoice nests the demand, driver and car beans from other response classes, so one
 * payload carries the whole task graph.
 */
package com.altenor.driver.response;

import java.io.Serializable;
import java.util.List;

public class DealIngTaskResponse extends BaseResponse implements LiteList {
    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value == null ? 0 : value.size();
    }


    /**
     * One invoice has per-invoice tonnages (grab, done, invoice, loss), a settle price and a loss
     * price, timestamps as strings, and double coordinates.
     */
    public static class InvoiceVo implements Serializable{
        public int id;
        public String addtime;
        public double settleprice;
        public String loadtime;
        public double lat;
        public double lng;
        public int orderid;
        public int driverid;
        public String driverphone;
        public int state;
        public String statev;
        public int demandid;
        public int carid;
        public String carphone;
        public double grabton;
        public double doneton;
        public double invoiceton;
        public double losston;
        public double lossprice;
        public String taketime;
        public String launchtime;
        public String accepttime;
        public String arrivaltime;
        public String finishtime;
        public String invoicetonpic;
        public String donetonpic;
        /**
         * These nested beans reuse other responses' ValueBean types, so a change to those classes
         * also changes this payload shape.
         */
        public RobNewOrderResponse.ValueBean demandvo;
        public DriverListResponse.ValueBean drivervo;
        public CarListResponse.ValueBean carvo;
        public String locaddr;
    }

    /**
     * A task aggregates its invoices, and it holds both settleprice and realsettleprice as
     * separate values.
     */
    public static class ValueBean implements Serializable{
        public int id;
        public String addtime;
        public double lossprice;
        public int employeeid;
        public double settleprice;
        public double grabton;
        public int demandid;
        public String phone;
        public int state;
        public int carcou;
        public String statev;
        public double finishton;
        public double losston;
        public double totalbudget;
        public double doneton;
        public String confirmtime;
        public RobNewOrderResponse.ValueBean demandvo;
        /**
         * invoicevos may be null when the payload omits it, because nothing here initialises it.
         */
        public List<InvoiceVo> invoicevos;
        public double realsettleprice;
    }
}
