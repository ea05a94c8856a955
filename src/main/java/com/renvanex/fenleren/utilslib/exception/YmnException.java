package com.renvanex.fenleren.utilslib.exception;

public class YmnException extends Exception {
    public YmnException(Throwable cause) {
        super(cause);
    }
}
