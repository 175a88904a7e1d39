/*
 * Holds the options for a loading dialog: cancel and back-key handling, size limits, timeout, auto
 * start and dismiss, display time, and the text for the loading, success and failed states. Every
 * setter returns this so calls can be chained, and none of them validates its value. With the
 * no-argument constructor, cancelable, autoStart and autoDismiss start true and the size limits
 * and timeout start at -1. In that case the texts are empty strings, style and showTime are 0, and
 * interceptBack is false.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.config;

import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog;

public class LoadingDialogConfig {
    private boolean cancelable;
    private int style;
    private int maxWidth;
    private int maxHeight;
    private long timeout;
    private boolean autoStart;
    private String mainText;
    private String subText;
    private String tipText;
    /**
     * Set by the field initialiser rather than a constructor, so autoDismiss is true whichever
     * constructor is used.
     */
    private boolean autoDismiss = true;
    private boolean interceptBack;
    private long showTime;
    /**
     * The three state texts start empty rather than null. Neither constructor takes them, so only
     * their setters change them.
     */
    private String loadingText = "";
    private String successText = "";
    private String failedText = "";

    public LoadingDialogConfig() {
        this.cancelable = true;
        LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
        // -1 is the default until a setter or the full constructor replaces it. This class never
        // interprets or checks these values.
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.timeout = -1L;
        this.autoStart = true;
        this.mainText = "";
        this.subText = "";
        this.tipText = "";
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public String getTipText() {
        return this.tipText;
    }

    public String getMainText() {
        return this.mainText;
    }

    public int getStyle() {
        return this.style;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public String getSubText() {
        return this.subText;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    public LoadingDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialogConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public LoadingDialogConfig setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    /**
     * Stored as given, negative values included. The -1 default is just another value here.
     */
    public LoadingDialogConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public LoadingDialogConfig setMainText(String mainText) {
        this.mainText = mainText;
        return this;
    }

    public LoadingDialogConfig setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }

    /**
     * First writes the same defaults as the no-argument constructor, then overwrites each with its
     * argument, so every passed value wins, null strings included. autoDismiss, interceptBack,
     * showTime and the three state texts keep their field defaults.
     */
    public LoadingDialogConfig(boolean cancelable, int style, LoadingDialog.Speed speed, int maxWidth, int maxHeight, long timeout, boolean autoStart, String mainText, String subText, String tipText) {
        this.cancelable = true;
        LoadingDialog.Speed defaultSpeed = LoadingDialog.Speed.SPEED_TWO;
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.timeout = -1L;
        this.autoStart = true;
        this.mainText = "";
        this.subText = "";
        this.tipText = "";
        this.cancelable = cancelable;
        this.style = style;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.timeout = timeout;
        this.autoStart = autoStart;
        this.mainText = mainText;
        this.subText = subText;
        this.tipText = tipText;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public LoadingDialogConfig setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public boolean isInterceptBack() {
        return interceptBack;
    }

    public LoadingDialogConfig setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
        return this;
    }

    public long getShowTime() {
        return showTime;
    }

    /**
     * Kept only for readers of the config. Nothing in this class uses it.
     */
    public LoadingDialogConfig setShowTime(long showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public LoadingDialogConfig setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public String getSuccessText() {
        return successText;
    }

    public LoadingDialogConfig setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public String getFailedText() {
        return failedText;
    }

    public LoadingDialogConfig setFailedText(String failedText) {
        this.failedText = failedText;
        return this;
    }
}
