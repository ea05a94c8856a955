package com.renvanex.fenleren.ymnlink;

public final class R {
    private R() {}
}
