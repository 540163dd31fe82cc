/*
 * Holds three lists of strings, each set and read through its own accessor pair. The setters store
 * the passed list reference without copying, so later changes to that list show through the
 * getter, and an unset list reads null.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class SettingTypeBean {
  private List<String> info_source_type;
  private List<String> ncov_category;
  private List<String> company_type;

  
  public void setInfo_source_type(List<String> info_source_type) {
    this.info_source_type = info_source_type;
  }
  
  public List<String> getInfo_source_type() {
    return info_source_type;
  }
  
  public List<String> getNcov_category() {
    return ncov_category;
  }
  
  public void setNcov_category(List<String> ncov_category) {
    this.ncov_category = ncov_category;
  }
  
  public List<String> getCompany_type() {
    return company_type;
  }
  
  public void setCompany_type(List<String> company_type) {
    this.company_type = company_type;
  }
}
