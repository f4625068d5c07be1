/*
 * Barcode formats that BarCodeUtil.getBarCode accepts.
 */
package com.lanlania.fastboot.util.barcode;

/**
 * 条形码类型
 */
public enum CodeTypeEnum {

    CODE128,

    ITF14,

    UPCA,

    EAN13
}
