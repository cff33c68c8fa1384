/*
 * Integer ids for data-binding variables; InnerBrLookup in DataBinderMapperImpl maps these same
 * ids back to their names.
 */
package com.vellalix.hepaikbdjp;

public class BR {
  public static final int _all = 0;

  public static final int isShowFloat = 1;

  public static final int isShowUnpaid = 2;

  public static final int showPayLoading = 3;

  public static final int showVipEntrance = 4;

  public static final int triangleType = 5;
}
