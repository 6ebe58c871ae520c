package com.ml.milimall.activity.base;

/*******************************************************************************
 * Activity data initialization interface
 */
public interface DataInitializer {

    /*
     * Initialize the data in asynchronous mode
     */
    void initDataAsync();

    /*
     * Initialize the data in synchronous mode
     */
    void initDataSync();
}
