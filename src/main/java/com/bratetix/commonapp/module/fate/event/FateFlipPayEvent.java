package com.bratetix.commonapp.module.fate.event;

import com.bratetix.commonapp.pojo.ResponseResult;

/**
 * The answer to a camera flip payment, tagged with the hashCode of the screen that asked.
 */
public class FateFlipPayEvent {

    public final int hashCode;
    public final ResponseResult result;

    public FateFlipPayEvent(int hashCode, ResponseResult result) {
        this.hashCode = hashCode;
        this.result = result;
    }
}
