/*
 * Carries one flag saying whether a repayment succeeded. The constructor sets it, and
 * setRepaymentSuccess can change it later.
 */
package com.calmedor.dcbox.mirupeeevent;

public class RepaymentEvent {
	private boolean isRepaymentSuccess;

	public RepaymentEvent(boolean isRepaymentSuccess){
		this.isRepaymentSuccess = isRepaymentSuccess;
	}

	public boolean isRepaymentSuccess() {
		return isRepaymentSuccess;
	}

	public void setRepaymentSuccess(boolean repaymentSuccess) {
		isRepaymentSuccess = repaymentSuccess;
	}
}
