/*
 * Holds one order-detail payload: a list of Product entries plus a single VIP-card flag, where
 * each Product carries every field of one listed offer as a plain value. No method computes
 * anything: each getter returns its field as last stored and each setter overwrites it, so an
 * object's content is whatever its callers assigned. Both classes implement Serializable. Product
 * is a static nested class, so a Product can be created and serialized without an OrderDetails
 * instance around it.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping a field changes it, and bytes written with the earlier shape no
 * longer deserialize. Every object serialized with it must be serializable too; that holds for
 * Product, but for borrowChannellist it depends on which List implementation is stored.
 */
public class OrderDetails implements Serializable {

    /**
     * Stays null until setBorrowChannellist is called. The setter keeps the caller's list object
     * itself, so later changes to that list, or to the one the getter returns, show up here.
     */
    private List<Product> borrowChannellist;
    /**
     * Defaults to false. The field is named isVipCard, but its accessors isVipCard/setVipCard form
     * a JavaBeans property called vipCard. Tools that bind by field name and tools that bind by
     * accessor therefore see different names.
     */
    private boolean isVipCard;

    public List<Product> getBorrowChannellist() {
        return borrowChannellist;
    }

    public boolean isVipCard() {
        return isVipCard;
    }

    /**
     * Does no null handling and makes no copy: passing null clears the list, and
     * getBorrowChannellist then returns null.
     */
    public void setBorrowChannellist(List<Product> borrowChannellist) {
        this.borrowChannellist = borrowChannellist;
    }

    public void setVipCard(boolean vipCard) {
        isVipCard = vipCard;
    }

    /**
     * Static, so it carries no hidden reference to an OrderDetails and can be built with new
     * OrderDetails.Product(). It has only the implicit no-argument constructor. Every field starts
     * at its Java default (null for String, 0 for int, 0.0 for double), so a value that was never
     * set reads the same as an explicit zero.
     */
    public static class Product implements Serializable{

        /**
         * The String fields are stored verbatim: nothing trims, validates or parses them, so the
         * caller must interpret text such as amounts, times and URLs.
         */
        private String applicationFlow;
        private String applicationFlowContent;
        private String applicationRequirements;
        private int applications;
        private int canDownload;
        private String collectionType;
        private String cooperation;
        private String costsThat;
        /**
         * createdOn, launchTime and updatedOn are plain text, not dates, so ordering or comparing
         * them needs parsing outside this class.
         */
        private String createdOn;
        /**
         * The capitalised name DKDesc gives the accessor pair getDKDesc/setDKDesc the JavaBeans
         * property DKDesc. Bean introspection leaves a name unchanged when its first two letters
         * are upper case.
         */
        private String DKDesc;
        private String dailyFlow;
        private int deleted;
        private String describes;
        private int id;
        /**
         * ifCeshi, ifIosCheck, ifSanbu, ifShow and ifTop are int, not boolean, and their setters
         * accept any int. Code that reads them as flags must decide for itself how values other
         * than 0 and 1 count.
         */
        private int ifCeshi;
        private int ifIosCheck;
        private int ifSanbu;
        private int ifShow;
        private int ifTop;
        private String image;
        /**
         * interestRate and loanTimes are double, so they carry binary floating-point rounding; for
         * example, 0.1 is stored as the nearest double, not exactly one tenth.
         */
        private double interestRate;
        private int isLock;
        private String launchTime;
        private int line;
        private String linkingMethods;
        private String loanTime;
        private double loanTimes;
        /**
         * memberCardId is text here, whereas OrderList.Order holds an int of the same name, so
         * matching a product to an order needs a conversion on one side.
         */
        private String memberCardId;
        private String myHaves;
        private String myWill;
        private String name;
        private String oneIntroduction;
        private String pageState;
        private int passRate;
        private int probability;
        private String processFee;
        private int recommendedLimit;
        private String reimbursementInstructions;
        private String scopeLoan;
        /**
         * scopeLoan and scopeLoanList are free text kept alongside the numeric bounds
         * scopeLoanSmall and scopeLoanMax. Nothing keeps the text and the numbers consistent.
         */
        private String scopeLoanList;
        /**
         * Nothing here checks that scopeLoanSmall is at most scopeLoanMax, or that either is
         * non-negative. Setting the maximum to 1000 and the minimum to 5000 leaves a range whose
         * minimum exceeds its maximum.
         */
        private int scopeLoanMax;
        private int scopeLoanSmall;
        private String skipApk;
        private String skipIpa;
        private int skipState;
        private String skipUrl;
        private String specialOffer;
        private String successUrl;
        private String timeLimit;
        private String timeLimitList;
        /**
         * Works like the loan range: timeLimitSmall and timeLimitMax are independent ints with no
         * ordering check, and timeLimit and timeLimitList are unparsed text.
         */
        private int timeLimitMax;
        private int timeLimitSmall;
        private String updatedOn;
        /**
         * An ordinary int like the rest. No setter in this class increments or compares it, so any
         * versioning is up to whoever sets it.
         */
        private int versionOptimizedLock;

