/*
 * Unpacks the five stored arguments, casting each by position, and forwards them to
 * PersonageFragment.inflateFragmentView, returning that call's result.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.a.a.a_2;

public class CreateViewClosure extends a_2 {
  public CreateViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object a(Object[] args) {
    Object[] state = this.a;
    // Indices 0 to 4 must hold the fragment, inflater, container, bundle and org.aspectj.lang.c in
    // that order, or a cast throws ClassCastException.
    return PersonageFragment.inflateFragmentView((PersonageFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (org.aspectj.lang.c) state[4]);
  }
}
