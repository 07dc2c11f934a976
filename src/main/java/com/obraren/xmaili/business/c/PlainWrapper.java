package com.obraren.xmaili.business.c;

/**
 * Declares no constructors, so only the default one exists and code starts at 0.
 */
public class PlainWrapper extends Wrapper {
}
