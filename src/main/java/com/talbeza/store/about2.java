/*
 * Inherits about's onCreate unchanged, so both screens show the same text; only getObject differs,
 * returning about2's class.
 */
package com.talbeza.store;

/** The second about screen: the same shop details. */
public class about2 extends about {
	public static Class<?> getObject() {
		return about2.class;
	}
}
