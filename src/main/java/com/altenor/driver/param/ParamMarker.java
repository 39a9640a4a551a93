/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.altenor.driver.param;

class ParamMarker {
}
