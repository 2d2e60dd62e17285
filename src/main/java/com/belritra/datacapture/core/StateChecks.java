/*
 * checkArgument throws IllegalStateException, with a message built from a template and one
 * argument, when its condition is false. checkNotNull returns its argument unchanged.
 */
package com.belritra.datacapture.core;

import java.util.logging.Level;
import java.util.logging.Logger;

final class StateChecks {

  public static void checkArgument(boolean condition, String template, Object arg) {
    if (!condition) {
      Object[] args = new Object[1];
      int placed = 0;
      args[0] = arg;
      for (int index = 0; index < 1; index++) {
        Object value = args[index];
        try {
          // If the argument's toString throws, the failure is logged and the value is replaced
          // with a "<class@hash threw exception>" marker, so building the message never aborts.
          value = String.valueOf(value);
        } catch (Exception e) {
          String objectName = value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value));
          Logger.getLogger("com.google.common.base.Strings")
              .log(Level.WARNING, "Exception during lenientFormat for " + objectName, e);
          value = "<" + objectName + " threw " + e.getClass().getName() + ">";
        }
        args[index] = value;
      }
      // Replaces each %s with the next argument; leftover arguments are appended in brackets.
      int capacity = template.length() + 16;
      StringBuilder builder = new StringBuilder(capacity);
      int start = 0;
      // Only the first %s is replaced because there is only one argument: "bad %s and %s" with 5
      // gives "bad 5 and %s".
      for (; placed < 1; placed++) {
        int placeholder = template.indexOf("%s", start);
        if (placeholder == -1) {
          break;
        }
        builder.append(template, start, placeholder);
        builder.append(args[placed]);
        start = placeholder + 2;
      }
      builder.append(template, start, template.length());
      // If the template has no %s, the argument is appended in brackets, so "bad size" with 5
      // gives "bad size [5]".
      if (placed < 1) {
        builder.append(" [");
        builder.append(args[placed]);
        for (int rest = placed + 1; rest < 1; rest++) {
          builder.append(", ");
          builder.append(args[rest]);
        }
        builder.append(']');
      }
      String message = builder.toString();
      throw new IllegalStateException(message);
    }
  }

  public static <T> T checkNotNull(T reference) {
    return reference;
  }

}
