package com.calmedor.dcbox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calmedor.dcbox";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp_mirupee";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.2.0";
  public static final String AREA_CODE = "91";
  public static final String DATA_KEY = "YOUR_DATA_KEY";
  public static final String LIVENESS_ACCESS_KEY = "YOUR_LIVENESS_ACCESS_KEY";
  public static final String LIVENESS_SECRET_KEY = "YOUR_LIVENESS_SECRET_KEY";
  public static final String RAZORPAY_KEY = "YOUR_RAZORPAY_KEY";
  public static final String SHOW_AREA_CODE = "+91";
}
