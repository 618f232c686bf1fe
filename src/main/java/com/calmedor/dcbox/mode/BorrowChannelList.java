/*
 * Holds a list of BorrowChannel records, each a flat set of text, int and double fields with one
 * getter and one setter per field and no logic between them. Data goes in through setters and
 * comes out through getters unchanged; no field is derived from another. Nothing ties related
 * fields together, so pairs such as scopeLoanSmall and scopeLoanMax are never checked against each
 * other. The list is kept by reference, and the whole tree is Serializable.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class BorrowChannelList implements Serializable{
    /**
     * Set and returned as the same list object; it is null until set, so callers iterating it must
     * handle that case.
     */
    private List<BorrowChannel> borrowChannellist;

    public List<BorrowChannel> getBorrowChannellist() {
        return borrowChannellist;
    }

    public void setBorrowChannellist(List<BorrowChannel> borrowChannellist) {
        this.borrowChannellist = borrowChannellist;
    }

    /**
     * Non-static inner class: each BorrowChannel is bound to an enclosing BorrowChannelList,
     * creating one needs an outer instance (outer.new BorrowChannel()), and serializing a channel
     * also writes that outer list object with it.
     */
    public class BorrowChannel implements Serializable {
        /**
         * getDKDesc maps back to the property DKDesc under JavaBeans rules, because a name whose
         * first two letters are capitals keeps its case; field and property names therefore match.
         */
        private String DKDesc;
        /**
         * These text fields hold whatever strings they are given; none is split, trimmed or
         * parsed, so any structure inside them is left to the reader.
         */
        private String  applicationFlow;
        private String applicationFlowContent;
        private String  applicationRequirements;
        private String collectionType;
        private String costsThat;
        private String dailyFlow;

        /**
         * Each getter returns the stored value as is and each setter replaces it with no check;
         * this pattern holds for every field of the class.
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

        public String getCollectionType() {
            return collectionType;
        }

        public String getCostsThat() {
            return costsThat;
        }

        public String getDailyFlow() {
            return dailyFlow;
        }

        public void setApplicationFlow(String applicationFlow) {
            this.applicationFlow = applicationFlow;
        }

        public void setApplicationFlowContent(String applicationFlowContent) {
            this.applicationFlowContent = applicationFlowContent;
        }

        public void setApplicationRequirements(String applicationRequirements) {
            this.applicationRequirements = applicationRequirements;
        }

        public void setCollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public void setCostsThat(String costsThat) {
            this.costsThat = costsThat;
        }

        public void setDailyFlow(String dailyFlow) {
            this.dailyFlow = dailyFlow;
        }

        public String getDKDesc() {
            return DKDesc;
        }

        public void setDKDesc(String DKDesc) {
            this.DKDesc = DKDesc;
        }

        /**
         * These fields are declared below accessors that use them; Java allows this, since a
         * field's place in the class body does not limit its use inside methods.
         */
        private String createdOn;
        /**
         * Kept as int rather than boolean, as are isLock, ifShow, ifTop, ifSanbu, ifCeshi,
         * ifIosCheck, skipState and canDownload, so any int value can be stored; unset ones read
         * 0.
         */
        private int deleted;
        /**
         * Plain int with no uniqueness or range check; a record never given an id reads 0.
         */
        private int id;
        private String image;
        private String memberCardId;
        private String name;
        private String oneIntroduction;
        /**
         * passRate, recommendedLimit, probability and applications are ints, so any fractional
         * part must be dropped before setting them.
         */
        private int passRate;
        private int recommendedLimit;
        /**
         * timeLimitMax and timeLimitSmall are separate ints; nothing checks that the small one is
         * not above the max, and both read 0 when unset.
         */
        private int timeLimitMax;
        private int timeLimitSmall;
        private String updatedOn;
        private int isLock;
        private int ifShow;
        private String pageState;
        private int ifTop;
        private int line;
        /**
         * The same holds for scopeLoanSmall and scopeLoanMax: setting small 5000 and max 1000 is
         * accepted as is, and no code here reconciles them with the text fields scopeLoan and
         * scopeLoanList.
         */
        private int scopeLoanSmall;
        private int scopeLoanMax;
        /**
         * interestRate and loanTimes are doubles, so a value such as 0.1 is held in binary
         * floating point and may not be exact; processFee, by contrast, is kept as text.
         */
        private double interestRate;
        private String processFee;
        /**
         * Stored as text like createdOn and updatedOn; nothing here parses or orders these time
         * strings.
         */
        private String launchTime;
        private String linkingMethods;
        private double loanTimes;
        private String myHaves;
        private String myWill;
        private int probability;
        private int applications;
        private String cooperation;
        private String specialOffer;
        private String reimbursementInstructions;
        private int ifSanbu;
        /**
         * timeLimit, timeLimitList, scopeLoan and scopeLoanList are single strings; any splitting
         * into items is left to callers.
         */
        private String timeLimit;
        /**
         * skipApk, skipIpa and skipUrl are separate strings; which one applies is not decided in
         * this class.
         */
        private String skipApk;

        public String getSkipIpa() {
            return skipIpa;
        }

        public void setSkipIpa(String skipIpa) {
            this.skipIpa = skipIpa;
        }

        /**
         * skipIpa's accessors sit above this declaration; moving them does not change behaviour.
         */
        private String skipIpa;
        private String skipUrl;
        private String describes;
        private String scopeLoan;
        private String successUrl;
        private String loanTime;
        private String timeLimitList;
        private String scopeLoanList;
        /**
         * Just a stored int; this class performs no locking or version comparison with it.
         */
        private int versionOptimizedLock;
        private int ifCeshi;
        private int skipState;
        private int ifIosCheck;
        /**
         * Like the other ints, reads 0 until setCanDownload is called.
         */
        private int canDownload;

        public int getCanDownload() {
            return canDownload;
        }

        public void setCanDownload(int canDownload) {
            this.canDownload = canDownload;
        }

        public String getSkipApk() {
            return skipApk;
        }

        public void setSkipApk(String skipApk) {
            this.skipApk = skipApk;
        }

        public int getIfShow() {
            return ifShow;
        }

        public void setIfShow(int ifShow) {
            this.ifShow = ifShow;
        }

        public String getPageState() {
            return pageState;
        }

        public void setPageState(String pageState) {
            this.pageState = pageState;
        }

        public int getIfTop() {
            return ifTop;
        }

        public void setIfTop(int ifTop) {
            this.ifTop = ifTop;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getScopeLoanSmall() {
            return scopeLoanSmall;
        }

        public void setScopeLoanSmall(int scopeLoanSmall) {
            this.scopeLoanSmall = scopeLoanSmall;
        }

        public int getScopeLoanMax() {
            return scopeLoanMax;
        }

        public void setScopeLoanMax(int scopeLoanMax) {
            this.scopeLoanMax = scopeLoanMax;
        }

        public double getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(double interestRate) {
            this.interestRate = interestRate;
        }

        public String getProcessFee() {
            return processFee;
        }

        public void setProcessFee(String processFee) {
            this.processFee = processFee;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public String getLinkingMethods() {
            return linkingMethods;
        }

        public void setLinkingMethods(String linkingMethods) {
            this.linkingMethods = linkingMethods;
        }

        public double getLoanTimes() {
            return loanTimes;
        }

        public void setLoanTimes(double loanTimes) {
            this.loanTimes = loanTimes;
        }

        public String getMyHaves() {
            return myHaves;
        }

        public void setMyHaves(String myHaves) {
            this.myHaves = myHaves;
        }

        public String getMyWill() {
            return myWill;
        }

        public void setMyWill(String myWill) {
            this.myWill = myWill;
        }

        public int getProbability() {
            return probability;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        public int getApplications() {
            return applications;
        }

        public void setApplications(int applications) {
            this.applications = applications;
        }

        public String getCooperation() {
            return cooperation;
        }

        public void setCooperation(String cooperation) {
            this.cooperation = cooperation;
        }

        public String getSpecialOffer() {
            return specialOffer;
        }

        public void setSpecialOffer(String specialOffer) {
            this.specialOffer = specialOffer;
        }

        public String getReimbursementInstructions() {
            return reimbursementInstructions;
        }

        public void setReimbursementInstructions(String reimbursementInstructions) {
            this.reimbursementInstructions = reimbursementInstructions;
        }

        public int getIfSanbu() {
            return ifSanbu;
        }

        public void setIfSanbu(int ifSanbu) {
            this.ifSanbu = ifSanbu;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }



        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getScopeLoan() {
            return scopeLoan;
        }

        public void setScopeLoan(String scopeLoan) {
            this.scopeLoan = scopeLoan;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }

        public String getTimeLimitList() {
            return timeLimitList;
        }

        public void setTimeLimitList(String timeLimitList) {
            this.timeLimitList = timeLimitList;
        }

        public String getScopeLoanList() {
            return scopeLoanList;
        }

        public void setScopeLoanList(String scopeLoanList) {
            this.scopeLoanList = scopeLoanList;
        }

        public int getVersionOptimizedLock() {
            return versionOptimizedLock;
        }

        public void setVersionOptimizedLock(int versionOptimizedLock) {
            this.versionOptimizedLock = versionOptimizedLock;
        }

        public int getIfCeshi() {
            return ifCeshi;
        }

        public void setIfCeshi(int ifCeshi) {
            this.ifCeshi = ifCeshi;
        }

        public int getSkipState() {
            return skipState;
        }

        public void setSkipState(int skipState) {
            this.skipState = skipState;
        }

        public int getIfIosCheck() {
            return ifIosCheck;
        }

        public void setIfIosCheck(int ifIosCheck) {
            this.ifIosCheck = ifIosCheck;
        }

        /**
         * getIsLock and setIsLock form the JavaBeans property isLock; the is-prefixed getter form
         * applies only to boolean, so this int field uses get.
         */
        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }


        public String getCreatedOn() {
            return createdOn;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMemberCardId() {
            return memberCardId;
        }

        /**
         * name may be null or empty; nothing here supplies a default.
         */
        public String getName() {
            return name;
        }

        public String getOneIntroduction() {
            return oneIntroduction;
        }

        public int getPassRate() {
            return passRate;
        }

        public int getRecommendedLimit() {
            return recommendedLimit;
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

        /**
         * The setters below simply overwrite; calling setUpdatedOn does not touch createdOn or any
         * other field.
         */
        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMemberCardId(String memberCardId) {
            this.memberCardId = memberCardId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneIntroduction(String oneIntroduction) {
            this.oneIntroduction = oneIntroduction;
        }

        public void setPassRate(int passRate) {
            this.passRate = passRate;
        }

        public void setRecommendedLimit(int recommendedLimit) {
            this.recommendedLimit = recommendedLimit;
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
    }
}
