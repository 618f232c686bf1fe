/*
 * Holds six public string fields, needHomeBanner1 to needHomeBanner6, each null until assigned.
 */
package com.calmedor.dcbox.mode;

public class HomeBannerMode {
    public String needHomeBanner1;
    public String needHomeBanner2;
    public String needHomeBanner3;
    public String needHomeBanner4;
    public String needHomeBanner5;
    public String needHomeBanner6;
}
