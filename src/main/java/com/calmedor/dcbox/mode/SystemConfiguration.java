/*
 * Serializable bundle of ten boolean feature switches and an int id, each with a getter and
 * setter. Every boolean starts false, so in a partly filled instance each unset feature counts as
 * not needed. The five banner switches are separate fields with no indexed access, so code that
 * picks a banner by number has to branch on the matching getter.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

/**
 * 系统配置
 */
public class SystemConfiguration implements Serializable {
    /**
     * Fields are declared out of numeric order. Nothing in the class depends on field order, and
     * Java serialization matches fields by name.
     */
    private boolean needHomeBanner2;
    private boolean needHomeBanner3;
    private boolean needHomeBanner1;
    private boolean needPanUpload;
    private boolean needLiveness;
    private boolean needLogin;
    private boolean needIdcardUpload;
    private boolean needOcr;
    private boolean needHomeBanner4;
    private boolean needHomeBanner5;
    /**
     * id stays 0 until setId is called.
     */
    private int id;

    public int getId() {
        return id;
    }

    /**
     * Boolean getters use the is prefix, the JavaBeans naming for boolean properties, so the
     * property names still read as needHomeBanner1 and so on.
     */
    public boolean isNeedHomeBanner1() {
        return needHomeBanner1;
    }

    public boolean isNeedHomeBanner2() {
        return needHomeBanner2;
    }

    public boolean isNeedHomeBanner3() {
        return needHomeBanner3;
    }

    public boolean isNeedHomeBanner4() {
        return needHomeBanner4;
    }

    public boolean isNeedHomeBanner5() {
        return needHomeBanner5;
    }

    public boolean isNeedIdcardUpload() {
        return needIdcardUpload;
    }

    public boolean isNeedLiveness() {
        return needLiveness;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isNeedOcr() {
        return needOcr;
    }

    public boolean isNeedPanUpload() {
        return needPanUpload;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedHomeBanner1(boolean needHomeBanner1) {
        this.needHomeBanner1 = needHomeBanner1;
    }

    public void setNeedHomeBanner2(boolean needHomeBanner2) {
        this.needHomeBanner2 = needHomeBanner2;
    }

    public void setNeedHomeBanner3(boolean needHomeBanner3) {
        this.needHomeBanner3 = needHomeBanner3;
    }

    public void setNeedHomeBanner4(boolean needHomeBanner4) {
        this.needHomeBanner4 = needHomeBanner4;
    }

    public void setNeedHomeBanner5(boolean needHomeBanner5) {
        this.needHomeBanner5 = needHomeBanner5;
    }

    public void setNeedIdcardUpload(boolean needIdcardUpload) {
        this.needIdcardUpload = needIdcardUpload;
    }

    public void setNeedLiveness(boolean needLiveness) {
        this.needLiveness = needLiveness;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setNeedOcr(boolean needOcr) {
        this.needOcr = needOcr;
    }

    public void setNeedPanUpload(boolean needPanUpload) {
        this.needPanUpload = needPanUpload;
    }
}
