package com.obraren.xmaili.business.c;

/**
 * Posted when an update check finds no newer version. Declares no constructors, so only the default
 * one exists and code starts at 0.
 */
public class AlreadyLatestVersionEvent extends Wrapper {
}
