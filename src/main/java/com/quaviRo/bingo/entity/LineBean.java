/*
 * Declares LineBean as an empty type with no fields or methods.
 */
package com.quaviRo.bingo.entity;

public class LineBean {
}
