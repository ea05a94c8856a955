package com.renvanex.fenleren.feature.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 插件方法声明: 游戏通过 FenleRen.callFunction(name 或 alias, 参数...) 调用.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface YFunction {
    String name();

    String alias() default "";
}
