/*
 * Empty package-private class with no fields or methods.
 */
package com.obraren.xmaili.business.drawable;

class Placeholder {
}
