/*
 * Mutable bean for one loan application, covering the payout account, product, amount, term,
 * purpose, email and position fields. Gson writes each field under its own name, so these names
 * are the keys the server reads.
 */
package com.calmedor.dcbox.mvp.request;

public class LoanApplyRequest {

    private String accountNo;
    private int accountType;
    private String bankName;
    /**
     * lati and longi are strings, so the caller's text is sent exactly as formatted, with no
     * numeric parsing.
     */
    private String lati;
    /**
     * A double, so binary rounding applies: 0.1 + 0.2 stored here serializes as
     * 0.30000000000000004.
     */
    private double loanAmount;
    /**
     * loanDays, accountType and productId are ints and default to 0 when unset, and the 0 still
     * appears in the JSON.
     */
    private int loanDays;
    private String loanPurpose;
    private String longi;
    private int productId;
    private String userEmail;

    public String getAccountNo() {
        return accountNo;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLati() {
        return lati;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public int getLoanDays() {
        return loanDays;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getLongi() {
        return longi;
    }

    public int getProductId() {
        return productId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDays(int loanDays) {
        this.loanDays = loanDays;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
