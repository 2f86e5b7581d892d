/*
 * Holds an error as an int title plus either an int message or a free-text exception message,
 * chosen by which constructor is used.
 */
package com.braratro.ondemandonduty.model;

public class ErrorData {
    private int title;
    private int message;
    private String exceptionMessage;

    public ErrorData(int title, int message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Leaves message at 0; the (int, int) form instead leaves exceptionMessage null.
     */
    public ErrorData(int title, String exceptionMessage) {
        this.title = title;
        this.exceptionMessage = exceptionMessage;
    }

    public ErrorData() {

    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public int getMessage() {
        return message;
    }

    public int getTitle() {
        return title;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
