/*
 * Orders Size objects by ascending width times height, so 1280x720 (921600) sorts before 1920x1080
 * (2073600). Arguments of any other type throw ClassCastException.
 */
package com.belritra.datacapture.core;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeAreaComparator<T> implements Comparator {
  @Override
  public final int compare(Object t, Object t1) {
    int area = (((Size) t).getHeight() * ((Size) t).getWidth());
    Integer lhs = area;
    area = (((Size) t1).getHeight() * ((Size) t1).getWidth());
    return ComparisonsKt.compareValues(lhs, area);
  }
}
