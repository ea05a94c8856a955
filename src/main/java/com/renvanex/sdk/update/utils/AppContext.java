/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvanex.sdk.update.utils;

public class AppContext {
}
