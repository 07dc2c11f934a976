/*
 * Around-closure that calls MineFragment.inflateView with values read by index from the inherited
 * array rather than from run's argument. The array must hold, in order, the fragment, inflater,
 * container, saved state and join point, or the casts fail.
 */
package com.obraren.xmaili.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragmentViewClosure extends AroundClosure {
  public MineFragmentViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    return MineFragment.inflateView((MineFragment) this.a[0], (LayoutInflater) this.a[1], (ViewGroup) this.a[2], (Bundle) this.a[3], (JoinPoint) this.a[4]);
  }
}
