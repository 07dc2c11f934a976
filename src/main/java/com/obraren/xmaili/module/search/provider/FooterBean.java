package com.obraren.xmaili.module.search.provider;

/**
 * Footer的Bean对象
 */
public class FooterBean {

}
