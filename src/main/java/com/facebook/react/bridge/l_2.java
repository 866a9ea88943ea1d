/*
 * Empty final class; it holds no state and defines no behavior.
 */
package com.facebook.react.bridge;

public final class l_2 {}
