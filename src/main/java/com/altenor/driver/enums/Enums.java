package com.altenor.driver.enums;

import java.io.Serializable;

public class Enums {

    /**
     * Joins the code and description marker interfaces and adds no methods.
     */
    public interface IType extends ITypeCode, ITypeDesc {
    }

    /**
     * Marker interface with no methods; it only makes implementers Serializable.
     */
    public interface ITypeCode extends Serializable {
    }

    /**
     * Marker interface with no methods; it only makes implementers Serializable.
     */
    public interface ITypeDesc extends Serializable {
    }
}
