package com.renvanex.fenleren.feature.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 插件声明: 入口(Activity 或 Application)与加载策略.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface YPlugin {
    Entrance entrance();

    Policy strategy();

    enum Entrance {
        ACTIVITY, APPLICATION
    }

    enum Policy {
        FORCE
    }
}
