package com.obraren.xmaili.module.search.provider;

/**
 * Empty View的数据
 */
public class EmptyBean {

}
