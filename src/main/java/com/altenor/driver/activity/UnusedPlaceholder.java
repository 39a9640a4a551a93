/*
 * Declares an empty public final class with no members or behavior.
 */
package com.altenor.driver.activity;

public final class UnusedPlaceholder {
}
