package com.obraren.xmaili.business.c;

/**
 * Posted after the opened red packet page is left through its button. Only the default constructor
 * exists, so code is 0 and payload is null.
 */
public class RedPacketOpenedEvent extends Wrapper {
}
