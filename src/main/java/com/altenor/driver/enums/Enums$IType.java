package com.altenor.driver.enums;

/**
 * Joins the code and description marker interfaces and adds no methods.
 */
public interface Enums$IType extends Enums$ITypeCode, Enums$ITypeDesc {
}
