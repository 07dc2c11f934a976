/*
 * Holds three int codes, 1 to 3, in a nested interface.
 */
package com.obraren.xmaili.business.constants;

public interface ConstantHolder {
	
	interface Codes {
		int first = 1;
		int second = 2;
		int third = 3;
	}
}
