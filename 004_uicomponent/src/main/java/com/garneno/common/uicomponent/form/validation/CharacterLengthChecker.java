package com.garneno.common.uicomponent.form.validation;

/**
 * 字符长度检测器
 */

public abstract class CharacterLengthChecker {

    /**
     * 获取字符的长度，是否包含中文由实现类确定
     */
    public abstract int getLength(CharSequence content);
}
