/*
 * Hands out sequence numbers counting up from 0, shared across the process and atomic across
 * threads.
 */
package com.renvanex.fenleren.ymndatalib.utils;

import java.util.concurrent.atomic.AtomicLong;

public class SequenceUtils {

    public static AtomicLong atomicLong = new AtomicLong(0);

    public static long get(){
        return atomicLong.getAndIncrement();
    }
}
