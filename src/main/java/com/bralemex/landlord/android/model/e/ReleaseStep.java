/*
 * Steps of the listing release flow, numbered 1 to 3 and carried without Gson annotations.
 * fromValue turns a stored step number back into its constant, and value is also readable directly
 * as a public field.
 */
package com.bralemex.landlord.android.model.e;

import java.io.Serializable;

/**
 * 房源发布时的类型
 */
public enum ReleaseStep implements Serializable {
    /**
     * 步骤1
     */
    STEP1(1),
    /**
     * 步骤2
     */
    STEP2(2),
    /**
     * 步骤3
     */
    STEP3(3);

    public final int value;


    public int getValue() {
        return value;
    }

    public static ReleaseStep fromValue(int value) {
        // Any number outside 1 to 3, such as 0 or 4, matches no case and yields STEP1.
        ReleaseStep result = STEP1;
        switch (value) {
            case 1:
                result = STEP1;
                break;
            case 2:
                result = STEP2;
                break;
            case 3:
                result = STEP3;
                break;
        }
        return result;
    }

    ReleaseStep(int value) {
        this.value = value;
    }

}
