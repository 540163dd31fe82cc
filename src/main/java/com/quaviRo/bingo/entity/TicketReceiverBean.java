/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.quaviRo.bingo.entity;

public class TicketReceiverBean {
}