        /**
         * Each getter returns its field unchanged, including null for a String that was never set.
         */
        public String getApplicationFlow() {
            return applicationFlow;
        }

        public String getApplicationFlowContent() {
            return applicationFlowContent;
        }

        public String getApplicationRequirements() {
            return applicationRequirements;
        }

        public int getApplications() {
            return applications;
        }

        public int getCanDownload() {
            return canDownload;
        }

        public String getCollectionType() {
            return collectionType;
        }

        public String getCooperation() {
            return cooperation;
        }

        public String getCostsThat() {
            return costsThat;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getDKDesc() {
            return DKDesc;
        }

        public String getDailyFlow() {
            return dailyFlow;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDescribes() {
            return describes;
        }

        public int getId() {
            return id;
        }

        public int getIfCeshi() {
            return ifCeshi;
        }

        public int getIfIosCheck() {
            return ifIosCheck;
        }

        public int getIfSanbu() {
            return ifSanbu;
        }

        public int getIfShow() {
            return ifShow;
        }

        public int getIfTop() {
            return ifTop;
        }

        public String getImage() {
            return image;
        }

        public double getInterestRate() {
            return interestRate;
        }

        public int getIsLock() {
            return isLock;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public int getLine() {
            return line;
        }

        public String getLinkingMethods() {
            return linkingMethods;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public double getLoanTimes() {
            return loanTimes;
        }

        public String getMemberCardId() {
            return memberCardId;
        }

        public String getMyHaves() {
            return myHaves;
        }

        public String getMyWill() {
            return myWill;
        }

        public String getName() {
            return name;
        }

        public String getOneIntroduction() {
            return oneIntroduction;
        }

        public String getPageState() {
            return pageState;
        }

        public int getPassRate() {
            return passRate;
        }

        public int getProbability() {
            return probability;
        }

        public String getProcessFee() {
            return processFee;
        }

        public int getRecommendedLimit() {
            return recommendedLimit;
        }

        public String getReimbursementInstructions() {
            return reimbursementInstructions;
        }

        public String getScopeLoan() {
            return scopeLoan;
        }

        public String getScopeLoanList() {
            return scopeLoanList;
        }

        public int getScopeLoanMax() {
            return scopeLoanMax;
        }

        public int getScopeLoanSmall() {
            return scopeLoanSmall;
        }

        public String getSkipApk() {
            return skipApk;
        }

        public String getSkipIpa() {
            return skipIpa;
        }

        public int getSkipState() {
            return skipState;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public String getSpecialOffer() {
            return specialOffer;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getTimeLimitList() {
            return timeLimitList;
        }

        public int getTimeLimitMax() {
            return timeLimitMax;
        }

        public int getTimeLimitSmall() {
            return timeLimitSmall;
        }

        public String getUpdatedOn() {
            return updatedOn;
        }

        public int getVersionOptimizedLock() {
            return versionOptimizedLock;
        }

        /**
         * Each setter overwrites its field with no validation, so the last call wins and a null
         * argument clears a String field.
         */
        public void setApplicationFlow(String applicationFlow) {
            this.applicationFlow = applicationFlow;
        }

        public void setApplicationFlowContent(String applicationFlowContent) {
            this.applicationFlowContent = applicationFlowContent;
        }

        public void setApplicationRequirements(String applicationRequirements) {
            this.applicationRequirements = applicationRequirements;
        }

        public void setApplications(int applications) {
            this.applications = applications;
        }

        public void setCanDownload(int canDownload) {
            this.canDownload = canDownload;
        }

        public void setCollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public void setCooperation(String cooperation) {
            this.cooperation = cooperation;
        }

        public void setCostsThat(String costsThat) {
            this.costsThat = costsThat;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public void setDKDesc(String DKDesc) {
            this.DKDesc = DKDesc;
        }

        public void setDailyFlow(String dailyFlow) {
            this.dailyFlow = dailyFlow;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfCeshi(int ifCeshi) {
            this.ifCeshi = ifCeshi;
        }

        public void setIfIosCheck(int ifIosCheck) {
            this.ifIosCheck = ifIosCheck;
        }

        public void setIfSanbu(int ifSanbu) {
            this.ifSanbu = ifSanbu;
        }

        public void setIfShow(int ifShow) {
            this.ifShow = ifShow;
        }

        public void setIfTop(int ifTop) {
            this.ifTop = ifTop;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInterestRate(double interestRate) {
            this.interestRate = interestRate;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public void setLinkingMethods(String linkingMethods) {
            this.linkingMethods = linkingMethods;
        }

        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }

        public void setLoanTimes(double loanTimes) {
            this.loanTimes = loanTimes;
        }

        public void setMemberCardId(String memberCardId) {
            this.memberCardId = memberCardId;
        }

        public void setMyHaves(String myHaves) {
            this.myHaves = myHaves;
        }

        public void setMyWill(String myWill) {
            this.myWill = myWill;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneIntroduction(String oneIntroduction) {
            this.oneIntroduction = oneIntroduction;
        }

        public void setPageState(String pageState) {
            this.pageState = pageState;
        }

        public void setPassRate(int passRate) {
            this.passRate = passRate;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        public void setProcessFee(String processFee) {
            this.processFee = processFee;
        }

        public void setRecommendedLimit(int recommendedLimit) {
            this.recommendedLimit = recommendedLimit;
        }

        public void setReimbursementInstructions(String reimbursementInstructions) {
            this.reimbursementInstructions = reimbursementInstructions;
        }

        public void setScopeLoan(String scopeLoan) {
            this.scopeLoan = scopeLoan;
        }

        public void setScopeLoanList(String scopeLoanList) {
            this.scopeLoanList = scopeLoanList;
        }

        public void setScopeLoanMax(int scopeLoanMax) {
            this.scopeLoanMax = scopeLoanMax;
        }

        public void setScopeLoanSmall(int scopeLoanSmall) {
            this.scopeLoanSmall = scopeLoanSmall;
        }

        public void setSkipApk(String skipApk) {
            this.skipApk = skipApk;
        }

        public void setSkipIpa(String skipIpa) {
            this.skipIpa = skipIpa;
        }

        public void setSkipState(int skipState) {
            this.skipState = skipState;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public void setSpecialOffer(String specialOffer) {
            this.specialOffer = specialOffer;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public void setTimeLimitList(String timeLimitList) {
            this.timeLimitList = timeLimitList;
        }

        public void setTimeLimitMax(int timeLimitMax) {
            this.timeLimitMax = timeLimitMax;
        }

        public void setTimeLimitSmall(int timeLimitSmall) {
            this.timeLimitSmall = timeLimitSmall;
        }

        public void setUpdatedOn(String updatedOn) {
            this.updatedOn = updatedOn;
        }

        public void setVersionOptimizedLock(int versionOptimizedLock) {
            this.versionOptimizedLock = versionOptimizedLock;
        }
    }
}
