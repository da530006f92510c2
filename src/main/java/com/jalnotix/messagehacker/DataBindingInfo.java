/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.jalnotix.messagehacker;

public class DataBindingInfo {
}
