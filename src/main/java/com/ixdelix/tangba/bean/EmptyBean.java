/*
 * Type with no fields or methods, for places where no data is carried.
 */
package com.ixdelix.tangba.bean;

public class EmptyBean {
}
