/*
 * Empty public class with no fields or methods of its own.
 */
package com.bralevo.shop.mobile.classroom.activity.junrar.unsigned;

public class UnsignedInteger {
}
