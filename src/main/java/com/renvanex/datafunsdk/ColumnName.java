/*
 * Runtime-retained field annotation whose value names the database column that field maps to, so
 * reflection can read it.
 */
package com.renvanex.datafunsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description: 要插入数据库列的名称
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnName {
    String value();
}
