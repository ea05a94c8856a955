package com.renvanex.fenleren.ymnlink.app;

public final class R {
}
