/*
 * Four independent integer counters, for new solution notices, chat notices, fans and interests,
 * each with its own getter and setter. All four start at 0, and nothing in the class keeps them in
 * step with one another.
 */
package cn.pririrex.www.entities;

public class CircleMessageManagerInfo {

	private int newSolutionNoticeCount;
	private int newChatNoticeCount;
	private int newFansCount;
	private int newInterestCount;

	public int getNewChatNoticeCount() {
		return newChatNoticeCount;
	}

	public int getNewFansCount() {
		return newFansCount;
	}

	public int getNewInterestCount() {
		return newInterestCount;
	}

	public int getNewSolutionNoticeCount() {
		return newSolutionNoticeCount;
	}
	
	public void setNewChatNoticeCount(int newChatNoticeCount) {
		this.newChatNoticeCount = newChatNoticeCount;
	}
	
	public void setNewFansCount(int newFansCount) {
		this.newFansCount = newFansCount;
	}
	
	public void setNewInterestCount(int newInterestCount) {
		this.newInterestCount = newInterestCount;
	}
	
	public void setNewSolutionNoticeCount(int newSolutionNoticeCount) {
		this.newSolutionNoticeCount = newSolutionNoticeCount;
	}
}
