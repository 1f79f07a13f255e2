package com.talbeza.store;

/** Named by mainpage; it holds nothing yet. */
public class order {
}
