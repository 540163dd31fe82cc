/*
 * Holds two strings, a to_client value and a status, through plain getters and setters without
 * validation or defaults.
 */
package com.quaviRo.bingo.entity;

public class UserOnlineEntity {

  private String to_client;
  private String status;

  public String getTo_client() {
    return to_client;
  }

  public void setTo_client(String to_client) {
    this.to_client = to_client;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
