/*
 * Abstract input check: a subclass decides isValid from the input and whether it is empty, and
 * callers show the message given at construction when it fails.
 */
package com.garneno.common.uicomponent.form.validation;

/**
 * 输入校验器，MultiModeEditText 按添加顺序调用，失败时显示 getErrorMessage()
 */
public abstract class Validator {

    private final String errorMessage;

    public Validator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @param input   当前输入
     * @param isEmpty 输入是否为空
     */
    public abstract boolean isValid(CharSequence input, boolean isEmpty);

    public String getErrorMessage() {
        return errorMessage;
    }
}
