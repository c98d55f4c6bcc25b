/*
 * Marker annotation for fields, retained at runtime so reflection can find the fields it tags.
 */
package com.bralevo.shop.mobile.classroom.utils.treeadapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TreeNodePid {
}
