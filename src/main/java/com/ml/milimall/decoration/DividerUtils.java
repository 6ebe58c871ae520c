package com.ml.milimall.decoration;

/**
 * The same dividers as com.ml.milimall.common.DividerUtils (newShapeDivider() is inherited).
 */
public class DividerUtils extends com.ml.milimall.common.DividerUtils {
}
