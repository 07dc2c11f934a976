/*
 * Declares an empty package-private class with no members and no behaviour.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

class Placeholder {

}
