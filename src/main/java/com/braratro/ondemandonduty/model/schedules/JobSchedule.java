/*
 * Data holder for one scheduled job: the imsi it belongs to, a job id, a state, an alarm time, and
 * the type, title and message to show. It has no JSON annotations, so any serializer uses the
 * field names as they are.
 */
package com.braratro.ondemandonduty.model.schedules;

public class JobSchedule {
	private String imsi;
	private int jobId;
	/**
	 * A raw int with no checks. Any value is accepted and returned as given.
	 */
	private int state;
	private long alarmAt;
	private String type;
	private String message;
	private String title;

	public long getAlarmAt() {
		return alarmAt;
	}

	public String getImsi() {
		return imsi;
	}

	public int getJobId() {
		return jobId;
	}

	public String getMessage() {
		return message;
	}

	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setAlarmAt(long alarmAt) {
		this.alarmAt = alarmAt;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
