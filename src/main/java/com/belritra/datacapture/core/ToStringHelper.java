/*
 * Builds a "name{field=value, ...}" string from fields appended in call order to a singly linked
 * list whose head is an empty sentinel node. putField links a new node after tail, and toString
 * walks from head.next, so the sentinel never prints.
 */
package com.belritra.datacapture.core;

import java.util.Arrays;

public final class ToStringHelper {

    private final String name;

    private final ValueNode head;

    private ValueNode tail;

    /**
     * Links the node before filling it, so tail always points at the newest node. Calling this
     * twice with the same name keeps both entries.
     */
    public final void putField(String fieldName, String value) {
        ToStringHelper.ValueNode node = new ToStringHelper.ValueNode(0);
        this.tail.next = node;
        this.tail = node;
        node.value = value;
        node.name = fieldName;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder(32)).append(this.name).append('{');
        String separator = "";

        for (ToStringHelper.ValueNode node = this.head.next; node != null; node = node.next) {
            Object value = node.value;
            builder.append(separator);
            if (node.name != null) {
                builder.append(node.name).append('=');
            }

            // Arrays are wrapped in an Object[] so deepToString renders them, and then the outer
            // brackets are cut off. For example, int[]{1, 2} gives "[[1, 2]]", which is appended
            // as "[1, 2]".
            if (value != null && value.getClass().isArray()) {
                String text = Arrays.deepToString(new Object[]{value});
                builder.append(text, 1, text.length() - 1);
            } else {
                builder.append(value);
            }
            separator = ", ";
        }

        return builder.append('}').toString();
    }

    private ToStringHelper(String name) {
        this.head = new ToStringHelper.ValueNode(0);
        this.tail = head;
        this.name = Checks.notNull(name);
    }

    ToStringHelper(String name, int flags) {
        this(name);
    }

    private static final class ValueNode {

        String name;

        Object value;

        ToStringHelper.ValueNode next;

        private ValueNode() {}

        ValueNode(int flags) {
            this();
        }
    }
}
