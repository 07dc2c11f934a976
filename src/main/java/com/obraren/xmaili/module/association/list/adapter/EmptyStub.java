package com.obraren.xmaili.module.association.list.adapter;

/**
 * Package-private class with no members and no behavior.
 */
class EmptyStub {
}
