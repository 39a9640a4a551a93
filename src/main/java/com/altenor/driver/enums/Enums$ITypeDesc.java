package com.altenor.driver.enums;

import java.io.Serializable;

/**
 * Marker interface with no methods; it only makes implementers Serializable.
 */
public interface Enums$ITypeDesc extends Serializable {
}
