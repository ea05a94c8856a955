package com.renvanex.netlibsdk;

public final class R {
    private R() {}
}
