package com.obraren.xmaili.business.c;

/**
 * Only the default constructor exists, so code is 0 and payload is null.
 */
public class EmptyWrapper extends Wrapper {
}
