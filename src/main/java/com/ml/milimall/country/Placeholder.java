package com.ml.milimall.country;

/**
 * Declares no fields or methods.
 */
class Placeholder {
}
