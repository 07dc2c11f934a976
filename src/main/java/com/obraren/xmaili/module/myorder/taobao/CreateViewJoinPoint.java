/*
 * Casts the five slots of the inherited array a to a fragment, inflater, container, saved Bundle
 * and an org.aspectj.lang.c value, then calls TaobaoOrderFragment.createView with them.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.a.a.a_2;

public class CreateViewJoinPoint extends a_2 {

  public CreateViewJoinPoint ( Object [] args)
  {
    super (args);
  }

  @Override
  public Object a (Object [] args)
  {
    // Slot order is fixed, and any slot holding another type throws ClassCastException here.
    return TaobaoOrderFragment.createView ((TaobaoOrderFragment) this.a[0], (LayoutInflater) this.a[1],
        (ViewGroup) this.a[2], (Bundle) this.a[3], (org.aspectj.lang.c) this.a[4]);
  }
}
