/*
 * Supplies a raw List of items to its caller.
 */
package com.belritra.datacapture.core;

import java.util.List;

public interface ListProvider {

  List getItems();
}
